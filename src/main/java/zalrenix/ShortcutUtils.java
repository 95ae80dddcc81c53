package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

/**
 * Shortcut utilities
 *
 */
public final class ShortcutUtils
{
    /**
     * Add a shortcut to home screen which starts application launcher activity when executed.
     *
     * @param context a context involved to add shortcut
     * @param flags intent flags
     * @return true for success, false otherwise(already there or unexpected failure to add)
     */
    public static boolean addLauncherShortcut(Context context, int flags)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        boolean succ = false;
        if (applicationInfo != null)
        {
            // Get main activity intent.
            PackageManager pm = context.getPackageManager();
            Intent appLauncherIntent = pm.getLaunchIntentForPackage(context.getPackageName());
            // These flags end up on the intent that the shortcut fires.
            appLauncherIntent.addFlags(flags);

            // Add shortcut.
            succ = addShortcut(context, appLauncherIntent, applicationInfo.labelRes, applicationInfo.icon);
        }

        return succ;
    }

    /**
     * Add a shortcut to home screen which starts a given intent when executed.
     *
     * @param context a context involved to add shortcut
     * @param intent shortcut target activity(will be started on shortcut execution)
     * @param nameResId resource id of shortcut name
     * @param iconResId icon resource id of shortcut icon
     * @return true for success, false otherwise(already there or unexpected failure to add)
     */
    public static boolean addShortcut(Context context, Intent intent, int nameResId, int iconResId)
    {
        boolean succ = false;

        // Existence is judged by title only. Any shortcut with the same label counts, whatever it
        // launches.
        if (!hasShortcut(context, nameResId))
        {
            Intent shortcut = createShortcutIntent(context, intent, nameResId, iconResId);
            shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            context.sendBroadcast(shortcut, null);

            // True means the broadcast was sent, not that the launcher added the shortcut.
            succ = true;
        }

        return succ;
    }

    /**
     * Test whether a shortcut has been already in device.
     *
     * @param context context
     * @param resId resource id of shortcut name
     * @return whether such shortcut exists
     */
    public static boolean hasShortcut(Context context, int resId)
    {
        String tableSelectString;
        // The launcher provider is chosen by SDK level. A home app that does not serve this
        // provider yields no rows or an exception, and both read as no shortcut.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            tableSelectString = "content://com.android.launcher3.settings/favorites?notify=true";
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
        {
            tableSelectString = "content://com.android.launcher2.settings/favorites?notify=true";
        }
        else
        {
            tableSelectString = "content://com.android.launcher.settings/favorites?notify=true";
        }

        final Uri CONTENT_URI = Uri.parse(tableSelectString);
        final String titleCondition = "title=?";

        Cursor c = null;
        try
        {
            // The title is matched against the resource string in the current locale.
            c = context.getContentResolver().query(CONTENT_URI, new String[] {"title"}, titleCondition, new String[]{context.getString(resId)}, null);
            if (c != null && c.getCount() > 0)
            {
                // The finally block still closes the cursor on this return.
                return true;
            }
        }
        catch (Throwable e)
        {
            // Ignore.
        }
        finally
        {
            if (c != null)
            {
                c.close();
            }
        }

        return false;
    }

    /**
     * Create a shortcut intent which starts an intent.
     *
     * @param context context involved
     * @param targetIntent original intent of which is to be shortcut
     * @param nameResId resource id of shortcut name
     * @param iconResId resource id of shortcut icon
     * @return created shortcut intent, which can be later broadcast to the launcher
     */
    private static Intent createShortcutIntent(Context context, Intent targetIntent, int nameResId, int iconResId)
    {
        Intent intent = new Intent();

        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(nameResId));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconResId));
        // Asks the launcher not to add a second copy of the same shortcut.
        intent.putExtra("duplicate", false);
        return intent;
    }
}
