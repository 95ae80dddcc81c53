package zalrenix;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry point over AccountStorage. It keeps two in-memory caches: account to uin, and uin
 * to AccountInfo.
 */
public class AccountManager3 {
    private static volatile AccountStorage storage = null;
    private static final Map<String, Long> uinByAccount = Collections.synchronizedMap(new HashMap<>());
    private static final Map<Long, AccountInfo> accountInfoByUin = Collections.synchronizedMap(new HashMap<>());

    /**
     * Created on first use from the global context, then shared by every caller.
     */
    public static AccountStorage getStorage() {
        if(storage == null) {
            synchronized(AccountManager3.class) {
                if(storage == null) {
                    storage = new TicketAccountStore(Global.getContext());
                }
            }
        }

        return storage;
    }

    /**
     * Empty gives 0 and "999" gives 999. Numeric strings under 11 characters parse directly, so
     * "12345" gives 12345. Any other account is read from the cache, then from storage, and only a
     * found uin is cached. Unknown accounts give 0.
     */
    public static long getUin(String account) {
        if(StringUtils.isEmpty(account)) {
            return 0L;
        } else if("999".equals(account)) {
            return 999L;
        } else {
            if(account.length() < 11) {
                try {
                    return Long.parseLong(account);
                } catch (NumberFormatException ignored) {
                }
            }

            Long accountInfo = uinByAccount.get(account);
            if(accountInfo != null) {
                return accountInfo.longValue();
            } else {
                AccountInfo accountInfo1 = fetchAccountInfo(account);
                if(accountInfo1 == null) {
                    return 0L;
                } else {
                    long uin = accountInfo1.b();
                    uinByAccount.put(account, Long.valueOf(uin));
                    return uin;
                }
            }
        }
    }

    public static AccountInfo getAccountInfo(String account) {
        // Looks up the uin cache filled by cacheAccountInfo. On a miss it reads storage and leaves
        // the cache unchanged.
        return accountInfoByUin.containsKey(Long.valueOf(getUin(account)))?accountInfoByUin.get(Long.valueOf(getUin(account))):fetchAccountInfo(account);
    }

    public static AccountInfo fetchAccountInfo(String account) {
        AccountStorage storage = getStorage();
        return storage.getAccountInfo(account);
    }

    public static void cacheAccountInfo(String account, AccountInfo accountInfo) {
        // A null info deletes the account from both the cache and storage.
        if(accountInfo != null) {
            accountInfoByUin.put(Long.valueOf(accountInfo.b()), accountInfo);
            getStorage().saveAccountInfo(accountInfo);
        } else {
            removeAccount(account);
        }

    }

    public static void removeAccount(String account) {
        accountInfoByUin.remove(Long.valueOf(getUin(account)));
        getStorage().removeAccount(account);
    }

    public static void saveA2Ticket(String account, A2Ticket ticket) {
        getStorage().saveA2Ticket(account, ticket);
    }

    public static A2Ticket getA2Ticket(String account) {
        return getStorage().getA2Ticket(account);
    }

    public static B2Ticket getB2Ticket(long uin, int appId) {
        // B2 tickets are keyed by the uin in decimal text.
        return getStorage().getB2Ticket(String.valueOf(uin), appId);
    }

}
