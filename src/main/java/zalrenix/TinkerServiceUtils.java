package zalrenix;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Helpers for the services of the hot-fix patch process.
 */
public final class TinkerServiceUtils {
    private TinkerServiceUtils() {
    }

    /**
     * 补丁结果已送达：结束还在运行的补丁合成进程（&lt;包名&gt;:patch）。
     */
    public static void onPatchResultReceived(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        String patchProcess = context.getPackageName() + ":patch";
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (patchProcess.equals(info.processName) && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }
}
