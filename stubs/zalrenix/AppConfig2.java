// Stand-in for the WNS SDK's service-side configuration singleton (Tencent, not served): plain; accounts come
// from AuthManager, the host is the app itself (not a QQ host), and the start source is the plain launch (0).
package zalrenix;

import com.tencent.wns.data.AccountInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class AppConfig2 {
    public static final AppConfig2 instance = new AppConfig2();
    public static final AppConfig2 INSTANCE = instance;
    /** Where a signed-in account's name and login type are registered. */
    public static final AppConfig2 registry = instance;
    /** Where a login's account name and type are reported. */
    public static final AppConfig2 reporter = instance;

    private final ConcurrentHashMap<String, Integer> loginTypes = new ConcurrentHashMap<>();
    private volatile int startSource;

    private AppConfig2() {
    }

    /** The account known for uin (999 is the anonymous one); null when none. */
    public AccountInfo getAccount(long uin) {
        return AuthManager.getInstance().findAccountInfo(String.valueOf(uin));
    }

    /** Checks the service state; nothing to check in this process. */
    public void checkState() {
    }

    public int getStartSource() {
        return startSource;
    }

    public void setStartSource(int source) {
        startSource = source;
    }

    /** 0: the app itself hosts the service (2 would be a QQ host). */
    public int getHostType() {
        return 0;
    }

    public void register(String accountName, int loginType) {
        if (accountName != null) {
            loginTypes.put(accountName, loginType);
        }
    }

    public void report(String accountName, int loginType) {
        register(accountName, loginType);
    }

    public Integer getLoginType(String accountName) {
        return accountName == null ? null : loginTypes.get(accountName);
    }
}
