package zalrenix;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;

/**
 * Persistence contract for account info, A2 tickets, per-appId B2 tickets, and PushMessage records
 * kept per uin and time.
 */
public abstract class AccountStorage {
    public abstract AccountInfo getAccountInfo (String account);

    public abstract boolean saveAccountInfo (AccountInfo accountInfo);

    public abstract boolean removeAccount (String account);

    public abstract B2Ticket getB2Ticket (String account, int appId);

    public abstract A2Ticket getA2Ticket (String account);

    public abstract boolean saveB2Ticket (String account, B2Ticket ticket, int appId);

    public abstract boolean saveA2Ticket (String account, A2Ticket ticket);

    public abstract boolean hasA2Ticket (String account);

    public abstract boolean hasB2Ticket (String account, int appId);

    public abstract long insertIpInfo (long uin, PushMessage message, byte src);

    public abstract PushMessage[] getIpInfos (long uin, long time);

    public abstract int deleteIpInfos (long uin, long time);

    public abstract int countIpInfos (long uin, long time);
}
