/*
 * Wraps a login callback in a weak reference and forwards a(retCode, feedbackParams) only while
 * the callback is still reachable, so holding this wrapper never keeps the callback alive.
 */
package zalrenix;

import android.os.Bundle;

import com.tencent.component.account.login.LoginBasic;

import java.lang.ref.WeakReference;

public class WeakLoginCallback implements LoginBasic.c_2 {
    private final WeakReference<LoginBasic.c_2> listenerRef;

    public WeakLoginCallback(LoginBasic.c_2 callback) {
        this.listenerRef = new WeakReference<>(callback);
    }

    @Override
    public void a(int retCode, Bundle feedbackParams) {
        LoginBasic.c_2 callback = listenerRef.get();
        if (callback != null) {
            callback.a(retCode, feedbackParams);
        }
    }

}
