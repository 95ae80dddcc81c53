package zalrenix;

import com.tencent.component.account.login.LoginBasic;

import java.lang.ref.WeakReference;

/**
 * Holds the logout callback weakly so this wrapper does not keep it (and its page) alive; once
 * collected, the logout result is dropped silently.
 */
public class WeakLogoutCallback implements LoginBasic.LogoutCallback {
    private final WeakReference<LoginBasic.LogoutCallback> callbackRef;

    public WeakLogoutCallback(LoginBasic.LogoutCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onLogout() {
        LoginBasic.LogoutCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onLogout();
        }
    }
}
