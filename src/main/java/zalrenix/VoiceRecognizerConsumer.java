/*
 * Feeds pushed audio to the singleton VoiceRecognizerEngine and passes its recognition results on
 * to a RecognizeListener. push() hands each buffer to a single worker thread. There, a
 * RecognizeTask collects bytes into a 4096-byte block, converts each full block to 16000 Hz and
 * feeds it to the engine; if the previous task is still busy after 2 ms, the buffer is dropped and
 * counted. The engine reports back through VoiceRecordCallback: its state updates decide whether
 * push() accepts audio, and its results get timestamps shifted to account for the dropped buffers.
 * A read/write lock lets push, the tasks and the callbacks run together, while startRecognize,
 * stopRecognize and reset shut them out; the read-side calls use tryLock and skip their work
 * instead of waiting.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qq.wx.voice.data.recognizer.VoiceRecordState;
import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.effect.impl.KalaResample;

import java.io.EOFException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class VoiceRecognizerConsumer extends AbstractAudioNode {
    /**
     * Counts the buffers dropped since the engine last reported Recording, and is used to shift
     * timestamps.
     */
    private final AtomicInteger dropCount = new AtomicInteger(0);
    /**
     * Holds raw input until the next buffer would not fit, then is converted and emptied; only the
     * single worker thread touches it.
     */
    private final ByteBuffer inputBuffer = ByteBuffer.allocate(4096);
    /**
     * Receives the converted bytes that are fed to the engine.
     */
    private final byte[] outputBuffer = new byte[4096];
    private String resourcePath;
    private final ObjectPool<AudioBuffer> bufferPool;
    private final VoiceRecordCallback stateListener;
    private final KalaResample resampler;
    /**
     * The length in seconds of one buffer of pcmFormat.bufferSize bytes, added once for each
     * dropped buffer.
     */
    private double frameDurationSec;
    private final ReentrantReadWriteLock.ReadLock readLock;
    private final ReentrantReadWriteLock.WriteLock writeLock;
    private ExecutorService executor;
    /**
     * The last state the engine reported; push() forwards audio only in Recording or Complete.
     */
    private volatile VoiceRecordState recordState;
    /**
     * The last submitted task; push() waits briefly on it before submitting the next one.
     */
    private Future<Integer> recognizeFuture;
    private RecognizeListener recognizeListener;
    private boolean recognizing;
    /**
     * The latest unfinished result, which stopRecognize() delivers as finished if no finished
     * result came after it.
     */
    private VoiceRecognizeResult pendingResult;

    public static interface RecognizeListener {
        void onStateChanged(int state);

        void onResult(RecognizeResult result);
    }

    public static final class RecognizeResult {
        public String text;
        public int startTimeMs;
        public int endTimeMs;
        public boolean finished;
        public boolean sentenceEnd;

        public RecognizeResult(String text, int startTimeMs, int endTimeMs, boolean finished, boolean sentenceEnd) {
            this.text = text;
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.finished = finished;
            this.sentenceEnd = sentenceEnd;
        }
    }

    public VoiceRecognizerConsumer(@NonNull Context context, @NonNull String resourcePath, @NonNull PCMFormat pcmFormat, @NonNull ObjectPool<AudioBuffer> bufferPool) {
        this.resourcePath = resourcePath;
        this.bufferPool = bufferPool;
        this.stateListener = new VoiceRecordCallback();
        this.resampler = new KalaResample(pcmFormat.getChannelCount(), pcmFormat.sampleRate, 16000, 4096, 4096);
        this.resampler.enable(true);
        // bytesToTime gives microseconds for one bufferSize-byte buffer, and dividing by 1,000,000
        // turns that into seconds.
        this.frameDurationSec = AudioUtils.bytesToTime(pcmFormat.sampleRate, pcmFormat.getChannelCount(), pcmFormat.getBitDepth(), pcmFormat.bufferSize, TimeUnit.MICROSECONDS) / 1000000.0;
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.initEngine(context);
        this.executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "VoiceRecognizer"));
    }

    @Override
    public void push(@NonNull Object producer, @NonNull AudioBuffer buffer) throws IllegalStateException, EOFException {
        // The whole buffer is skipped while a writer holds the lock.
        if (this.readLock.tryLock()) {
            try {
                // Audio is forwarded only when the inherited running flag is set and the engine
                // state allows it.
                if (this.running && (this.recordState == VoiceRecordState.Recording || this.recordState == VoiceRecordState.Complete)) {
                    if (this.recognizeFuture != null) {
                        try {
                            // Waits at most 2 ms for the previous frame to finish.
                            this.recognizeFuture.get(2L, TimeUnit.MILLISECONDS);
                        }
                        catch (ExecutionException e) {
                            AeLogger.log.errorThrowable("AE-WXVoiceRecognizerConsumer", "callable execution failed, ", e);
                        }
                        catch (TimeoutException e) {
                            AeLogger.log.warn("AE-WXVoiceRecognizerConsumer", "drop buffer, total drop " + this.dropCount.addAndGet(1));
                            this.bufferPool.recycle(buffer);
                            return;
                        }
                        catch (InterruptedException e) {
                            AeLogger.log.debugThrowable("AE-WXVoiceRecognizerConsumer", "callable execution interrupted, ", e);
                        }
                        catch (CancellationException ignored) {
                        }
                    }
                    // The task takes over the buffer and recycles it.
                    this.recognizeFuture = this.executor.submit(new RecognizeTask(buffer));
                }
            }
            finally {
                this.readLock.unlock();
            }
        }
    }

    @Override
    public void reset() {
        // Holds the write lock so that no task or callback runs while the engine singleton is
        // released and the worker is shut down; any later submission from push() is refused by the
        // executor.
        this.writeLock.lock();
        try {
            VoiceRecognizerEngine.getInstance().release();
            this.executor.shutdown();
        }
        finally {
            this.writeLock.unlock();
        }
    }

    public boolean startRecognize() {
        boolean success;
        this.writeLock.lock();
        try {
            // The engine's start() returns 0 on success.
            success = VoiceRecognizerEngine.getInstance().start() == 0;
            AeLogger.log.info("AE-WXVoiceRecognizerConsumer", "startRecognize() success " + success);
            this.recognizing = success;
        }
        finally {
            this.writeLock.unlock();
        }
        return success;
    }

    public boolean stopRecognize() {
        boolean success;
        this.writeLock.lock();
        try {
            if (this.recognizeFuture != null) {
                // Cancels the last task with interruption so no more audio is fed while stopping.
                this.recognizeFuture.cancel(true);
                this.recognizeFuture = null;
            }
            success = VoiceRecognizerEngine.getInstance().stop() == 0;
            AeLogger.log.info("AE-WXVoiceRecognizerConsumer", "stopRecognize() success " + success);
            this.recognizing = !success;
            VoiceRecognizeResult result = this.pendingResult;
            RecognizeListener listener = this.recognizeListener;
            // The engine's own result object is marked finished, and its times go through the same
            // drop-count shift as live results.
            if (listener != null && result != null) {
                // deliver the last partial result as finished
                result.finished = true;
                listener.onResult(new RecognizeResult(result.text, this.toTimestampMs(result.startTimeMs), this.toTimestampMs(result.endTimeMs), result.finished, result.sentenceEnd));
            }
            this.pendingResult = null;
        }
        finally {
            this.writeLock.unlock();
        }
        return success;
    }

    public void setGain(int gain) {
        VoiceRecognizerEngine.getInstance().setGain(gain);
    }

    public void setListener(RecognizeListener listener) {
        this.recognizeListener = listener;
    }

    private void initEngine(Context context) {
        // Sets up the engine singleton before init: result callback, 500 ms silence timeout, voice
        // activity detection, punctuation, and a gain of 1.
        VoiceRecognizerEngine.getInstance().setRecognizeListener(this.stateListener);
        VoiceRecognizerEngine.getInstance().setSilenceTimeoutMs(500);
        VoiceRecognizerEngine.getInstance().setVadEnabled(true);
        VoiceRecognizerEngine.getInstance().setPunctuationEnabled(true);
        VoiceRecognizerEngine.getInstance().setGain(1);
        // Starts as Canceled so push() ignores audio until the engine reports Recording or
        // Complete.
        this.recordState = VoiceRecordState.Canceled;
        int ret = VoiceRecognizerEngine.getInstance().init(context, this.resourcePath);
        // A negative init result is only logged, and construction still finishes.
        if (ret < 0) {
            AeLogger.log.error("AE-WXVoiceRecognizerConsumer", "VoiceRecognizer init failed ret value = " + ret);
        }
    }

    // shifts the recognizer time by the duration of the dropped buffers and converts it to milliseconds
    private int toTimestampMs(double time) {
        // The value is rounded half up by adding 0.5 before the int cast: with frameDurationSec
        // 0.02, dropCount 3 and time 1.5, (0.06 + 1.5) × 1000 + 0.5 = 1560.5, which becomes 1560.
        return (int)((this.frameDurationSec * (double)this.dropCount.get() + time) * 1000.0 + 0.5);
    }

    class RecognizeTask
    implements Callable {
        private AudioBuffer buffer;

        public RecognizeTask(AudioBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public Object call() throws Exception {
            return this.processFrame();
        }

        public Integer processFrame() throws Exception {
            int ret = 0;
            // Returns -1 when a writer holds the lock.
            if (VoiceRecognizerConsumer.this.readLock.tryLock()) {
                try {
                    if (this.buffer != null) {
                        if (this.buffer.length > 0) {
                            // The strict < keeps each block under 4096 bytes. At position 3800, a
                            // 400-byte buffer would make 4200, so the 3800 bytes already held are
                            // converted and fed, and the new 400 bytes start the next block.
                            if (VoiceRecognizerConsumer.this.inputBuffer.position() + this.buffer.length < VoiceRecognizerConsumer.this.inputBuffer.capacity()) {
                                VoiceRecognizerConsumer.this.inputBuffer.put(this.buffer.data, 0, this.buffer.length);
                            } else {
                                // input buffer full: resample the collected data and feed it to the recognizer
                                int decimatedSize = VoiceRecognizerConsumer.this.resampler.process(VoiceRecognizerConsumer.this.inputBuffer.array(), VoiceRecognizerConsumer.this.inputBuffer.position(), VoiceRecognizerConsumer.this.outputBuffer);
                                if (decimatedSize > 0) {
                                    ret = VoiceRecognizerEngine.getInstance().feed(VoiceRecognizerConsumer.this.outputBuffer, 0, decimatedSize, false);
                                } else {
                                    AeLogger.log.error("AE-WXVoiceRecognizerConsumer", "KalaResample.process() fail, ret = " + decimatedSize);
                                }
                                ((Buffer) VoiceRecognizerConsumer.this.inputBuffer).clear();
                                // A buffer longer than 4096 bytes makes this put throw
                                // BufferOverflowException.
                                VoiceRecognizerConsumer.this.inputBuffer.put(this.buffer.data, 0, this.buffer.length);
                            }
                        }
                        // The buffer is recycled right away because its bytes were already copied
                        // into inputBuffer.
                        VoiceRecognizerConsumer.this.bufferPool.recycle(this.buffer);
                    } else {
                        // A null buffer sends an end-of-input call with no data.
                        ret = VoiceRecognizerEngine.getInstance().feed(null, 0, 0, true);
                    }
                    Integer n = ret;
                    return n;
                }
                finally {
                    VoiceRecognizerConsumer.this.readLock.unlock();
                }
            }
            return -1;
        }
    }

    class VoiceRecordCallback
    implements VoiceRecognizeListener {
        private VoiceRecordCallback() {
        }

        @Override
        public void onRecognizeResult(VoiceRecognizeResult result) {
            // Results that arrive while a writer holds the lock are dropped.
            if (VoiceRecognizerConsumer.this.readLock.tryLock()) {
                try {
                    RecognizeListener listener = VoiceRecognizerConsumer.this.recognizeListener;
                    // A finished result clears the pending one; an unfinished result is kept so
                    // stopRecognize() can finish it.
                    if (result.finished) {
                        VoiceRecognizerConsumer.this.pendingResult = null;
                    } else {
                        VoiceRecognizerConsumer.this.pendingResult = result;
                    }
                    if (listener != null) {
                        listener.onResult(new RecognizeResult(result.text, toTimestampMs(result.startTimeMs), toTimestampMs(result.endTimeMs), result.finished, result.sentenceEnd));
                    }
                }
                finally {
                    VoiceRecognizerConsumer.this.readLock.unlock();
                }
            }
        }

        @Override
        public void onError(int errCode) {
            AeLogger.log.error("AE-WXVoiceRecognizerConsumer", "VoiceRecognizer onGetError code = " + errCode);
        }

        @Override
        public void onAudioPower(int audioPower) {
        }

        @Override
        public void onVoiceRecordState(VoiceRecordState state) {
            RecognizeListener listener;
            // The state is stored before any listener check, so push() sees the new state even
            // when no listener is set.
            VoiceRecognizerConsumer.this.recordState = state;
            int intState = -1;
            // Start maps to 1, Recording to 2 and Canceled to 0; any other state, Complete
            // included, stays -1 and is not reported to the listener.
            switch (state) {
                case Start: {
                    intState = 1;
                    break;
                }
                case Recording: {
                    intState = 2;
                    // Entering Recording restarts the drop count that toTimestampMs adds to each
                    // timestamp.
                    VoiceRecognizerConsumer.this.dropCount.set(0);
                    break;
                }
                case Canceled: {
                    intState = 0;
                }
            }
            if ((listener = VoiceRecognizerConsumer.this.recognizeListener) != null && intState >= 0) {
                listener.onStateChanged(intState);
            }
            AeLogger.log.info("AE-WXVoiceRecognizerConsumer", "onGetVoiceRecordState " + state.name());
        }
    }
}
