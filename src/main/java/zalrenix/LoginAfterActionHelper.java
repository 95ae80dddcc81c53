/*
 * Runs follow-up work after login through one lazily created shared instance: runAfterLogin first
 * asks the update service for a passive update check, logging a warning if the service is missing,
 * and then queries the login gift.
 */
package zalrenix;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.update.AppUpdateService;

public class LoginAfterActionHelper {
    /**
     * Singleton2 builds the instance on the first get, and create ignores its arguments.
     */
    private static final Singleton2<LoginAfterActionHelper, ObjectUtils.Null> holder =
            new Singleton2<LoginAfterActionHelper, ObjectUtils.Null>() {
                @Override
                protected LoginAfterActionHelper create(ObjectUtils.Null... args) {
                    return new LoginAfterActionHelper();
                }
            };

    public static LoginAfterActionHelper getInstance() {
        return holder.get(ObjectUtils.NULL);
    }

    public void runAfterLogin() {
        checkAppUpdate();
        flushPendingActions();
    }

    private void checkAppUpdate() {
        AppUpdateService appUpdateService = RadioContext.getInstance().getService(AppUpdateService.class);
        if (appUpdateService != null) {
            appUpdateService.checkUpdatePassivelyIfAllowed();
        } else {
            Logger3.warn("LoginAfterActionHelper", "AppUpdateService is null!");
        }
    }

    private void flushPendingActions() {
        LogInGiftTipManager.getInstance().queryLoginGift();
    }
}
