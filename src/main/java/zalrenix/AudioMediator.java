/*
 * Contract for a buffer source that registered pipes pull from through read() with a timeout, plus
 * start, stop, clear and shutdown control.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public interface AudioMediator<T> {
    public void setThreadPriority(int priority);

    AudioBuffer read(@NonNull Pipe<T> pipe, long timeout, TimeUnit unit) throws InterruptedException;

    public void clear();

    public void start();

    public void stop();

    public void shutdown();

    public boolean isShutdown();
}
