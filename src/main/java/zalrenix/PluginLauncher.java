package zalrenix;

import android.content.Context;
import android.content.Intent;

import com.tencent.component.plugin.PluginManager;

/**
 * Builds the intent that opens a plugin's launch page.
 */
public final class PluginLauncher {

    private PluginLauncher() {
    }

    public static Intent createLaunchIntent(Context context, String pluginId) {
        return PluginManager.get(context).createLaunchIntent(context, pluginId, null);
    }
}
