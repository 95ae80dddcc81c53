/*
 * Holds process-wide Tinker state: the ApplicationLike set by setApplicationLike, a one-time
 * default uncaught exception handler, and a flag. The flag keeps installTinker from registering
 * Tinker's reporters, listener, result service and processor a second time.
 */
package zalrenix;

import android.annotation.SuppressLint;

import com.tencent.radio.hotfix.tinker.TinkerPatchResultService;
import com.tencent.tinker.entry.ApplicationLike;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 管理补丁的安装，检测，处理和上报
 *
 */
public class TinkerManager {

    @SuppressLint("StaticFieldLeak")
    private static ApplicationLike sApplicationLike = null;

    private static final AtomicReference<TinkerUncaughtHandler> sUncaughtHandler = new AtomicReference<>();
    private static boolean sInstalled = false;

    public static void setApplicationLike(ApplicationLike applicationLike) {
        TinkerManager.sApplicationLike = applicationLike;
    }

    /**
     * Handle Tinker Crash
     */
    public static void installUncaughtHandler() {
        // compareAndSet lets only the first call install the handler. That handler keeps the
        // previous default and delegates to it.
        if (sUncaughtHandler.compareAndSet(null, new TinkerUncaughtHandler())) {
            Thread.setDefaultUncaughtExceptionHandler(sUncaughtHandler.get());
        }
    }

    public static ApplicationLike getApplicationLike() {
        return sApplicationLike;
    }


    public static void setSdcardPatchEnabled(boolean enable) {
        // Requires setApplicationLike to have been called first; otherwise sApplicationLike is
        // null here.
        TinkerManagerHelper.prepare(sApplicationLike.getApplication()).setSdcardPatchEnabled(enable);
    }

    public static void installTinker(ApplicationLike like) {
        if (sInstalled) {
            PatchLog.w("TinkerManager", "install tinker, but has installed, ignore");
            return;
        }
        // Wires PatchLoadReporter, TinkerPatchListener, PatchRequestListener,
        // TinkerPatchResultService and PatchProcessor, each built on the same application.
        TinkerLoadReporter.install(like, new PatchLoadReporter(like.getApplication()),
                new TinkerPatchListener(like.getApplication()), new PatchRequestListener(like.getApplication()), TinkerPatchResultService.class,
                new PatchProcessor());

        sInstalled = true;
    }
}
