package zalrenix;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.reflect.Method;

/**
 * Builds Resources over a plugin archive (AssetManager.addAssetPath is hidden: called by reflection).
 */
public final class PluginResourcesUtils {
    private PluginResourcesUtils() {
    }

    /**
     * @return Resources over the archive at path with the host's metrics and configuration, or null
     * when the archive can't be added.
     */
    public static Resources createResources(Context hostContext, String path) {
        try {
            AssetManager assets = AssetManager.class.newInstance();
            if (!addAssetPath(assets, path)) {
                return null;
            }
            Resources host = hostContext.getResources();
            return new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
        } catch (Throwable t) {
            Logger3.error("PluginResourcesUtils", "fail to create resources for " + path, t);
            return null;
        }
    }

    public static boolean addAssetPath(Resources resources, String path) {
        return resources != null && addAssetPath(resources.getAssets(), path);
    }

    private static boolean addAssetPath(AssetManager assets, String path) {
        if (path == null) {
            return false;
        }
        try {
            Method method = AssetManager.class.getMethod("addAssetPath", String.class);
            Object cookie = method.invoke(assets, path);
            return cookie instanceof Integer && (Integer) cookie != 0;
        } catch (Throwable t) {
            Logger3.error("PluginResourcesUtils", "fail to add asset path " + path, t);
            return false;
        }
    }
}
