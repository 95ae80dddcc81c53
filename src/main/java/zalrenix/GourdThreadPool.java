package zalrenix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pelmelix.common.gourd.vine.IThreadPool;

/**
 * The worker threads the card SDK's plugins are offered.
 */
public final class GourdThreadPool implements IThreadPool {
    private static final GourdThreadPool INSTANCE = new GourdThreadPool();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static GourdThreadPool getInstance() {
        return INSTANCE;
    }

    private GourdThreadPool() {
    }

    @Override
    public void addTask(Runnable task, String name) {
        executor.execute(task);
    }
}
