/*
 * Adapts the generic account store to the app's account type, fixing its name to "account" and
 * exposing the base class's active-account lookups under the many method names callers use. Every
 * id getter, b included, returns the same getActiveAccountId value.
 */
package zalrenix;

import android.content.Context;

import com.tencent.app.account.AppAccount;

public class AccountManager extends AccountManager2<AppAccount>
{
    public AccountManager(Context context)
    {
        // Passes the fixed name "account" to the base constructor together with the context.
        super(context, "account");
    }

    // Names the callers use for the active account and its id
    public AppAccount getCurrentAccount()
    {
        return getActiveAccount();
    }

    public AppAccount getAccountById(String accountId)
    {
        return getAccount(accountId);
    }

    public void resetCurrentAccount(String accountId)
    {
        // Switching goes through activateAccount, and this class keeps no state of its own, so
        // every getter here reads whatever the base class holds at that moment.
        activateAccount(accountId);
    }

    public boolean isReady()
    {
        return hasActiveAccount();
    }

    public String getUid()
    {
        return getActiveAccountId();
    }

    public String getActiveUid()
    {
        return getActiveAccountId();
    }

    public String getCurrentUid()
    {
        return getActiveAccountId();
    }

    public String getCurrentAccountId()
    {
        return getActiveAccountId();
    }

    public String getUserId()
    {
        return getActiveAccountId();
    }

    public String getAccountId()
    {
        return getActiveAccountId();
    }

    public String getUin()
    {
        return getActiveAccountId();
    }

    public String b()
    {
        return getActiveAccountId();
    }
}
