package zalrenix;

/**
 * 切到主线程执行的任务
 */
public abstract class UiTask implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }

    public static void post(UiTask task) {
        MainThreadUtils.runOnMain(task);
    }
}
