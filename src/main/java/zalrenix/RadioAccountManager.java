/*
 * Extends AccountManager with the radio user profile, which is stored as encoded bytes under
 * "biz_buf_obj" in the active account's extras. getCurrentUser decodes it through a one-entry
 * cache, and saveUser writes it back on a copy of the account together with a server timestamp.
 * The status checks (login, guest, registered, VIP) build on these two methods or on the account
 * type. The trailing methods are aliases that delegate unchanged.
 */
package zalrenix;

import EVBEBEX.User;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.component.account.Account;

import java.util.HashMap;

/**
 * 帐号相关的帮助类。
 */
public class RadioAccountManager extends AccountManager {
    /**
     * Holds at most one entry, because a miss clears the map before storing. byte[] keys use
     * identity equality, so a hit needs the very same array object the extras returned last time.
     */
    private HashMap<byte[], User> userCache = new HashMap<>();
    /**
     * Lock object guarding userCache.
     */
    private final byte[] cacheLock = new byte[0];

    public RadioAccountManager(Context context) {
        super(context);
    }

    /**
     * 获取当前活跃帐号的用户信息
     *
     * @return 当前活跃帐号的用户信息
     */
    @Nullable
    public User getCurrentUser() {
        AppAccount account = getActiveAccount();
        if (account == null) {
            return null;
        }

        // A missing account gives null, and so does an extra that is absent or not a byte array.
        Object value = account.getExtras().get("biz_buf_obj");
        User user = null;
        if (value instanceof byte[]) {
            byte[] data = (byte[]) value;
            synchronized (cacheLock) {
                User cacheValue = userCache.get(data);
                if (cacheValue == null) {
                    cacheValue = WupCodec.decode(User.class, data);
                    userCache.clear();
                    userCache.put(data, cacheValue);
                }
                user = cacheValue;
            }
        }

        // An empty uid is filled from the account id. This changes the object held in userCache,
        // so later cache hits also return the filled uid.
        if (user != null && TextUtils.isEmpty(user.uid)) {
            user.uid = account.getId();
            Logger3.warn("RadioAccountManager", "uid is null ");
        }

        return user;
    }

    /**
     * 保存帐号
     *
     * @param user 帐号
     * @return 是否保存过帐号
     */
    public boolean saveUser(User user) {
        AppAccount account = getActiveAccount();
        boolean success = user != null && account != null;
        if (success) {
            // Edits a copy of the active account and saves it through setAccount. Returns false
            // and writes nothing when the user or the active account is missing.
            AppAccount activeAccount = new AppAccount(account);
            activeAccount.getExtras().put("biz_buf_obj", WupCodec.encode(user));
            activeAccount.getExtras().put("timestamp", TimeCheckManager.getInstance().getServerTimeMillis());
            setAccount(activeAccount);
        }
        return success;
    }


    /**
     * 判断是否是当前活跃帐号的uid
     *
     * @param uid 帐号uid
     * @return 是否与活跃帐号的uid相同
     */
    public boolean isSelf(String uid) {
        // TextUtils.equals treats two nulls as equal, so a null uid matches when there is no
        // active account id.
        return TextUtils.equals(uid, getActiveAccountId());
    }

    /**
     * 是否是当前用户
     *
     * @param user 用户信息
     */
    public boolean isCurrentUser(User user) {
        return user != null && isSelf(user.uid);
    }

    /**
     * 判断当前用户的loginType是否为1
     */
    public boolean isQQLogin() {
        User user = getCurrentUser();
        return user != null && user.loginType == 1;
    }

    /**
     * 判断是否有有效帐号
     *
     * @return 是否有有效帐号
     */
    public boolean isLoggedIn() {
        AppAccount account = getActiveAccount();
        // True only for a present, non-anonymous account; isGuest below is its
        // anonymous counterpart.
        return account != null && !isAnonymousAccount(account);
    }

    /***
     * 判断有没有匿名帐号信息
     */
    public boolean isGuest() {
        AppAccount account = getActiveAccount();
        return account != null && isAnonymousAccount(account);
    }

    /** 主账号：注册用户（有uid且enumType为0） */
    public boolean isPrimary() {
        return isRegisteredUser(getCurrentUser());
    }

    public boolean isQQVip() {
        return isVipUser(getCurrentUser());
    }

    public static boolean isAnonymousAccount(@NonNull Account account) {
        // Compares the account type with "anonymous"; isLoggedIn and isGuest split on this result.
        return TextUtils.equals("anonymous", account.getType());
    }

    /**
     * @return 是否为注册用户（有uid且enumType为0）
     */
    public static boolean isRegisteredUser(User user) {
        return user != null && !TextUtils.isEmpty(user.uid) && user.enumType == 0;
    }

    public static boolean isVipUser(User user) {
        // Either flag set to 1 counts; a missing qqVipInfo gives false.
        return user != null && user.qqVipInfo != null && (user.qqVipInfo.isVip == 1 || user.qqVipInfo.isSvip == 1);
    }

    /**
     * @return user是否有效登陆用户（有uid）
     */
    public static boolean hasUid(User user) {
        return user != null && !TextUtils.isEmpty(user.uid);
    }


    // Names the callers use for the members above
    public User getUser() {
        return getCurrentUser();
    }

    public User getLoginUser() {
        return getCurrentUser();
    }

    public boolean updateCurrentUser(User user) {
        return saveUser(user);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean hasLogin() {
        return isLoggedIn();
    }

    public boolean isAccountValid() {
        return isLoggedIn();
    }

    public boolean isValid() {
        return isLoggedIn();
    }

    public boolean isVipAccount() {
        return isQQVip();
    }

    /**
     * Reads getCurrentAccount rather than getActiveAccount and compares its type with "qq".
     */
    public boolean isQQAccount() { AppAccount a = getCurrentAccount(); return a != null && "qq".equals(a.getType()); }

    /**
     * Null when there is no current account; otherwise the value of the "openId" extra.
     */
    public String getOpenId() { AppAccount a = getCurrentAccount(); return a != null ? a.getExtras().getString("openId") : null; }

    /**
     * saveUser relies on this to store its modified copy of the account.
     */
    public void setAccount(AppAccount account) {
        saveAccount(account);
    }

}
