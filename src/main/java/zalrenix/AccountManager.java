package zalrenix;

import android.content.Context;

import com.tencent.app.account.AppAccount;

public class AccountManager extends AccountManager2<AppAccount>
{
    public AccountManager(Context context)
    {
        // Passes the fixed name "account" to the AccountManager2 constructor.
        super(context, "account");
    }
}
