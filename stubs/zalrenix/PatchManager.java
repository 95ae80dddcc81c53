// Stand-in for Tinker's patch manager (Tencent, not served; the callers name it in zalrenix): one per process, it
// answers whether a patch is loaded, its load result, the installed patch info file and the patch directory's size.
// The stand-in loader (com.tencent.tinker.loader.TinkerLoader) loads no patch code, so no patch is ever loaded.
package zalrenix;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class PatchManager {
    private static PatchManager instance;

    private final File patchDirectory;
    private PatchLoadResult loadResult;

    private PatchManager(Context context) {
        patchDirectory = SharePatchFileUtil.a(context);
    }

    public static synchronized PatchManager getInstance(Context context) {
        if (instance == null) {
            instance = new PatchManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public boolean isPatchLoaded() {
        return loadResult != null;
    }

    /** The result of the patch load, or null when no patch is loaded. */
    public PatchLoadResult getLoadResult() {
        return loadResult;
    }

    /** The patch info file; it exists (non-empty) once a patch has been installed. */
    public File getPatchFile() {
        return SharePatchFileUtil.a(patchDirectory.getAbsolutePath());
    }

    /** Space taken by the patch directory, in KB. */
    public long getRomSpace() {
        return sizeOf(patchDirectory) / 1024;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
