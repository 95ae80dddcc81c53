/*
 * Wraps one named daemon thread that runs a given task, with logging on start and interrupt; each
 * start call creates a fresh thread, and interrupt signals only the latest one.
 */
package zalrenix;

public class AsyncThread {

    private static final String TAG = DataSourceUtils.buildSourceTag("AsyncThread");

    private Thread thread;
    private String threadName;

    public AsyncThread(String threadName) {
        this.threadName = threadName;
    }

    public void start(Runnable runnable) {
        thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.setName(threadName);

        Logger3.info(TAG, "exec " + threadName);
        thread.start();
    }

    public void interrupt() {
        if (thread != null) {
            thread.interrupt();
            Logger3.info(TAG, "interrupt " + threadName);
        } else {
            Logger3.info(TAG, "interrupt " + threadName + ", mThread is null");
        }
    }

}
