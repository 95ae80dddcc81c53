/*
 * Decodes the first audio track of a file to PCM with the platform MediaExtractor and MediaCodec,
 * and hands it out in fixed-size chunks through read. Decoding is pull-driven: read asks
 * DecodeBuffer for data, DecodeBuffer dequeues a codec output buffer, and only when no output is
 * ready are more compressed samples fed from the extractor. A drained output buffer goes back to
 * the codec before the next one is taken. Outside NORMAL mode the extractor rewinds to the start
 * at end of file, so the stream does not end. read, seek and release lock the instance, so seek
 * and release can run between the steps of a read.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.logic.producer.FileProducer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

@TargetApi(16)
public class MediaDecoderPCMSource implements FileProducer {
    /**
     * Set only in NORMAL mode when read reaches the end. It makes isCancelled true, so later reads
     * return -1 until seek clears it.
     */
    private volatile boolean eofReached = false;
    /**
     * Set under the instance lock by release. After that, reads return -1 and seek returns false.
     */
    private volatile boolean released;

    private final MediaExtractor extractor;
    private final MediaCodec codec;
    /**
     * Called with this instance after a read that marks its carrier as last.
     */
    private volatile ObjectPredicate eofListener;

    /**
     * Number of bytes one read call fills: frame size times the bufferSize passed to the
     * constructor.
     */
    private final int chunkBytes;
    /**
     * Holds the codec output buffer being drained. Its info also receives the metadata of each
     * dequeue.
     */
    private final DecodeBuffer outputBuffer;
    private final MediaCodecBuffers codecBuffers;

    private final PCMFormat format;

    private final String path;
    private final MediaFormat mediaFormat;
    /**
     * Volatile so that a setMode call from another thread is seen by feedInput and read.
     */
    private volatile FileProducer.Mode mode;

    private final long durationUs;
    private final OverrunMonitor readWatchdog;


    public MediaDecoderPCMSource(
            @NonNull String path,
            long start,
            Mode mode,
            int bufferSize
    ) throws IOException, IllegalArgumentException {
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("MediaDecoderPCMSource chunkSize can not be 0 or negative");
        }
        this.outputBuffer = new DecodeBuffer();
        this.format = new PCMFormat();
        this.mode = mode;

        // 1.读入文件，选择音轨
        extractor = new MediaExtractor();
        extractor.setDataSource(path);

        // Has to run before createCodec, which reads the mediaFormat field.
        mediaFormat = selectAudioTrack(start);
        if (mediaFormat == null) {
            extractor.release();
            throw new IOException("no audio track found in given file:" + path);
        }

        if (mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
            durationUs = mediaFormat.getLong(MediaFormat.KEY_DURATION);
        } else {
            // Stays 0 when the track format has no duration.
            durationUs = 0L;
        }

        // 2.准备解码器
        codec = createCodec();
        codecBuffers = new MediaCodecBuffers(codec);

        // 3.根据配置的解码格式启动解码器
        startCodec();

        // Derived only after startCodec. Its first fetch applies any output format change that the
        // codec reports before its first decoded buffer, so the frame size matches the decoded
        // PCM. Example: a frame size of 4 with bufferSize 1024 gives 4096.
        this.chunkBytes = format.getFrameSize() * bufferSize;
        this.path = path;

        // The time one chunk lasts at the current sample rate, in nanoseconds. This is the budget
        // given to the monitor, whose callback logs a warning with the actual and expected times.
        long readTimeout = AudioUtils.bytesToTime(
                format.sampleRate,
                format.getFrameSize(),
                format.getChannelCount(),
                chunkBytes,
                TimeUnit.NANOSECONDS
        );

        readWatchdog = new OverrunMonitor(readTimeout, (callCount, overrunCount, actual, expected, frameState) ->
                AeLogger.log.warn("AE-MediaDecoder", "read() AE-TOO-SLOW " + actual +
                        " > " + expected + " " + this + " " + frameState)
        );
    }

    /**
     * Picks the first track whose MIME type starts with "audio" and seeks it to start, given in
     * microseconds. SEEK_TO_CLOSEST_SYNC can land off the exact time. Returns null when no track
     * matches.
     */
    private MediaFormat selectAudioTrack(long start) {
        final int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            if (format.getString(MediaFormat.KEY_MIME).startsWith("audio")) {
                extractor.selectTrack(i);
                extractor.seekTo(start, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                return format;
            }
        }
        return null;
    }

    @NonNull
    private MediaCodec createCodec() throws IOException {
        final MediaCodec codec = MediaCodec.createDecoderByType(mediaFormat.getString(MediaFormat.KEY_MIME));

        try {
            codec.configure(mediaFormat, null, null, 0);
            return codec;
        } catch (IllegalArgumentException | IllegalStateException | MediaCodec.CryptoException e) {
            AeLogger.log.errorThrowable("AE-MediaDecoder", "prepareCodec: failed", e);
            codec.release();
            extractor.release();
            throw new IOException("prepareCodec: failed", e);
        }
    }


    @Override
    @NonNull
    public String getFilePath() {
        return path;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    @NonNull
    public PCMFormat getFormat() {
        return format;
    }

    /**
     * The sample rate falls back to 44100 when absent. A channel mask is used as given. Without
     * one, mono is chosen only when the channel count is present and equals 1, and stereo in every
     * other case, including a missing count.
     */
    private void updateFormat(MediaFormat outputFormat) {
        if (outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            this.format.sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        } else {
            this.format.sampleRate = 44100;
        }

        int channelMask;
        if (outputFormat.containsKey(MediaFormat.KEY_CHANNEL_MASK)) {
            channelMask = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_MASK);
        } else {
            channelMask = (outputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT) &&
                    outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        }

        this.format.channelConfig = channelMask;
    }

    private void startCodec() {
        codec.start();
        codecBuffers.refreshBuffers();

        // The input track format seeds the sample rate and channels. The fetch then primes the
        // first decoded buffer and can overwrite them from the codec's output format.
        updateFormat(mediaFormat);
        outputBuffer.fetch();
    }

    /**
     * Fills each free codec input buffer with one extractor sample, without waiting (timeout 0).
     * Stops when no input buffer is obtained, or when reading is done.
     */
    private void feedInput() {
        while (!isReadDone()) {
            final int index = codec.dequeueInputBuffer(0L);
            ByteBuffer inputBuf = codecBuffers.getInputBuffer(index);
            if (inputBuf == null) {
                break;
            }

            int readSize = extractor.readSampleData(inputBuf, 0);
            if (readSize < 0) {
                AeLogger.log.info("AE-MediaDecoder", "file read complete. mode:" + mode);
                // In NORMAL mode an empty buffer with the end-of-stream flag is queued, so the
                // codec drains and flags its last output buffer.
                if (mode == Mode.NORMAL) {
                    inputBuf.clear();
                    codec.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    return;
                }
                // 循环模式：回到文件开头继续读取
                extractor.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                readSize = extractor.readSampleData(inputBuf, 0);
            }

            long sampleTime = extractor.getSampleTime();
            codec.queueInputBuffer(index, 0, readSize, sampleTime, 0);
            // Advancing after the queue makes the next readSampleData return the following sample.
            extractor.advance();
        }
    }

    /**
     * Loops until it holds a decoded buffer or reading is done, waiting up to 500 microseconds per
     * dequeue. Buffer and format change notices are handled and then retried. When no output is
     * ready, input is fed; this is the only caller of feedInput, so input moves only as output is
     * requested. If the loop ends without data, output keeps its earlier fields.
     */
    private void fetchOutput(@NonNull DecodeBuffer output) {
        System.nanoTime();

        while (!isReadDone()) {
            int bufferIndex = codec.dequeueOutputBuffer(outputBuffer.info, 500);
            if (bufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                //内部buff被改变
                codecBuffers.refreshOutputBuffers();
                continue;
            } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                updateFormat(codec.getOutputFormat());
                continue;
            } else if (bufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                feedInput();
                if (isReadDone()) {
                    AeLogger.log.error("AE-MediaDecoder", "quit read when Eos or interrupt");
                    break;
                }
                continue;
            }
            ByteBuffer data = codecBuffers.getOutputBuffer(bufferIndex, outputBuffer.info);
            if (data == null) {
                AeLogger.log.error("AE-MediaDecoder", "cannot get codecOutputBuffer");
                continue;
            }
            // The caller now owns this codec buffer until releaseOutput hands it back by index.
            output.data = data;
            output.bufferIndex = bufferIndex;
            return;
        }
    }

    /**
     * @return 是否中途退出读取数据
     */
    private boolean isCancelled() {
        // Unlike isReadDone, this ignores the end-of-stream flag, so read can still drain an
        // end-of-stream buffer that is already held.
        return eofReached || released || Thread.currentThread().isInterrupted();
    }

    private boolean isReadDone() {
        // Also true once the end-of-stream output buffer has been dequeued, which stops both
        // feeding and dequeuing.
        return (outputBuffer.isEndOfStream() || eofReached || released || Thread.currentThread().isInterrupted());
    }

    /**
     * Clearing info.flags also clears the end-of-stream marker. After the last buffer is recycled,
     * only eofReached stops further NORMAL-mode reads. A negative index means there is no codec
     * buffer to return.
     */
    private void releaseOutput(@NonNull DecodeBuffer output) {
        output.data.clear();
        output.info.flags = 0;
        output.info.size = 0;
        output.info.offset = 0;
        output.info.presentationTimeUs = 0L;
        if (output.bufferIndex >= 0) {
            codec.releaseOutputBuffer(output.bufferIndex, false /*render*/);
        }
    }

    /**
     * Read from {@link DecodeBuffer} into given carrier, if step into next cached buffer,
     * release it by calling {@link MediaCodec#releaseOutputBuffer(int, boolean)}.
     * @param carrier carrier
     * @return total bytes read
     */
    @Override
    public int read(@NonNull AudioBuffer carrier) {
        // The carrier must be able to hold a whole chunk, and its offset plus length must fit in
        // its capacity.
        if (carrier.capacity < chunkBytes || carrier.offset + carrier.length > carrier.capacity) {
            throw new IndexOutOfBoundsException(
                    "offset( " + carrier.offset + ") + len(" +
                            carrier.length + ") = " + (carrier.offset + carrier.length) +
                            " exceeded array length " + carrier.capacity
            );
        } else if (isCancelled()) {
            return -1;
        }

        // Each call aims at exactly chunkBytes. isLast is set again only when the end is reached.
        carrier.length = chunkBytes;
        carrier.isLast = false;

        int offset = carrier.offset;
        int left = carrier.length;
        final int atReadSubjectSize = chunkBytes;

        this.readWatchdog.onFrameStart();
        while (left > 0) {
            // The lock is taken for each step rather than for the whole call, so seek or release
            // can run in between. Each step checks isCancelled again.
            synchronized (this) {
                if (isCancelled()) {
                    return -1;
                }
                outputBuffer.fetch();
                // No data and no end-of-stream means fetchOutput stopped because reading was
                // cancelled.
                if (outputBuffer.data == null && !outputBuffer.isEndOfStream()) {
                    return -1;
                }
                // Overwritten on each step, so after a read that spans several buffers it holds
                // the timestamp of the last buffer used.
                carrier.sampleTimeUs = outputBuffer.info.presentationTimeUs;
                if (outputBuffer.hasData()) {
                    // Copies the smaller of what the buffer has left and what the chunk still
                    // needs. Example: with 3000 bytes remaining and 4096 left, 3000 are copied and
                    // 1096 are taken from the next buffer.
                    int needSize = Math.min(outputBuffer.data.remaining(), left);
                    outputBuffer.data.get(carrier.data, offset, needSize);

                    offset += needSize;
                    left -= needSize;
                }
                if (outputBuffer.isEndOfStream() && !outputBuffer.hasData()) {
                    //已到EOF
                    if (mode == Mode.NORMAL) {
                        carrier.isLast = true;
                        eofReached = true;
                    }
                    outputBuffer.recycleIfEmpty();
                    break;
                } else {
                    outputBuffer.recycleIfEmpty();
                }
            }
        }
        this.readWatchdog.onFrameEnd();

        // Zero-fills the unfilled tail, so a read that completes covers chunkBytes bytes.
        if (left != 0) {
            //fill 0;
            AudioUtils.fill(carrier.data, offset, left, (byte) 0);
        }

        if (carrier.isLast) {
            // Read once into a local, so a concurrent change cannot clear it between the check and
            // the call.
            final ObjectPredicate listener = this.eofListener;
            if (listener != null) {
                listener.test(this);
            }
        }

        // Example: with chunkBytes 4096 and the stream ending after 1000 bytes, left is 3096. The
        // tail is zeroed, isLast is set in NORMAL mode, and 1000 is returned.
        return atReadSubjectSize - left;
    }

    @Override
    public boolean seek(long time) {
        // Negative times are clamped to 0.
        if (0 > time) time = 0;

        synchronized (this) {
            if (!released) {
                // The held output buffer goes back to the codec before flush, because flush
                // invalidates every dequeued buffer index. Clearing eofReached afterwards lets
                // reads resume after a NORMAL-mode end.
                outputBuffer.releaseBuffer();
                codec.flush();
                extractor.seekTo(time, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                eofReached = false;
                return true;
            } else {
                AeLogger.log.debug("AE-MediaDecoder", "seek() failed: already released");
                return false;
            }
        }
    }

    @Override
    public void release() {
        // Runs its body once. Each release has its own try, so a codec failure still lets the
        // extractor be released. reset drops the buffer reference without returning it, since the
        // codec is gone.
        synchronized (this) {
            if (!released) {
                released = true;

                try {
                    codec.release();
                } catch (Throwable e) {
                    AeLogger.log.warnThrowable("AE-MediaDecoder", "release() error occurred, e=", e);
                }

                try {
                    extractor.release();
                } catch (Throwable e) {
                    AeLogger.log.warnThrowable("AE-MediaDecoder", "release() error occurred, e=", e);
                }

                outputBuffer.reset();
            }
        }
    }

    @Override
    public boolean isReleased() {
        return this.released;
    }


    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    @NonNull
    public Mode getMode() {
        return mode;
    }

    @Override
    public String toString() {
        //noinspection StringBuilderReplaceableByString
        return new StringBuilder()
                .append("AE-MediaDecoder@").append(System.identityHashCode(this))
                .append("[").append(getPosition())
                .append("/").append(getDurationUs()).append("]")
                .append(this.isReleased() ? "#released" : "")
                .append(eofReached ? "#eofReached" : "")
                .toString();
    }

    @Override
    public long getPosition() {
        // getSampleTime gives -1 when no sample is left, so it is clamped to 0. This is the
        // extractor's read position, which runs ahead of the audio that read has delivered.
        return Math.max(extractor.getSampleTime(), 0L);
    }

    /**
     * The output buffer being drained, its codec index, and the metadata from the last dequeue.
     */
    final class DecodeBuffer {
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int bufferIndex;
        ByteBuffer data;

        public boolean hasData() {
            return data != null && data.hasRemaining();
        }

        public boolean isEndOfStream() {
            return (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
        }

        /**
         * Fetch next cached buffer.
         */
        public void fetch() {
            // Pulls a new buffer only when the current one is drained, so a partly read buffer
            // carries over into the next read call.
            if (!hasData()) {
                fetchOutput(this);
            }
        }

        /**
         * Releases the buffer once it has been fully read.
         */
        public void recycleIfEmpty() {
            if (this.data != null && !this.data.hasRemaining()) {
                releaseBuffer();
            }
        }

        public void releaseBuffer() {
            if (data != null) {
                releaseOutput(this);
                data = null;
                bufferIndex = 0;
            }
        }

        /**
         * Unlike releaseBuffer, this does not return the data to the codec. It is used after the
         * codec is released.
         */
        public void reset() {
            data = null;
            bufferIndex = -1;
        }
    }

}
