package zalrenix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.io.File;

/**
 * 主线程延时任务，以及退出后定时重启应用
 */
public final class UiHandler {

    /**
     * 清空目录（目录本身保留）
     */
    public static final class DirectoryCleaner {
        public void clearDirectory(Context context, String path) {
            if (path == null) {
                return;
            }
            File[] children = new File(path).listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    FileUtils2.deleteDirectory(child);
                } else if (!child.delete()) {
                    Logger3.warn("UiHandler", "delete fail: " + child);
                }
            }
        }
    }

    public static final DirectoryCleaner sDirectoryCleaner = new DirectoryCleaner();

    private UiHandler() {
    }

    public static void post(Runnable runnable, long delayMillis) {
        MainThreadUtils.postDelayedToMain(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        MainThreadUtils.removeFromMain(runnable);
    }

    /**
     * delayMillis 毫秒后由系统闹钟重新打开应用的启动页
     */
    public static void scheduleRestart(Context context, long delayMillis) {
        Context app = context.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            Logger3.warn("UiHandler", "no launch intent, restart skipped");
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(app, 0, launch,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (alarm != null) {
            alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMillis, pending);
        }
    }

    public static void restartAfter(Context context, long delayMillis) {
        scheduleRestart(context, delayMillis);
    }

    public static void postDelayed(Context context, long delayMillis) {
        scheduleRestart(context, delayMillis);
    }
}
