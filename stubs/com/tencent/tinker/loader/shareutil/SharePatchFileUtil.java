// Stand-in for Tinker's SharePatchFileUtil (Tencent, not served): where patches and their info live on disk.
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

import java.io.File;

public class SharePatchFileUtil {
    /** The patch directory, data/tinker of the app. */
    public static File a(Context context) {
        return new File(context.getApplicationInfo().dataDir, "tinker");
    }

    /** The patch info file in a patch directory. */
    public static File a(String patchDirectory) {
        return new File(patchDirectory, "patch.info");
    }

    /** The lock file guarding the patch info. */
    public static File b(String patchDirectory) {
        return new File(patchDirectory, "info.lock");
    }

    /** The directory name of a patch version (an md5): "patch-" and its first 8 characters; null for no version. */
    public static String c(String version) {
        if (version == null || version.length() != 32) {
            return null;
        }
        return "patch-" + version.substring(0, 8);
    }

    /** Deletes a file or a directory with its contents. */
    public static boolean e(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                e(child);
            }
        }
        return file.delete();
    }
}
