/*
 * Builds a new-task intent from the caller's action and uri extras and starts whatever it resolves
 * to, unless one of the matches is a non-exported activity in this app's own package. The
 * resolution check and the start share one try, so an exception from either is logged as a warning
 * and the request ends quietly.
 */
package zalrenix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class PageByActionHandler implements RadioIntentHandler.ActionDelegate
{

    public PageByActionHandler()
    {
    }

    private static boolean resolvesToPrivateActivity(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent targetIntent)
    {
        // Returns true at the first default-category match that belongs to this package and is not
        // exported; an empty match list gives false.
        for (ResolveInfo info : appbaseactivity.getPackageManager().queryIntentActivities(targetIntent, PackageManager.MATCH_DEFAULT_ONLY))
        {
            ActivityInfo activityInfo = info.activityInfo;
            if (activityInfo != null && !activityInfo.exported && appbaseactivity.getPackageName().equals(activityInfo.packageName))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        Intent targetIntent = new Intent();
        String action = intent.getStringExtra("action");
        String uri = intent.getStringExtra("uri");
        targetIntent.setAction(action);
        targetIntent.setData(Uri.parse(uri));
        // setFlags replaces any existing flags with NEW_TASK alone.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            // A match to a private activity is refused with a warning rather than started.
            if (resolvesToPrivateActivity(appbaseactivity, targetIntent))
            {
                Logger3.warn("RadioIntentHandler", (new StringBuilder()).append("performAction: ").append(RadioIntentHandler.Action.page_by_action).append(" target not exported").toString());
                return;
            }
            appbaseactivity.startActivity(targetIntent);
            return;
        }
        catch (Exception e)
        {
            Logger3.warn("RadioIntentHandler", (new StringBuilder()).append("performAction: ").append(RadioIntentHandler.Action.page_by_action).append(" failed").toString(), e);
        }
    }
}
