package zalrenix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * 可加完成回调的异步任务：回调在指定的 Executor 上执行，任务已完成时加入的回调立即派发
 */
public class Task<T> extends FutureTask<T> {

    public interface Listener<T> {
        void onComplete(Task<T> task);
    }

    public interface Callback<T> extends Listener<T> {
    }

    private final List<Runnable> pending = new ArrayList<>();
    private boolean finished;

    public Task(Callable<T> callable) {
        super(callable);
    }

    public void addListener(final Listener<T> listener, final Executor executor) {
        Runnable dispatch = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (pending) {
            if (!finished) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public void addCallback(Callback<T> callback, Executor executor) {
        addListener(callback, executor);
    }

    public void onComplete(Listener<T> listener, Executor executor) {
        addListener(listener, executor);
    }

    @Override
    protected void done() {
        List<Runnable> toRun;
        synchronized (pending) {
            finished = true;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    /**
     * 等待结果；任务失败或被中断时返回 null
     */
    @Override
    public T get() {
        try {
            return super.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            Logger3.error("Task", "task failed", e.getCause());
            return null;
        }
    }
}
