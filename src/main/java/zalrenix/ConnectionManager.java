package zalrenix;

import com.tencent.wns.data.A2Ticket;

/**
 * 连接管理：WNS 会话所需的票据检查，以及余额查询（转给 {@link PayBalanceManager}）。
 */
public final class ConnectionManager {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    /** 余额回调，收到的是缓存的余额信息 */
    public interface BalanceCallback extends PayBalanceManager.BalanceListener {
    }

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    /** B2 login is available once the WNS login saved a B2 ticket for uin. */
    public static boolean ensureB2Login(String account, long uin) {
        return uin > 0 && TicketManager.getB2Ticket(uin) != null;
    }

    public static long getUinFromAccount(String account) {
        return TicketManager.getUinFromAccount(account);
    }

    /** The wtlogin ticket of the account (its uin) is valid when an A2 with a key is kept. */
    public static boolean isTicketValid(String account) {
        A2Ticket ticket = TicketManager.getA2Ticket(getUinFromAccount(account));
        return ticket != null && ticket.a() != null && ticket.a().length > 0;
    }

    /** strong=false keeps the callback by a weak reference (its owner holds it) */
    public void registerBalanceCallback(BalanceCallback callback, boolean strong) {
        PayBalanceManager.getInstance().addBalanceListener(callback, strong);
    }

    public void requestBalance(boolean showLoading) {
        PayBalanceManager.getInstance().refreshBalance(showLoading);
    }
}
