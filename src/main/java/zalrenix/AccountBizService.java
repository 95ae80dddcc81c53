package zalrenix;

import com.tencent.app.account.AppAccount;

/**
 * A business service that lives with the signed-in account (see BusinessManager): onResult
 * brings the new account, onComplete says the account is gone. The services name these two
 * hooks in several ways; by default onResult hands the account to each login hook and
 * onComplete calls each logout hook, so a service overrides the ones it uses.
 */
public interface AccountBizService extends Callback<AppAccount>
{
    @Override
    default void onResult(AppAccount account)
    {
        AppAccount appAccount = account;
        onAccountChanged(appAccount);
        onAccountChanged((Object) account);
        onAccountLogin(appAccount);
        onCurrentAccountChanged(appAccount);
        onLogin(appAccount);
        onLogin((Object) account);
        onStart(appAccount);
        start(appAccount);
        onServiceStart(appAccount);
        onServiceBegin(appAccount);
        onAppAccountChanged(account);
        onAccountUpdated(account);
        onAccountSwitched(account);
        setAccount(account);
    }

    @Override
    default void onComplete()
    {
        onAccountCleared();
        onAccountReset();
        onCurrentAccountCleared();
        onServiceEnd();
        onServiceStop();
        onLogout();
        reset();
        release();
        clear();
    }

    default void onAccountChanged(AppAccount account)
    {
    }

    default void onAccountChanged(Object account)
    {
    }

    default void onAccountLogin(AppAccount account)
    {
    }

    default void onCurrentAccountChanged(AppAccount account)
    {
    }

    default void onLogin(AppAccount account)
    {
    }

    default void onLogin(Object account)
    {
    }

    default void onStart(AppAccount account)
    {
    }

    default void start(AppAccount account)
    {
    }

    default void onServiceStart(AppAccount account)
    {
    }

    default void onServiceBegin(AppAccount account)
    {
    }

    default void onAppAccountChanged(Object account)
    {
    }

    default void onAccountUpdated(Object account)
    {
    }

    default void onAccountSwitched(Object account)
    {
    }

    default void setAccount(Object account)
    {
    }

    default void onAccountCleared()
    {
    }

    default void onAccountReset()
    {
    }

    default void onCurrentAccountCleared()
    {
    }

    default void onServiceEnd()
    {
    }

    default void onServiceStop()
    {
    }

    default void onLogout()
    {
    }

    default void reset()
    {
    }

    default void release()
    {
    }

    default void clear()
    {
    }
}
