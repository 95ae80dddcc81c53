package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Base of the view models that live in a fragment: results and login redirects go through the
 * fragment (see BaseViewModel).
 */
public class FragmentViewModel extends BaseViewModel {
    public FragmentViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public Context getContext() {
        return getContext2();
    }
}
