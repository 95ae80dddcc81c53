/*
 * Runs one background thread that reads audio from an AudioProducer into pooled buffers and puts
 * them into a blocking queue shared by the registered pipes; each pipe pulls from it with read().
 * The queue's callbacks copy a buffer into a newly obtained pooled buffer on transform, and return
 * a buffer to the pool on discard. A buffer flagged isLast is remembered as the end-of-stream
 * marker, and when a pipe later reads that same object, an optional handler decides whether to
 * clear the marker. start() launches the loop, stop() cancels it, and shutdown() ends the executor
 * for good.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.common.ArrayMultiBlockingQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class HandlerMediator
implements AudioMediator<AudioBuffer> {
    private final String name;
    private final ExecutorService executor;
    private final ObjectPool<AudioBuffer> bufferPool;
    private final ArrayMultiBlockingQueue<AudioBuffer> bufferQueue;
    /**
     * Volatile because the reader thread reads it.
     */
    private volatile AudioProducer producer;
    private Pipe<AudioBuffer>[] pipes;
    /**
     * Set by shutdown() and reported by isShutdown().
     */
    private volatile boolean released;
    /**
     * The reader thread applies this only when it starts, so it must be set before start().
     */
    private int threadPriority;
    @Nullable
    private volatile Object eofBuffer;
    /**
     * Guards start() and stop() so that only one reader loop is submitted at a time; the loop
     * keeps running while this is true.
     */
    private AtomicBoolean started;
    private ObjectPredicate eofHandler;
    private Runnable readerLoop = new Runnable(){

        @Override
        public void run() {
            int eofCount = 0;
            try {
                try {
                    // Only values from -20 through 18 are applied; any other value leaves the
                    // thread at its default priority.
                    if (threadPriority >= -20 && threadPriority < 19) {
                        android.os.Process.setThreadPriority(threadPriority);
                    }
                    while (started.get()) {
                        AudioBuffer buffer = bufferPool.obtain();
                        // A read that returns -1 means no data yet: the buffer goes back to the
                        // pool and the loop sleeps 5 ms before trying again.
                        if (producer.read(buffer) == -1) {
                            bufferPool.recycle(buffer);
                            ++eofCount;
                            // Logs once every 800 empty reads in a row, which is at least 4
                            // seconds of 5 ms sleeps.
                            if (eofCount % 800 == 0) {
                                AeLogger.log.warn("AE-HandlerMediator", HandlerMediator.this.toString() + " read eof wait 5ms producer=" + producer);
                            }
                            try {
                                Thread.sleep(5L);
                                continue;
                            }
                            catch (InterruptedException e) {
                                // An interruption, such as the one from cancel(true) in stop(),
                                // ends the loop.
                                break;
                            }
                        }
                        // Any successful read starts the empty-read count over.
                        eofCount = 0;
                        if (buffer.isLast) {
                            // The flag is cleared on the buffer itself and the object is
                            // remembered instead, so read() can recognize it by identity.
                            eofBuffer = buffer;
                            AeLogger.log.info("AE-HandlerMediator", name + " run() buffer.isLast=true eofBuffer=" + System.identityHashCode(buffer));
                            buffer.isLast = false;
                        }
                        try {
                            // put() blocks while the queue is full. If it is interrupted, the
                            // queue never took the buffer, so the buffer is recycled here.
                            bufferQueue.put(buffer);
                            continue;
                        }
                        catch (InterruptedException e) {
                            bufferPool.recycle(buffer);
                            break;
                        }
                    }
                }
                catch (Exception e) {
                    AeLogger.log.warnThrowable("AE-HandlerMediator", "HandlerMediator#" + name + " running into exceptions, e=", e);
                    // Rethrown after logging, so the failure ends the task and shows up through
                    // its Future.
                    throw e;
                }
            }
            finally {
                AeLogger.log.info("AE-HandlerMediator", "HandlerMediator#" + name + " exit");
            }
        }
    };
    private Future<?> readerTask;

    /**
     * Registers this mediator as a listener on each pipe, and builds the queue with room for
     * bufferCount items and the same pipes that read() later polls for.
     */
    private HandlerMediator(@Nullable String name, @NonNull ObjectPool<AudioBuffer> bufferPool, int bufferCount, Pipe<AudioBuffer> ... pipes) {
        this.started = new AtomicBoolean(false);
        HandlerMediator.requireNonNull(bufferPool);
        this.name = name != null ? name : "AE-HandlerMediator";
        this.executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "Mediator#" + name));
        this.bufferPool = bufferPool;
        this.pipes = pipes;
        for (Pipe<AudioBuffer> pipe : pipes) {
            pipe.addListener(this);
        }
        this.bufferQueue = new ArrayMultiBlockingQueue<>(new ArrayMultiBlockingQueue.ItemCallback<AudioBuffer>(){

            @Override
            public AudioBuffer transform(AudioBuffer buffer) {
                AudioBuffer copy = bufferPool.obtain();
                copy.copyFrom(buffer);
                return copy;
            }

            @Override
            public void discard(AudioBuffer buffer) {
                bufferPool.recycle(buffer);
            }
        }, bufferCount, false, pipes);
        this.released = false;
        this.threadPriority = 0;
    }

    public HandlerMediator(@Nullable String name, @NonNull AudioProducer producer, @NonNull ObjectPool<AudioBuffer> bufferPool, int bufferCount, Pipe<AudioBuffer> ... pipes) {
        this(name, bufferPool, bufferCount, pipes);
        // The null check runs after the shared setup, so the listeners are already registered when
        // it throws NullPointerException.
        HandlerMediator.requireNonNull(producer);
        this.producer = producer;
    }

    @Override
    public void setThreadPriority(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    @Override
    @Nullable
    public AudioBuffer read(@NonNull Pipe<AudioBuffer> pipe, long timeout, TimeUnit unit) throws InterruptedException {
        AudioBuffer bufferForPipe;
        // Throws IllegalStateException for a pipe that was not given to the constructor; pipes are
        // compared by identity.
        HandlerMediator.checkPipeRegistered(this.pipes, pipe);
        // Returns null when nothing arrives within the timeout.
        AudioBuffer sourceBuffer = this.bufferQueue.pollFor(pipe, timeout, unit);
        if (sourceBuffer != null) {
            // Stamps a production time once, and only when the buffer has none yet (-1).
            if (sourceBuffer.produceTimestampUs == -1L) {
                sourceBuffer.produceTimestampUs = LatencyTracer.elapsedRealtimeMs();
            }
            // Only the very object that the reader stored as eofBuffer matches. The first pipe to
            // read it uses up the marker, and a true result from the handler also clears the end
            // state and leaves the buffer unflagged.
            if (this.eofHandler != null && this.eofBuffer == sourceBuffer) {
                AeLogger.log.info("AE-HandlerMediator", this.name + " read() eofBuffer=" + System.identityHashCode(this.eofBuffer));
                this.eofBuffer = null;
                if (this.eofHandler.test(this)) {
                    this.clearEofState();
                    sourceBuffer.isLast = false;
                }
            }
            bufferForPipe = sourceBuffer;
        } else {
            bufferForPipe = null;
        }
        return bufferForPipe;
    }

    public void clearEofState() {
        AeLogger.log.info("AE-HandlerMediator", this.name + " clearEofState() eofBuffer=" + System.identityHashCode(this.eofBuffer));
        this.eofBuffer = null;
    }

    @Override
    public void clear() {
        this.bufferQueue.clear();
    }

    public String describe() {
        return this.name + "[isStarted=" + this.started + " eofBuffer=" + System.identityHashCode(this.eofBuffer) + " buffer=" + this.bufferQueue + "]";
    }

    @Override
    public void start() {
        AeLogger.log.info("AE-HandlerMediator", this.name + " start()");
        // compareAndSet turns a second start() while running into a logged no-op.
        if (this.started.compareAndSet(false, true)) {
            // Throws IllegalStateException when no producer is set.
            this.checkProducerSet();
            try {
                // Forgets any end marker from an earlier run before the new loop starts.
                this.clearEofState();
                this.readerTask = this.executor.submit(this.readerLoop);
            }
            catch (RejectedExecutionException e) {
                // After shutdown() the executor refuses the task, so started is reset and the
                // mediator reports itself as stopped.
                this.started.set(false);
                AeLogger.log.warnThrowable("AE-HandlerMediator", this.name + " start() " + this + " failed", e);
            }
        } else {
            AeLogger.log.warn("AE-HandlerMediator", this.name + " calls start()  while already started");
        }
    }

    @Override
    public void stop() {
        AeLogger.log.debug("AE-HandlerMediator", this.name + " stop() called with: ");
        // Only the call that flips started from true to false cancels the loop, and cancel(true)
        // interrupts the reader thread while it is blocked in sleep or put.
        if (this.started.compareAndSet(true, false)) {
            AeLogger.log.info("AE-HandlerMediator", this.name + " stop " + this);
            this.readerTask.cancel(true);
            this.readerTask = null;
        }
    }

    @Override
    public void shutdown() {
        // shutdownNow interrupts a running loop; any later start() call is refused with
        // RejectedExecutionException and logged.
        this.executor.shutdownNow();
        this.released = true;
    }

    @Override
    public boolean isShutdown() {
        return this.released;
    }

    /**
     * read() calls the handler with this mediator when a pipe receives the end marker, and a true
     * result clears the marker.
     */
    public void setEofHandler(ObjectPredicate eofHandler) {
        this.eofHandler = eofHandler;
    }

    @Override
    public String toString() {
        return "Mediator#" + this.name + (this.started.get() ? "#started" : "#stopped");
    }

    private static void requireNonNull(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
    }

    private static void checkPipeRegistered(Pipe<AudioBuffer>[] pipes, Pipe pipe) {
        boolean found = false;
        for (Pipe<AudioBuffer> registered : pipes) {
            if (registered != pipe) continue;
            found = true;
            break;
        }
        if (!found) {
            throw new IllegalStateException("An unknown IEffectorPipe coming!");
        }
    }

    private void checkProducerSet() {
        if (this.producer == null) {
            throw new IllegalStateException("Have you forgotten to call setProducer(AudioProducer) ?");
        }
    }
}
