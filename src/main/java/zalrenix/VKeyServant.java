/*
 * Account servant whose uin comes from ConnectionManager and whose tokens are checked as tickets.
 * A service error with code -1234567 and an account ticket that is no longer valid starts a
 * WtLoginTask to refresh the ticket. The callbacks queued in pendingCallbacks are then run or
 * dropped, all under that list's lock.
 */
package zalrenix;

import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.WnsGlobal;

public class VKeyServant extends AbstractBizServant {
    private static final String TAG = "VKeyServant";

    public VKeyServant(UinSessionRegistry registry, String[] fields) {
        super(registry, fields);
    }

    public VKeyServant(UinSessionRegistry registry, String account, boolean guestMode, boolean pushEnable,
            int pushFlag) {
        super(registry, account, guestMode, pushEnable, pushFlag);
    }

    public VKeyServant(UinSessionRegistry registry, String account, boolean pushEnable) {
        super(registry, account, pushEnable);
    }

    @Override
    public void setAccount(String account) {
        super.setAccount(account);
        if (account == null) {
            // A null account gets uin 0 rather than a lookup.
            setUin(0);
        } else {
            setUin(ConnectionManager.getUinFromAccount(account));
        }
    }

    @Override
    public boolean validateToken(String token) {
        return ConnectionManager.isTicketValid(token);
    }

    @Override
    public void onServiceError(int resp) {
        if (!this.serviceForbidden) {
            synchronized (this.pendingCallbacks) {
                // Only code -1234567 together with a ticket that fails the check goes on to the
                // refresh; any other code, or a valid ticket, does nothing. The account itself is
                // what gets passed to validateToken.
                if (resp != -1234567 || !validateToken(getAccount())) {
                    if (resp == -1234567) {
                        Logger3.error(TAG, "VKey Protection : VKey Expired, Refresh Ticket First");
                        WtLoginTask wtLoginTask = new WtLoginTask(getAccount(), 102, null, 549000910L, 549000910L,
                                WnsGlobal.getClient().getAppId(), null);
                        wtLoginTask.setListener(new WtLoginListener() {
                            @Override
                            public void onLoginResult(WtLoginTask task, WtLoginResult result) {
                                // Takes the same lock as onServiceError, which sets the busy flag
                                // before it submits the task.
                                synchronized (VKeyServant.this.pendingCallbacks) {
                                    VKeyServant.this.ticketCheckBusy = false;
                                    if (VKeyServant.this.pendingCallbacks != null) {
                                        // Queued callbacks run only when the login result value is
                                        // 0, and the list is cleared either way.
                                        if (result.getValue() == 0) {
                                            for (Runnable runnable : VKeyServant.this.pendingCallbacks) {
                                                runnable.run();
                                            }
                                        }
                                        VKeyServant.this.pendingCallbacks.clear();
                                    }
                                }
                            }
                        });
                        this.ticketCheckBusy = true;
                        wtLoginTask.submit();
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return this.account + ";" + this.guestMode + ";" + this.pushEnable + ";" + this.pushFlag + ";"
                + this.xiaomiId + ";" + this.huaweiId + ";0";
    }
}
