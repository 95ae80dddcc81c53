/*
 * Wraps a login listener in a weak reference and forwards a() only while the listener is still
 * reachable; calls after it is collected do nothing.
 */
package zalrenix;

import com.tencent.component.account.login.LoginBasic;

import java.lang.ref.WeakReference;

public class WeakLoginListener2 implements LoginBasic.d {

    private final WeakReference<LoginBasic.d> listenerRef;

    public WeakLoginListener2(LoginBasic.d listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void a() {
        LoginBasic.d listener = listenerRef.get();
        if (listener != null) {
            listener.a();
        }
    }
}
