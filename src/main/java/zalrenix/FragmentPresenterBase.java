/*
 * Base view model bound to a RadioBaseFragment, giving subclasses an empty onInit hook.
 */
package zalrenix;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class FragmentPresenterBase extends BaseViewModel
{

    public FragmentPresenterBase(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void onInit()
    {
        //nothing to do
    }
}
