package zalrenix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The SDK's shared worker: one background HandlerThread, started on first use. post queues a task
 * on it; execute runs a task on a new thread of its own, named after the task.
 */
public final class DefaultHandlerModule implements HandlerModule {
    private static volatile DefaultHandlerModule instance;

    private final HandlerThread thread;
    private final Handler handler;

    private DefaultHandlerModule() {
        thread = new HandlerThread("kc_handler_module");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static DefaultHandlerModule getInstance() {
        if (instance == null) {
            synchronized (DefaultHandlerModule.class) {
                if (instance == null) {
                    instance = new DefaultHandlerModule();
                }
            }
        }
        return instance;
    }

    @Override
    public Looper getLooper() {
        return thread.getLooper();
    }

    @Override
    public boolean post(Runnable task, String name) {
        return task != null && handler.post(task);
    }

    @Override
    public void execute(Runnable task, String name) {
        if (task != null) {
            new Thread(task, name == null ? "kc_task" : name).start();
        }
    }
}
