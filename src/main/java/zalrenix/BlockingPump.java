/*
 * Moves audio buffers from mediators into pipes on whichever thread calls start, which blocks
 * until stop is called or an error ends the loop. addPipe turns each pipe into one Link per
 * mediator. start drops links whose mediator is shut down, then loops over the rest, reading each
 * with a 1 ms timeout and pushing any buffer into its pipe. The running flag is shared between the
 * pumping thread and stop.
 */
package zalrenix;

import androidx.annotation.Nullable;

import com.tencent.audioeffect.common.ArrayMultiBlockingQueue;
import com.tencent.audioeffect.logic.exceptions.StorageNotEnoughException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 将从 pipes 中取出数据，装配进 {@link AudioBuffer}，再进给 {@link Pipe}.
 * <p/>
 * 单阻塞（Blocking）方式，一个 BlockingPump 线程，在调用 start() 之后，会阻塞式的逐个从 pipes 中取出数据。
 *
 * @see Pipe
 */
public class BlockingPump implements Pump<AudioBuffer> {

    private static final String TAG = "AE-BlockingPump";

    /**
     * Filled by addPipe and pruned in place by start; it has no locking, so pipes should be added
     * before start runs.
     */
    private final List<Link<AudioBuffer>> pipes = new ArrayList<>();

    private final String name;
    // Running flag
    private AtomicBoolean running;
    private int priority;
    private ErrorListener listener;

    public BlockingPump(@Nullable String name) {
        running = new AtomicBoolean(false);
        this.name = name != null ? name : "AE-BlockingPump";
        priority = 0;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void addPipe(Pipe<AudioBuffer> pipe) {
        if (pipe == null) {
            throw new NullPointerException();
        }
        // A pipe with three mediators yields three links sharing that pipe, so each mediator is
        // polled on its own.
        List<AudioMediator<AudioBuffer>> mediators = pipe.getListeners();
        if (mediators == null || mediators.size() == 0) {
            throw new IllegalStateException("Pipe " + pipe + " doesn't have any mediators! Should be assigned at " +
                                                    "least one.");
        }
        for (AudioMediator<AudioBuffer> mediator : mediators) {
            pipes.add(new Link<>(mediator, pipe));
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (pipes.size() == 0) {
            throw new IllegalStateException("Data is empty, have you forgotten to call addPipe(Pipe)?");
        }

        // Only Android niceness values from -20 to 19 are applied, and only to the calling thread;
        // any other value leaves its priority unchanged.
        if (priority >= -20 && priority <= 19) {
            android.os.Process.setThreadPriority(priority);
        }

        // Drop links whose mediator is excluded
        List<Link<AudioBuffer>> infos = pipes;
        // infos aliases pipes, so links removed here are gone from the pump for good, including on
        // any later start.
        Iterator<Link<AudioBuffer>> it = infos.iterator();
        while (it.hasNext()) {
            if (it.next().mediator.isShutdown()) {
                it.remove();
            }
        }
        // Start looping pipe
        pumpLoop(infos);
        // Reset accordingly.
        running.set(false);
        AeLogger.log.info(TAG, Thread.currentThread().getName() + " pump() quit now...");
    }

    private void pumpLoop(List<Link<AudioBuffer>> infos) {
        // Should call only once.
        if (!running.compareAndSet(false, true)) {
            return;
        }
        AeLogger.log.info(TAG, Thread.currentThread().getName() + " pump() ...");

        int noAttachedPipe = 0;
        while (running.get()) {
            try {
                boolean allNoData = true;
                for (Link<AudioBuffer> info : infos) {
                    // Keeps polling the same link until it yields a buffer, its pipe is disabled,
                    // or running is cleared, so one enabled but silent link holds up the links
                    // after it.
                    while (info.pipe.isEnabled()) {
                        if (!running.get()) {
                            return;
                        }
                        try {
                            AudioBuffer buff = info.mediator.read(info.pipe, 1, TimeUnit.MILLISECONDS);
                            if (buff != null) {
                                info.pipe.push(this, buff);
                                allNoData = false;
                                // At most one buffer per link per pass; after a push, control
                                // moves on to the next link.
                                break;
                            }
                        } catch (ArrayMultiBlockingQueue.ConsumerNotExistException e) {
                            // The link stays in the list and is polled again on the next pass.
                            AeLogger.log.debug(TAG, "pipe " + info.pipe + " is detached, so get rid of it");
                            break;
                        }
                    }
                }
                // Reached only when no link pushed anything, for instance when every pipe is
                // disabled or detached.
                if (allNoData) {
                    // Warns on the first idle pass and then on every 800th, at least 4 seconds
                    // apart given the 5 ms sleep.
                    if (noAttachedPipe % 800 == 0) {
                        AeLogger.log.warn(TAG, this.toString() + " noAttachedPipe, wait 5ms");
                    }
                    noAttachedPipe++;
                    TimeUnit.MILLISECONDS.sleep(5);// Not data to consume, sleep a while.
                } else {
                    noAttachedPipe = 0;
                }
            } catch (StorageNotEnoughException e) {
                AeLogger.log.errorThrowable(TAG, "pump() encountered, e=", e);
                if (listener != null) {
                    listener.onError(1002);
                }
                return;
            } catch (InterruptedException | IllegalStateException e) {
                AeLogger.log.debugThrowable(TAG, "pump() encountered, e=", e);
                return;
            } catch (Throwable e) {
                AeLogger.log.debugThrowable(TAG, "pump() encountered, e=", e);
                return;
            }
        }
    }

    @Override
    public void stop() {
        // Only a true flag is cleared, so stopping an idle pump neither logs nor changes anything;
        // the pumping thread notices at its next check of running.
        boolean wasActive = running.compareAndSet(true, false);
        if (wasActive) {
            AeLogger.log.info(TAG, "stop() ...");
        }
    }

    @Override
    public String toString() {
        return TAG + "@" + System.identityHashCode(this) + "#" + name + "#started=" + running;
    }

}
