// Stand-in for Tinker's application helper (Tencent, not served; the callers name it in zalrenix): reads the
// loader's result intent and removes the patch directory; the stand-in loader loads no patch.
package zalrenix;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

public class PatchApplicationHelper {
    /** Whether the loader reported a loaded patch (return code 0). */
    public static boolean isPatchLoaded(ApplicationLike like) {
        return like != null && ShareIntentUtil.a(like.getTinkerResultIntent()) == 0;
    }

    /** Deletes the patch directory, so the next start runs without a patch. */
    public static void cleanPatch(ApplicationLike like) {
        if (like != null && like.getApplication() != null) {
            SharePatchFileUtil.e(SharePatchFileUtil.a(like.getApplication()));
        }
    }
}
