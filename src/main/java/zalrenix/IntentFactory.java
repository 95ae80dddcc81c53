package zalrenix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Intents the permission and gift screens start: login, the app's system details page, and the
 * permission manager of vivo phones.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent createLoginIntent(Context context) {
        return RadioIntents.getLoginIntent(context);
    }

    public static Intent getAppDetailIntent() {
        return RadioIntents.getAppDetailsSettingsIntent();
    }

    /** The permission manager of vivo's system app, opened on this app's entry. */
    public static Intent getVivoPermissionIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        intent.setAction("secure.intent.action.softPermissionDetail");
        intent.putExtra("packagename", AppContext.getInstance().getApplication().getPackageName());
        return intent;
    }
}
