/*
 * View model for the login header: a click starts the login-checked activity, but only while the
 * owning fragment is still alive.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class LoginHeaderVM extends BaseViewModel {

    public LoginHeaderVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void onLoginClick(View view) {
        if (ResourceUtils.isFragmentAlive(fragment)) {
            ResourceUtils.startActivityWithLoginCheck(fragment.getContext());
        }
    }
}
