// Stand-in for the WNS SDK's TicketManager (Tencent, not served): the tickets each uin logged in with (B2 from
// the WNS login, A2 from wtlogin), kept for the process; getInstance() is the account/push store behind them.
package zalrenix;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

public final class TicketManager {
    private static final ConcurrentHashMap<Long, B2Ticket> b2Tickets = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Long, B2Ticket> previousB2Tickets = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Long, A2Ticket> a2Tickets = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Long, Integer> busiTypes = new ConcurrentHashMap<>();
    private static volatile TicketAccountStore store;

    private TicketManager() {
    }

    public static TicketAccountStore getInstance() {
        if (store == null) {
            synchronized (TicketManager.class) {
                if (store == null) {
                    store = new TicketAccountStore(Global.getContext());
                }
            }
        }
        return store;
    }

    /** Keeps the B2 ticket of uin; busiType records which login produced it. */
    public static void saveTicket(long uin, B2Ticket ticket, int busiType) {
        if (ticket == null) {
            return;
        }
        keepPrevious(uin, b2Tickets.put(uin, ticket));
        busiTypes.put(uin, busiType);
    }

    /** replace=false keeps a ticket that uin already has. */
    public static void saveTicket(long uin, B2Ticket ticket, boolean replace) {
        if (ticket != null && (replace || !b2Tickets.containsKey(uin))) {
            keepPrevious(uin, b2Tickets.put(uin, ticket));
        }
    }

    private static void keepPrevious(long uin, B2Ticket old) {
        if (old != null) {
            previousB2Tickets.put(uin, old);
        }
    }

    /** The B2 ticket uin had before the current one (replies may still come encrypted with it). */
    public static B2Ticket getPreviousB2Ticket(long uin) {
        return previousB2Tickets.get(uin);
    }

    public static void storeTicket(long uin, B2Ticket ticket, int busiType) {
        saveTicket(uin, ticket, busiType);
    }

    public static void storeTicket(long uin, B2Ticket ticket, boolean replace) {
        saveTicket(uin, ticket, replace);
    }

    public static void saveA2Ticket(long uin, A2Ticket ticket) {
        if (ticket != null) {
            a2Tickets.put(uin, ticket);
        }
    }

    public static B2Ticket getB2Ticket(long uin) {
        return b2Tickets.get(uin);
    }

    public static B2Ticket getTicket(long uin) {
        return getB2Ticket(uin);
    }

    public static A2Ticket getA2Ticket(long uin) {
        return a2Tickets.get(uin);
    }

    public static A2Ticket getAccessTicket(String uin) {
        try {
            return getA2Ticket(Long.parseLong(uin));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static B2Ticket getTicketBytes(long uin) {
        return getB2Ticket(uin);
    }

    /** The A2 ticket of the account with this uid (or uin text) that an auth result carries, or null. */
    public static A2Ticket getTicketBytes(String uid) {
        for (java.util.Map.Entry<Long, B2Ticket> e : b2Tickets.entrySet()) {
            if (uid != null && uid.equals(e.getValue().d())) {
                return getA2Ticket(e.getKey());
            }
        }
        return getAccessTicket(uid);
    }

    /** The WNS uid string that the B2 login returned for uin, or null. */
    public static String getUid(long uin) {
        B2Ticket t = getB2Ticket(uin);
        return t == null ? null : t.d();
    }

    public static byte[] getUidBytes(long uin) {
        String uid = getUid(uin);
        return uid == null ? null : uid.getBytes(StandardCharsets.UTF_8);
    }

    /** The uin that a login with this account name (a numeric uin) stands for; 0 when it is none. */
    public static long getUinFromAccount(String account) {
        try {
            return account == null ? 0L : Long.parseLong(account.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static void clearTicket(long uin) {
        b2Tickets.remove(uin);
        a2Tickets.remove(uin);
        busiTypes.remove(uin);
    }
}
