/*
 * Base for bottom bar models: keeps one click listener that subclasses forward button clicks to,
 * plus empty onPause and onDestroyView hooks for them to override.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class BottomBarBaseVM extends ChildPanelVM
{
    protected View.OnClickListener clickListener;

    public BottomBarBaseVM(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void onPause()
    {

    }

    public void onDestroyView()
    {

    }

    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
}
