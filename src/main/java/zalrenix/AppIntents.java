/*
 * Builds the intents for the app's main and auth actions and for hosting a fragment in the
 * container activity. The action strings are the application's package name plus a suffix, read
 * through AppContext when this class initializes. AppContext.setInstance must therefore run before
 * this class is first used.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.app.base.ui.AppContainerActivity;

public class AppIntents
{
    private static final String packageName = AppContext.getInstance().getApplication().getPackageName();
    /**
     * For the package "com.example.app" this becomes "com.example.app.MAIN".
     */
    public static final String mainAction = packageName + ".MAIN";
    public static final String authAction = packageName + ".AUTH";
    public static final String webAction = packageName + ".WEB";

    public static Intent createMainIntent(Context context)
    {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(mainAction);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required to start an activity from a non-activity context such as the
        // Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createAuthIntent(Context context)
    {
        Intent res = new Intent(authAction);
        res.setPackage(context.getPackageName());
        res.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return res;
    }

    public static Intent createFragmentIntent(Context context, Class<? extends Fragment> cls)
    {
        Intent result = new Intent(context, AppContainerActivity.class);
        result.putExtra(AppContainerActivity.INTENT_FRAGMENT, cls.getName());
        return result;
    }
}
