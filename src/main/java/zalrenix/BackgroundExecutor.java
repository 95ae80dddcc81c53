package zalrenix;

/**
 * 主线程任务的投递（另一名称的 {@link MainThreadUtils}）
 */
public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static void post(Runnable task) {
        MainThreadUtils.postToMain(task);
    }

    public static void execute(Runnable task) {
        MainThreadUtils.postToMain(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MainThreadUtils.postDelayedToMain(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        MainThreadUtils.postDelayedToMain(task, delayMillis);
    }

    public static void remove(Runnable task) {
        MainThreadUtils.removeFromMain(task);
    }

    public static void removeCallbacks(Runnable task) {
        MainThreadUtils.removeFromMain(task);
    }

    public static void runOnMainThread(Runnable task) {
        MainThreadUtils.runOnMain(task);
    }

    public static boolean isMainThread() {
        return MainThreadUtils.isMainThread();
    }
}
