package zalrenix;

import android.content.Context;

import java.io.File;

/**
 * Paths on external storage where a debuggable build picks up plugins (e.g. pushed with adb).
 */
public final class PluginPathResolver {
    private PluginPathResolver() {
    }

    /**
     * @return the app's external files dir named name, or null without external storage.
     */
    public static String getExternalPath(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        return dir != null ? dir.getAbsolutePath() : null;
    }
}
