package zalrenix;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 以 "名称-序号" 命名工作线程，并设置线程优先级（java.lang.Thread 的 1..10）。
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setPriority(priority);
        thread.setDaemon(true);
        return thread;
    }
}
