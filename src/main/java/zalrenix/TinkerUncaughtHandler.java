/*
 * Catches uncaught exceptions to remove a loaded patch, then passes every exception to the handler
 * that was the default when this one was built. The fast-crash check runs first, then the Xposed
 * check. Both do nothing unless TinkerManager has an ApplicationLike with an application and a
 * loaded patch.
 */
package zalrenix;

import android.app.Application;

import com.tencent.component.safemode.CrashRecord;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.util.ArrayList;

public class TinkerUncaughtHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    public TinkerUncaughtHandler() {
        // Captured at construction, so it is the default that this handler replaces and the chain
        // continues through it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        PatchLog.i("Tinker.LoaderUncaught", "uncaughtException:" + e.getMessage());
        // 先检查
        checkFastCrash();
        // 检查Xposed的问题
        handleXposedCrash(e);

        // Runs after both checks, so the previous default handling still happens.
        mDefaultHandler.uncaughtException(t, e);
    }

    /**
     * 如果当前的异常栈中有Xposed的异常栈，且异常是 IllegalAccessError 并且信息为
     * Class ref in pre-verified class resolved to unexpected implementation，就清理补丁
     */
    private void handleXposedCrash(Throwable t) {
        boolean hasXposed = false;

        // Walks the cause chain. Once any level shows Xposed frames, deeper causes are treated the
        // same way. The first level that is an IllegalAccessError with the given message triggers
        // cleanup and ends the walk.
        while (t != null) {
            if (!hasXposed) {
                hasXposed = PatchUtils.hasXposedInStack(t);
            }

            if (hasXposed) {

                ApplicationLike like = TinkerManager.getApplicationLike();
                if (like == null) {
                    break;
                }
                Application application = like.getApplication();
                if (application == null) {
                    break;
                }
                if (!PatchApplicationHelper.isPatchLoaded(like)) {
                    break;
                }
                boolean filterXposed = t instanceof IllegalAccessError
                        && t.getMessage().contains("Class ref in pre-verified class resolved to " +
                        "unexpected implementation");

                if (filterXposed) {
                    TinkerReport.reportPatchLoaded();
                    PatchLog.i("Tinker.LoaderUncaught", "have xposed: just clean tinker");
                    ShareTinkerInternals.k(application);
                    PatchApplicationHelper.cleanPatch(like);
                    ShareTinkerInternals.f(application);
                    return;
                }
            }
            t = t.getCause();
        }
    }


    /**
     * 统计最近一分钟内的crash次数，达到2次就清理补丁
     *
     * @return true if detect fast crash too many times.
     */
    private boolean checkFastCrash() {
        ApplicationLike tinkerApplicationLike = TinkerManager.getApplicationLike();
        if (tinkerApplicationLike == null) {
            return false;
        }
        Application app = tinkerApplicationLike.getApplication();
        if (app == null) {
            return false;
        }
        if (!PatchApplicationHelper.isPatchLoaded(tinkerApplicationLike)) {
            return false;
        }
        ArrayList<CrashRecord> crashRecords = SafeModePrefs.getCrashRecords(app);
        // Starts at 1 to count the crash being handled, and each stored record at most 60000 ms
        // old adds one. For example, records from 20 s and 5 min ago give 2, so the patch is
        // cleaned; with no recent record the count stays 1 and only a log line is written.
        int crashCount = 1;

        if (crashRecords != null && crashRecords.size() > 0) {
            long current = System.currentTimeMillis();
            for (CrashRecord crashRecord : crashRecords) {
                //最近一分钟的crash计入次数
                if (current - crashRecord.timestamp <= 60 * 1000) {
                    crashCount++;
                }
            }
        }

        if (crashCount >= 2) {
            PatchApplicationHelper.cleanPatch(tinkerApplicationLike);
            PatchLog.i("Tinker.LoaderUncaught", "crash count >=2 in 60s, disable patch.");
            TinkerReport.reportDelayedLoad();
            return true;
        } else {
            PatchLog.i("Tinker.LoaderUncaught",
                    "tinker has fast crash %d times", crashCount);
        }
        return false;
    }
}
