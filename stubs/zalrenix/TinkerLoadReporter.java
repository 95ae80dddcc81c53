// Stand-in for the Tinker hot-patch installer (Tencent, not served; the callers name it in zalrenix):
// it would install the patch reporters and apply downloaded patches; the stand-in applies none.
package zalrenix;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;

public final class TinkerLoadReporter {
    private static volatile boolean installed;

    private TinkerLoadReporter() {
    }

    public static void setLogger(PatchLog.LogImp logger) {
        PatchLog.setLogImp(logger);
    }

    public static void install(ApplicationLike like, Object loadReporter, Object patchReporter, Object patchListener,
            Class<?> resultService, Object upgradePatch) {
        installed = true;
        PatchLog.i("Tinker.TinkerLoadReporter", "install tinker stand-in, patching unavailable");
    }

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        PatchLog.w("Tinker.TinkerLoadReporter", "patch not applied (no patch loader): %s, installed=%b",
                patchLocation, installed);
    }
}
