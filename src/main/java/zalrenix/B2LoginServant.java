/*
 * Account servant whose uin comes from AuthManager and whose session step opens a report session
 * if needed, then checks the B2 login through ConnectionManager. When that check fails, clients
 * are told through WnsNotify to log in again. Token checks always pass, and service errors are
 * ignored.
 */
package zalrenix;

import com.tencent.wns.service.AbstractBizServant;

public class B2LoginServant extends AbstractBizServant {
    private static final String TAG = "B2LoginServant";

    public B2LoginServant(AppConfig2 registry, String[] fields) {
        super(registry, fields);
    }

    public B2LoginServant(AppConfig2 registry, String account, boolean guestMode, boolean pushEnable,
            int pushFlag) {
        super(registry, account, guestMode, pushEnable, pushFlag);
    }

    public B2LoginServant(AppConfig2 registry, String account, boolean pushEnable) {
        super(registry, account, pushEnable);
    }

    @Override
    public void setAccount(String account) {
        super.setAccount(account);
        // The uin is looked up after the base class stores the account, so it always follows the
        // latest account.
        setUin(AuthManager.getInstance().getUin(account));
    }

    @Override
    public void ensureSession() {
        if (!this.serviceForbidden) {
            if (!ReportManager2.getInstance().isSessionOpened()) {
                Logger3.info(TAG, "BEGIN OpenSession For It's not opened");
                ReportManager2.getInstance().openSession(getUin());
            }
            // Runs on each ensureSession call that is not forbidden, even when the report session
            // was already open.
            boolean result = ConnectionManager.ensureB2Login(getAccount(), getUin());
            if (!result) {
                Logger3.warn(TAG, "ensureB2Login failed,b2Available=" + result);
                Logger3.warn(TAG, "notify client to relogin");
                // Sends event 7 with code 585, the uin as a Long extra and that code's text from
                // ErrorMessages.
                WnsNotify.sendEvent(7, 585, Long.valueOf(getUin()), ErrorMessages.getMessage(585));
            }
        }
    }

    @Override
    public boolean validateToken(String token) {
        return true;
    }

    @Override
    public void onServiceError(int resp) {
    }

    @Override
    public String toString() {
        return this.account + ";" + this.guestMode + ";" + this.pushEnable + ";" + this.pushFlag + ";"
                + this.xiaomiId + ";" + this.huaweiId + ";"
                + AuthManager.getInstance().getClientType(this.account);
    }
}
