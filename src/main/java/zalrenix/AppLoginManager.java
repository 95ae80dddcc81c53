/*
 * Specialises the login manager to the app's account type. It logs a warning whenever the
 * inherited a(status) returns false, and reports logged in only for LOGIN_SUCCEED.
 */
package zalrenix;

import android.content.Context;

import com.tencent.app.account.AppAccount;
import com.tencent.component.account.login.LoginManager;

public class AppLoginManager extends LoginManager<AppAccount>
{
    public AppLoginManager(Context context, LoginHandler handler)
    {
        super(context, handler);
    }

    @Override
    public boolean a(LoginManager.LoginStatus status)
    {
        // The superclass result is returned unchanged, and the status in the log message is read
        // after the super call.
        boolean result = super.a(status);
        if (!result)
            Logger3.warn("AppLoginManager", "Login status update is not allowed: from " + getLoginStatus() + " to " + status);
        return result;
    }

    public boolean isLoggedIn()
    {
        return getLoginStatus() == LoginManager.LoginStatus.LOGIN_SUCCEED;
    }
}
