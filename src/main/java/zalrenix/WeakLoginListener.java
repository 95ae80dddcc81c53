/*
 * Forwards a(type, extra) to a listener held only through a WeakReference, so this wrapper does
 * not keep the listener alive. Once the listener is collected, calls are dropped without error.
 */
package zalrenix;

import android.os.Bundle;

import com.tencent.component.account.login.LoginBasic;

import java.lang.ref.WeakReference;

public class WeakLoginListener implements LoginBasic.a
{
    private final WeakReference<LoginBasic.a> listener;

    public WeakLoginListener(LoginBasic.a listener)
    {
        this.listener = new WeakReference<LoginBasic.a>(listener);
    }

    @Override
    public void a(int type, Bundle extra)
    {
        LoginBasic.a real = this.listener.get();
        if (real != null)
            real.a(type, extra);
    }
}
