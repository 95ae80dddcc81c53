package zalrenix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 插件等后台任务的执行器：共用一个后台线程池
 */
public final class TaskRunner {

    /**
     * 线程池：既是 Executor，也能提交带完成回调的 Task
     */
    public static final class Pool implements Executor {
        private final ExecutorService executor = Executors.newCachedThreadPool();

        @Override
        public void execute(Runnable runnable) {
            executor.execute(runnable);
        }

        public <T> Task<T> submit(Callable<T> callable) {
            Task<T> task = new Task<>(callable);
            executor.execute(task);
            return task;
        }
    }

    private static final Pool DEFAULT = new Pool();

    private TaskRunner() {
    }

    public static Pool getDefault() {
        return DEFAULT;
    }

    public static Executor getExecutor() {
        return DEFAULT;
    }

    public static void execute(Runnable runnable) {
        DEFAULT.execute(runnable);
    }

    /**
     * 插件框架版本即宿主的 versionCode，取不到时为 0
     */
    public static int frameworkVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
