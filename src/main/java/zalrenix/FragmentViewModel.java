package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Base of the view models that live in a fragment: results and login redirects go through the
 * fragment (see BaseViewModel).
 */
public class FragmentViewModel extends BaseViewModel {
    /** The same fragment as BaseViewModel's, under the name the Kotlin subclasses use. */
    protected final RadioBaseFragment mFragment;

    public FragmentViewModel(RadioBaseFragment fragment) {
        super(fragment);
        this.mFragment = fragment;
    }

    public Context getContext() {
        return getContext2();
    }
}
