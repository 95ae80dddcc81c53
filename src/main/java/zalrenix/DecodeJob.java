/*
 * Decodes the first audio track of a media source on an executor thread and writes each decoded
 * output buffer into every queue of a shared BufferQueues, tagged with channel count and sample
 * rate. The task prepares the extractor, then the codec, then loops feeding samples and draining
 * output. Between steps it checks whether pause should block it on pauseLock or an interrupt
 * should end it. Any ending runs release before onDecodeEnd, and the started flag lets only one of
 * the task and cancel do that.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 解码音频轨道并把输出数据写入 BufferQueues.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class DecodeJob
{
    /**
     * Both callbacks run on the decode worker thread, except onDecodeEnd after a cancel that lands
     * before the task starts, which runs on the cancelling thread.
     */
    public interface DecodeListener
    {
        @WorkerThread
        void onDurationReady(@NonNull DecodeJob decoder, long durationUs);

        /**
         * Always called exactly once, from the task's finally block or from cancel when the task
         * never started, even when preparation fails,
         * after every queue is closed and the extractor and codec are released.
         */
        @WorkerThread
        void onDecodeEnd(@NonNull DecodeJob decoder, boolean interrupted);
    }

    private final String name;
    private final @NonNull BufferQueues bufferQueues;
    @Nullable
    private DecodeListener listener;
    // 当前解码音频格式
    private MediaFormat audioFormat;
    private int sampleRate;
    private int channelCount;

    private final Object pauseLock = new Object();
    @GuardedBy("mJobPauseLock")
    private boolean paused;
    /**
     * Set when the worker is interrupted while checking for pauses or while enqueueing, or by
     * cancel before the task starts, then passed to onDecodeEnd.
     */
    private boolean interrupted;

    /**
     * Reused by every dequeueOutputBuffer call; handleOutputBuffer reads its size and flags before
     * the next call overwrites them.
     */
    private final MediaCodec.BufferInfo bufferInfo; // cache object
    private MediaExtractor extractor;
    private MediaCodec codec;
    private Future<Void> submittedTask;
    /**
     * Whichever of decodeTask and cancel flips this first owns cleanup and the onDecodeEnd
     * callback.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    private CodecBuffers codecBuffers;

    private volatile long durationUs;
    private volatile long sampleTimeUs;

    private DecodeJob(@NonNull BufferQueues bufferQueues, String name)
    {
        this.name = name;
        this.extractor = new MediaExtractor();
        this.bufferQueues = bufferQueues;
        bufferInfo = new MediaCodec.BufferInfo();
    }

    public DecodeJob(@NonNull String inputUrl, BufferQueues bufferQueues, String name) throws IOException
    {
        this(bufferQueues, name);
        // On failure the extractor is released and nulled before rethrowing, so a constructor that
        // throws leaves no native extractor open.
        try {
            extractor.setDataSource(inputUrl);
        } catch (IOException e) {
            extractor.release();
            extractor = null;
            throw e;
        }
    }

    public void setListener(@Nullable DecodeListener listener)
    {
        this.listener = listener;
    }

    public String getName()
    {
        return name;
    }

    private final Runnable decodeTask = () -> {
        // A repeated run, or a run after cancel claimed the flag, exits with no cleanup or
        // callback.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        try {
            if (!prepareExtractor()) {
                Logger3.error("DecodeJob", "run: prepareExtractor failed");
                return;
            }
            if (waitIfPaused()) {
                return;
            }
            if (!prepareCodec()) {
                Logger3.error("DecodeJob", "run: prepareCodec failed");
                return;
            }
            if (waitIfPaused()) {
                return;
            }
            decodeLoop();
        } finally {
            // Reached on every exit, including early returns and exceptions from codec calls, so
            // queues get end of stream even when preparation fails. After a normal decodeLoop,
            // extractor and codec are already null, so only closeAll repeats.
            release();
            Logger3.info("DecodeJob", "DecodeJob: " + this.toString() + " finished, interrupted=" + interrupted);
            if (listener != null) {
                listener.onDecodeEnd(this, interrupted);
            }
        }
    };

    public Future<Void> submit(@NonNull ExecutorService iExecutorService)
    {
        // The Future's get yields null on success; cancel reads this field, so submit must come
        // first.
        submittedTask = (Future<Void>) iExecutorService.submit(decodeTask);
        return submittedTask;
    }

    public boolean isPaused()
    {
        synchronized (pauseLock) {
            return paused;
        }
    }

    public void pause()
    {
        // Only sets the flag; the worker blocks at its next waitIfPaused check, so a step already
        // under way completes.
        synchronized (pauseLock) {
            paused = true;
        }
    }

    public void resume()
    {
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
    }

    public void cancel()
    {
        // If the task has started, the worker already set started and the CAS fails, so its
        // finally block cleans up after the interrupt. Only a task that never ran wins the CAS
        // here, and release and the callback then run on the calling thread.
        if (submittedTask.cancel(true) && started.compareAndSet(false, true)) {
            // The task never ran, so its cleanup happens here.
            interrupted = true;
            release();
            if (listener != null) {
                listener.onDecodeEnd(this, true);
            }
        }
    }

    public long getDurationUs()
    {
        return durationUs;
    }

    public long getSampleTimeUs()
    {
        return sampleTimeUs;
    }

    /**
     * Returns true when decoding must stop. An interrupt already recorded or pending ends it
     * without waiting; otherwise the worker sleeps while paused, and an interrupted wait also ends
     * it.
     */
    private boolean waitIfPaused()
    {
        if (interrupted || Thread.currentThread().isInterrupted()) {
            interrupted = true;
        } else {
            try {
                synchronized (pauseLock) {
                    while (paused) {
                        Logger3.info("DecodeJob", "waitIfPaused: wait");
                        pauseLock.wait();
                        Logger3.info("DecodeJob", "waitIfPaused: waitFinished");
                    }
                }
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Logger3.error("DecodeJob", "waitIfPaused: decodeJob is interrupted");
        }
        return interrupted;
    }

    /**
     * Picks only the first track whose MIME type starts with audio, because audioFormat is
     * non-null after that, and reports its duration once. With no audio track it returns false.
     */
    private boolean prepareExtractor()
    {
        boolean success = false;
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            if (audioFormat == null && format.getString(MediaFormat.KEY_MIME).startsWith("audio")) {
                audioFormat = format;
                extractor.selectTrack(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = format.getLong(MediaFormat.KEY_DURATION);
                }
                if (listener != null) {
                    listener.onDurationReady(this, durationUs);
                }
            }
        }
        success = audioFormat != null;
        return success;
    }

    /**
     * If decoder creation fails, it returns false with codec null. If configure fails, codec
     * exists and the task's release stops and frees it.
     */
    private boolean prepareCodec()
    {
        boolean success = false;
        boolean configuredCodec = false;
        String codecMimeType = audioFormat.getString(MediaFormat.KEY_MIME);

        // create codec
        try {
            codec = MediaCodec.createDecoderByType(codecMimeType);
        } catch (IOException e) {
            Log.e("DecodeJob", "prepareCodec: failed", e);
            return success;
        }
        codecBuffers = new CodecBuffers(codec);

        try {
            codec.configure(audioFormat, null, null, 0);
            configuredCodec = true;
        } catch (IllegalArgumentException | IllegalStateException | MediaCodec.CryptoException e) {
            Log.e("DecodeJob", "prepareCodec: failed", e);
        }

        if (configuredCodec) {
            success = true;
        }
        return success;
    }

    private void decodeLoop()
    {
        // The codec must be running before refreshBuffers, since on the array path the buffer
        // arrays are read from it.
        codec.start();
        codecBuffers.refreshBuffers();

        applyFormat(audioFormat);

        boolean inputInterrupted = false;
        interrupted = false;

        // Each pass checks for pause or interrupt, feeds at most one sample, then handles at most
        // one output event, until told to stop.
        while (true) {
            if (waitIfPaused()) { // 被打断后退出循环
                interrupted = true;
                break;
            }
            if (!inputInterrupted) {
                // The timeout is 1000 µs, so this waits up to 1 ms; a negative index gives a null
                // buffer, and input is skipped this pass.
                int inputBufIndex = codec.dequeueInputBuffer(1000);
                ByteBuffer inputBuffer = null;
                if ((inputBuffer = codecBuffers.getInputBuffer(codec, inputBufIndex)) != null) {
                    // 把音频数据拷贝到inputBuffer
                    int sampleSize = extractor.readSampleData(inputBuffer, 0);
                    long presentationTimeUs = extractor.getSampleTime();

                    // A size of zero or less ends input: one empty END_OF_STREAM buffer is queued
                    // and no more input is sent, while output drains until the codec passes the
                    // flag on.
                    inputInterrupted = sampleSize <= 0;
                    if (!inputInterrupted) {
                        codec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, 0);
                        extractor.advance();
                        sampleTimeUs = presentationTimeUs;
                    } else {
                        inputBuffer.clear();
                        codec.queueInputBuffer(inputBufIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sampleTimeUs = durationUs;
                    }
                }
            }
            int outputBufIndex = codec.dequeueOutputBuffer(this.bufferInfo, 1000);
            if (handleOutputBuffer(outputBufIndex)) {
                break;
            }
        }
        // The listener is called only from the task's finally block, not here.
        release();   // 只清理资源 不回调
        Log.i("DecodeJob", "Play end");
    }

    /**
     * Returns true when the loop must stop: an output buffer carrying END_OF_STREAM, or an
     * interrupted enqueue.
     */
    private boolean handleOutputBuffer(int outputBufIndex)
    {
        boolean shouldStop = false;
        switch (outputBufIndex) {
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                // 替换为解码后音频的格式
                audioFormat = codec.getOutputFormat();
                // Later buffers are tagged with the decoded channel count and sample rate, which
                // can differ from the compressed track's.
                applyFormat(audioFormat);
                break;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                codecBuffers.refreshOutputBuffers();
                break;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                break;

            // outputBufIndex >= 0
            default: {
                int size = bufferInfo.size;
                ByteBuffer codecOutputBuffer;
                if ((codecOutputBuffer = codecBuffers.getOutputBuffer(codec, outputBufIndex, size)) != null) {
                    boolean eos = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    try {
                        bufferQueues.enqueueAll(codecOutputBuffer, channelCount, sampleRate);
                    } catch (InterruptedException e) {
                        // 被打断
                        interrupted = true;
                        eos = true;
                    }
                    // The buffer goes back to the codec whether or not enqueueing succeeded, so
                    // the codec can reuse it.
                    codecOutputBuffer.clear();
                    codec.releaseOutputBuffer(outputBufIndex, false);
                    if (eos) {
                        shouldStop = true;
                        Log.i("DecodeJob", "decode end");
                    }
                } else {
                    Log.e("DecodeJob", "cannot get codecOutputBuffer");
                }
                break;
            }
        }
        return shouldStop;
    }

    /**
     * Queues are closed first so readers see end of stream; extractor and codec are nulled, so
     * repeated calls skip them.
     */
    private void release()
    {
        // close queues
        if (bufferQueues != null) {
            bufferQueues.closeAll();
        }

        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
    }

    private void applyFormat(MediaFormat format)
    {
        sampleRate = format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ?
                format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;

        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        } else {
            // Without a channel count the mask decides: CHANNEL_OUT_MONO gives 1, CHANNEL_OUT_QUAD
            // gives 4, and CHANNEL_IN_STEREO, any other mask or no mask gives 2.
            int channelMask = format.containsKey(MediaFormat.KEY_CHANNEL_MASK) ?
                    format.getInteger(MediaFormat.KEY_CHANNEL_MASK) : AudioFormat.CHANNEL_IN_STEREO;
            switch (channelMask) {
                case AudioFormat.CHANNEL_IN_STEREO:
                    channelCount = 2;
                    break;
                case AudioFormat.CHANNEL_OUT_MONO:
                    channelCount = 1;
                    break;
                case AudioFormat.CHANNEL_OUT_QUAD:
                    channelCount = 4;
                    break;
                default:
                    // default 2
                    channelCount = 2;
                    break;
            }
        }
    }

    @Override
    public String toString()
    {
        return super.toString() + " " + name;
    }
}
