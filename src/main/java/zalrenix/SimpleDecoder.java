/*
 * Runs decoding on its own thread over fixed pools of input and output buffers, with all queue
 * state shared under one lock. The caller takes a free input buffer with getInput, fills it, and
 * hands it back with setInput. The decode thread wakes when an input is queued and an output
 * buffer is free, calls the subclass's decode, and queues the result for getOutput. Outputs return
 * to the pool through releaseOutputBuffer, flush recycles everything queued, and release stops and
 * joins the thread. A decode error is kept and thrown from the next getInput, setInput or
 * getOutput.
 */
package zalrenix;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.LinkedList;
import com.google.android.exoplayer2.util.Assertions;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends TimedEntry, E extends Exception> implements Decoder2<I, O, E> {
    /**
     * The one input buffer handed out by getInput and not yet returned; only one may be out at a
     * time.
     */
    private I dequeuedInputBuffer;
    private E pendingException;
    private boolean released;
    /**
     * Used as a stack: entries at indices below availableInputBufferCount are free, and buffers
     * are taken from and returned to the top.
     */
    private final I[] availableInputBuffers;
    /**
     * Counts outputs dropped since the last output was queued.
     */
    private int skippedOutputBufferCount;
    private int availableInputBufferCount;
    private final O[] availableOutputBuffers;
    private int availableOutputBufferCount;
    private final LinkedList<I> queuedInputBuffers = new LinkedList<>();
    private final LinkedList<O> queuedOutputBuffers = new LinkedList<>();
    private final Object lock = new Object();
    /**
     * Set by flush and consumed by the decode thread. That thread passes it once to decode as the
     * reset argument and discards any output it finishes while the flag is set.
     */
    private boolean flushed;
    private final Thread decodingThread = new Thread() {
        @Override // java.lang.Thread, java.lang.Runnable
        public void run() {
            SimpleDecoder.this.runDecodeLoop();
        }
    };

    protected abstract E decode(I i, O o, boolean z);

    protected abstract I createInputBuffer();

    protected abstract O createOutputBuffer();

    /**
     * Filling the arrays in place calls the subclass factories before the subclass's own field
     * initializers have run. The decode thread starts last and waits until input arrives.
     */
    protected SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int i2 = 0; i2 < this.availableOutputBufferCount; i2++) {
            this.availableOutputBuffers[i2] = createOutputBuffer();
        }
        this.decodingThread.start();
    }

    protected final void setInitialInputBufferSize(int size) {
        // Allowed only while every input buffer is in the pool, that is, before any has been
        // taken.
        Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (I inputBuffer : this.availableInputBuffers) {
            inputBuffer.ensureSpaceForWrite(size);
        }
    }

    @Override // zalrenix.Decoder2
    public final I getInput() throws E {
        I i;
        synchronized (this.lock) {
            maybeThrowException();
            Assertions.checkState(this.dequeuedInputBuffer == null);
            // An empty pool yields null rather than blocking.
            if (this.availableInputBufferCount == 0) {
                i = null;
            } else {
                I[] iArr = this.availableInputBuffers;
                int i2 = this.availableInputBufferCount - 1;
                this.availableInputBufferCount = i2;
                i = iArr[i2];
            }
            this.dequeuedInputBuffer = i;
            return i;
        }
    }

    @Override // zalrenix.Decoder2
    public final void setInput(I inputBuffer) throws E {
        synchronized (this.lock) {
            maybeThrowException();
            // Accepts only the buffer most recently returned by getInput.
            Assertions.checkArgument(inputBuffer == this.dequeuedInputBuffer);
            this.queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            this.dequeuedInputBuffer = null;
        }
    }

    @Override // zalrenix.Decoder2
    public final O getOutput() throws E {
        O removeFirst;
        synchronized (this.lock) {
            maybeThrowException();
            removeFirst = this.queuedOutputBuffers.isEmpty() ? null : this.queuedOutputBuffers.removeFirst();
        }
        return removeFirst;
    }

    /**
     * Wakes the decode thread, which may be waiting for a free output buffer.
     */
    protected void releaseOutputBuffer(O outputBuffer) {
        synchronized (this.lock) {
            recycleOutputBuffer(outputBuffer);
            maybeNotifyDecodeLoop();
        }
    }

    // Not part of Decoder2; start() is left to subclasses.
    public final void flush() {
        synchronized (this.lock) {
            // A buffer already taken by the decode thread is not recalled here; the flag makes
            // that thread discard its output when it finishes.
            this.flushed = true;
            this.skippedOutputBufferCount = 0;
            if (this.dequeuedInputBuffer != null) {
                recycleInputBuffer(this.dequeuedInputBuffer);
                this.dequeuedInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                recycleInputBuffer(this.queuedInputBuffers.removeFirst());
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                recycleOutputBuffer(this.queuedOutputBuffers.removeFirst());
            }
        }
    }

    @Override // zalrenix.Decoder2
    public void release() {
        synchronized (this.lock) {
            this.released = true;
            // Wakes a waiting decode thread, which sees released and ends, and join then waits for
            // it. If a decode is in progress, release blocks until that decode returns.
            this.lock.notify();
        }
        try {
            this.decodingThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt status so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    private void maybeThrowException() throws E {
        if (this.pendingException != null) {
            throw this.pendingException;
        }
    }

    private void maybeNotifyDecodeLoop() {
        if (canDecode()) {
            this.lock.notify();
        }
    }

    private void runDecodeLoop() {
        try {
            while (decodeBuffer()) {
                // Keep decoding until released or a decode error is pending.
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean decodeBuffer() throws InterruptedException {
        I dequeuedInputBuffer;
        O dequeuedOutputBuffer;
        boolean resetDecoder;
        synchronized (this.lock) {
            // The loop guards against spurious wakeups; decoding needs both a queued input and a
            // free output.
            while (!this.released && !canDecode()) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            dequeuedInputBuffer = this.queuedInputBuffers.removeFirst();
            O[] oArr = this.availableOutputBuffers;
            int i = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = i;
            dequeuedOutputBuffer = oArr[i];
            // Read and cleared under the lock, so only one decode after a flush sees the reset.
            resetDecoder = this.flushed;
            this.flushed = false;
        }
        // End-of-stream input is not passed to decode; its output only gets the flag and is then
        // handled like any other output.
        if (dequeuedInputBuffer.isEndOfStream()) {
            dequeuedOutputBuffer.addFlag(4);
        } else {
            if (dequeuedInputBuffer.isDecodeOnly()) {
                dequeuedOutputBuffer.addFlag(Integer.MIN_VALUE);
            }
            // decode runs outside the lock so that callers can keep queueing meanwhile. A non-null
            // result ends the thread, and the stored exception reaches the caller on its next
            // call.
            this.pendingException = decode(dequeuedInputBuffer, dequeuedOutputBuffer, resetDecoder);
            if (this.pendingException != null) {
                synchronized (this.lock) {
                    return false;
                }
            }
        }
        synchronized (this.lock) {
            // A flush during decode makes this output stale, so it goes back to the pool without
            // being queued.
            if (this.flushed) {
                recycleOutputBuffer(dequeuedOutputBuffer);
            } else if (dequeuedOutputBuffer.isDecodeOnly()) {
                this.skippedOutputBufferCount++;
                recycleOutputBuffer(dequeuedOutputBuffer);
            } else {
                // The queued output records how many outputs were skipped before it; for example,
                // two skipped and then one kept sets durationIndex to 2 and resets the count to 0.
                dequeuedOutputBuffer.durationIndex = this.skippedOutputBufferCount;
                this.skippedOutputBufferCount = 0;
                this.queuedOutputBuffers.addLast(dequeuedOutputBuffer);
            }
            // The input is recycled on every path that reaches here, after its output has been
            // handled.
            recycleInputBuffer(dequeuedInputBuffer);
        }
        return true;
    }

    private boolean canDecode() {
        return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
    }

    /**
     * Clears the buffer before pushing it back; every caller here holds the lock.
     */
    private void recycleInputBuffer(I inputBuffer) {
        inputBuffer.clear();
        I[] iArr = this.availableInputBuffers;
        int i = this.availableInputBufferCount;
        this.availableInputBufferCount = i + 1;
        iArr[i] = inputBuffer;
    }

    private void recycleOutputBuffer(O outputBuffer) {
        outputBuffer.clear();
        O[] oArr = this.availableOutputBuffers;
        int i = this.availableOutputBufferCount;
        this.availableOutputBufferCount = i + 1;
        oArr[i] = outputBuffer;
    }
}
