/*
 * Implements ExoPlayer's AudioProcessor for 16-bit PCM. Each input buffer is either copied
 * straight through or run through an effect processor, then scaled by a volume gain and sampled
 * for loudness. The AudioProcessor overrides delegate to the one-letter methods. Pending output is
 * a single buffer held in outputBuffer until getOutput takes it and leaves EMPTY_BUFFER behind. On
 * the effect path, processed audio returns through the AudioSource callback built during
 * configure, which copies it into the reused directBuffer. Both paths time each buffer into
 * JankyDetector, which compares the gaps between buffer arrivals with the audio each buffer holds
 * and reports the result to a listener on the main thread.
 */
package zalrenix;

import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.tencent.component.media.effect.SuperSoundWrapper;
import com.tencent.component.media.effect.VolumeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ExoAudioProcessor implements AudioProcessor {

    private static final String TAG = "IAudioPlayer_EXO";

    /**
     * Direct, native-order buffer reused for every output. It grows only when a buffer is larger
     * than its capacity. It starts as EMPTY_BUFFER, whose capacity is zero, so the first buffer
     * always allocates.
     */
    private ByteBuffer directBuffer;
    /**
     * Heap copy of the input for the effect path. It grows to the largest length seen and is
     * dropped on reset.
     */
    private byte[] tempBuffer;

    /**
     * Volatile, so a value written by setBufferProvider on one thread is seen by the thread that
     * queues input.
     */
    private volatile AudioEffectProcessor2 effect;

    /**
     * A gain of exactly 1.0f means no scaling, and applyVolumeGain then leaves the output
     * untouched.
     */
    private float volumeGain = 1.0f;
    private boolean inputEnded;

    private MediaPlayerApi.AudioBufferProvider.AudioSource bufferProvider;
    private ByteBuffer outputBuffer;

    private float speed;

    private int encoding;
    private int sampleRate;
    private int channelCount;

    private long inputBytes;
    private long outputBytes;
    /**
     * Running average of output loudness. Zero means no sample has been taken yet, which
     * checkVolume uses to pick its first weight.
     */
    private double smoothedVolumeDb;
    private long frameCounter;
    private long lastLogTime;

    public ExoAudioProcessor() {
        h();
    }

    public void setBufferProvider(MediaPlayerApi.AudioBufferProvider provider) {
        effect = (AudioEffectProcessor2) provider;
    }

    /**
     * Returns true if the sample rate, channel count or encoding differs from the stored value.
     * Only 16-bit PCM is accepted, and only when the encoding changes. Example: the first call
     * with 44100, 2 and PCM_16BIT differs from the initial zeros and returns true, and the same
     * call again returns false.
     */
    public boolean a(int sampleRate, int channelCount, int encoding) throws UnhandledAudioFormatException {
        boolean sampleRateChanged = false;
        boolean channelCountChanged = false;
        boolean encodingChanged = false;
        if (this.sampleRate != sampleRate) {
            this.sampleRate = sampleRate;
            sampleRateChanged = true;
        }
        if (this.channelCount != channelCount) {
            this.channelCount = channelCount;
            channelCountChanged = true;
        }
        if (this.encoding != encoding) {
            if (encoding != android.media.AudioFormat.ENCODING_PCM_16BIT) {
                throw new UnhandledAudioFormatException(new AudioFormat(sampleRate, channelCount, encoding));
            }

            this.encoding = encoding;
            encodingChanged = true;
        }

        // The callback is built once, on the first configure, and reads the outer fields on each
        // call, so later format changes need no new instance. configure must run before the first
        // effect-path input, because queueInput passes this object to the effect.
        if (bufferProvider == null) {
            bufferProvider = new MediaPlayerApi.AudioBufferProvider.AudioSource() {
                @Override
                public int getSampleRate() {
                    return ExoAudioProcessor.this.sampleRate;
                }

                @Override
                public int getChannelCount() {
                    return ExoAudioProcessor.this.channelCount;
                }

                @Override
                public void fillBuffer(byte[] data, int length) {
                    // Reuses directBuffer when it is large enough, and otherwise replaces it. flip
                    // then sets the limit to length, so only the copied bytes are readable.
                    if (directBuffer.capacity() < length) {
                        directBuffer = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
                    } else {
                        ((Buffer) directBuffer).clear();
                    }
                    // Timed with reuse true, so the periodic log marks effect-path buffers with
                    // "E:".
                    recordTiming(length, true);
                    directBuffer.put(data, 0, length);
                    ((Buffer) directBuffer).flip();

                    // The filled buffer becomes the pending output that getOutput hands out.
                    outputBuffer = directBuffer;
                }
            };
        }

        return sampleRateChanged || channelCountChanged || encodingChanged;
    }

    /**
     * Always active, so ExoPlayer routes every buffer through this processor.
     */
    public boolean a() {
        return true;
    }

    public int b() {
        return channelCount;
    }

    public int c() {
        return encoding;
    }

    /**
     * Empty input is ignored entirely: nothing is counted, timed or sampled.
     */
    public void a(ByteBuffer input) {
        if (input.hasRemaining()) {
            inputBytes += input.remaining();
            if (effect != null) {
                int limit = input.limit();
                // Pass-through applies only when the effect has no effect type and runs at speed
                // 1.0. directBuffer is sized by the input's limit, which is never less than its
                // remaining count, and put consumes the input in full.
                if (effect.getEffectType() == SuperSoundWrapper.EffectType.NONE &&
                        effect.getSpeed() == 1.0f) {
                    recordTiming(limit, false);
                    if (directBuffer.capacity() < limit) {
                        directBuffer = ByteBuffer.allocateDirect(limit).order(ByteOrder.nativeOrder());
                    } else {
                        ((Buffer) directBuffer).clear();
                    }
                    directBuffer.put(input); // in order not to generate new byte array
                    ((Buffer) directBuffer).flip();
                    outputBuffer = directBuffer;
                } else {
                    // Effect path: the remaining bytes are copied into tempBuffer for
                    // processAudio, and the processed audio comes back through
                    // bufferProvider.fillBuffer, which replaces outputBuffer.
                    int length = input.remaining();
                    if (tempBuffer == null || tempBuffer.length < length) {
                        tempBuffer = new byte[length];
                    }
                    input.get(tempBuffer, 0, length);
                    effect.processAudio(tempBuffer, length, bufferProvider);
                }
                // Adds the size of whatever outputBuffer holds after either path, so the output
                // count can differ from the input count when the effect changes the length.
                outputBytes += outputBuffer.remaining();
            }
            // Gain and loudness sampling act on the pending output in place, after either path has
            // filled it.
            applyVolumeGain();
            checkVolume();
        }
    }

    public void d() {
        inputEnded = true;
    }

    /**
     * Hands over the pending output once. A second call before the next input returns
     * EMPTY_BUFFER.
     */
    public ByteBuffer e() {
        ByteBuffer out = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return out;
    }

    /**
     * Ends only when end of stream has been queued and the last pending output has been taken.
     */
    public boolean f() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    /**
     * Flush drops pending output and zeroes the byte counters. It keeps the format, directBuffer,
     * tempBuffer and the jank history.
     */
    public void g() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        inputBytes = 0;
        outputBytes = 0;
    }

    public long k() {
        return outputBytes;
    }

    public long j() {
        return inputBytes;
    }

    public boolean i() {
        return true;
    }

    /**
     * Passes the speed to the effect. effect is dereferenced without a check, so setBufferProvider
     * must have run first.
     */
    public void a(float f) {
        speed = f;
        effect.setSpeed(f);
    }

    /**
     * Runs from the constructor as well. jankyDetector already exists at that point, because field
     * initializers run before the constructor body. volumeGain and the stored format are not
     * touched here.
     */
    public void h() {
        directBuffer = EMPTY_BUFFER;
        outputBuffer = EMPTY_BUFFER;
        tempBuffer = null;
        inputEnded = false;
        inputBytes = 0L;
        outputBytes = 0L;
        lastLogTime = 0L;
        jankyDetector.reset();

        frameCounter = 0;
        Logger3.debug("IAudioPlayer_EXO", "VolumeGain is reset to 1.0f");
    }

    // The processor as ExoPlayer drives it, on the methods above.
    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        a(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, inputAudioFormat.encoding);
        return inputAudioFormat;
    }

    @Override
    public boolean isActive() {
        return a();
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        a(inputBuffer);
    }

    @Override
    public void queueEndOfStream() {
        d();
    }

    @Override
    public ByteBuffer getOutput() {
        return e();
    }

    @Override
    public boolean isEnded() {
        return f();
    }

    @Override
    public void flush() {
        g();
    }

    @Override
    public void reset() {
        h();
    }

    public interface VolumeListener {
        void onJankRatio(float ratio);
    }

    private volatile VolumeListener listener;

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    public void setVolumeGain(float gain) {
        volumeGain = gain;
        Logger3.debug("IAudioPlayer_EXO", "VolumeGain is set to:" + gain);
    }

    private static final int ANALYSE_WINDOW = 100;
    private final JankyDetector jankyDetector = new JankyDetector(ANALYSE_WINDOW);

    public void resetJankyDetector() {
        jankyDetector.reset();
    }

    /**
     * Feeds every buffer to the detector, but logs its length at most once per 5000 ms of elapsed
     * realtime, prefixed "E:" for the effect path and "P:" for pass-through.
     */
    private void recordTiming(final int audioLen, boolean reuse) {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        jankyDetector.recordBuffer(currentTimeMillis, audioLen);
        if (currentTimeMillis - lastLogTime > 5000) {
            lastLogTime = currentTimeMillis;
            Logger3.debug(TAG, (reuse ? "E:" : "P:") + audioLen);
        }
    }

    /**
     * Scales the remaining bytes of the pending buffer in place. There is nothing to do when no
     * output is pending.
     */
    private void applyVolumeGain() {
        final ByteBuffer outputBuffer = this.outputBuffer;
        if (volumeGain != 1.0f && outputBuffer != null && outputBuffer != EMPTY_BUFFER) {
            VolumeUtils.volumeGain(outputBuffer, outputBuffer.remaining(), volumeGain);
        }
    }

    /**
     * Samples only every fifth call. The first sample is taken at full weight. After that the
     * average moves 2 percent toward each sample: from 40 dB, a sample of 20 gives 40 × 0.98 + 20
     * × 0.02 = 39.6. A warning is logged while the average is below 10.
     */
    private void checkVolume() {
        final ByteBuffer outputBuffer = this.outputBuffer;
        frameCounter++;
        if (frameCounter % 5 != 0) {
            return;
        }
        if (outputBuffer != null && outputBuffer != EMPTY_BUFFER && outputBuffer.remaining() > 0) {
            double factor = smoothedVolumeDb == 0 ? 1 : 0.02; // attack slowly
            double db = VolumeUtils.getVolume(outputBuffer, outputBuffer.remaining());
            db *= factor;
            smoothedVolumeDb *= (1 - factor);
            smoothedVolumeDb += db;
            if (smoothedVolumeDb < 10) {
                Logger3.warn(TAG, "**** low volume: " + smoothedVolumeDb + "db ****");
            }
        }
    }

    /**
     * Keeps the last windowSize call intervals and buffer durations in two ring arrays indexed by
     * count modulo windowSize.
     */
    class JankyDetector {
        private long lastTime;
        private final long[] bufferTimes;
        private final long[] callIntervals;
        private final int windowSize;
        private int count;

        public JankyDetector(int windowSize) {
            this.windowSize = windowSize;
            bufferTimes = new long[windowSize];
            callIntervals = new long[windowSize];
        }

        /**
         * Stores only the timestamp until the format is known and a previous call exists. The
         * duration is bytes × 1000 / (channels × 2 × rate), with 2 bytes per 16-bit sample: 4096
         * bytes of stereo at 44100 Hz is 4096000 / 176400 = 23 ms. From 300 buffers on, an average
         * interval more than 2 ms above the average duration is reported as diff / interval. For
         * example, an interval of 30 against a duration of 23 gives 7 / 30 ≈ 0.23.
         */
        public void recordBuffer(long timestamp, int bytes) {
            synchronized (this) {
                if (channelCount > 0 && sampleRate > 0 && lastTime > 0) {
                    int index = count % windowSize;
                    long interval = timestamp - lastTime;
                    long bufTime = bytes * 1000L / (channelCount * 2L * sampleRate); // ms
                    callIntervals[index] = interval;
                    bufferTimes[index] = bufTime;

                    if (count >= 3 * windowSize) {
                        long avgBufTime = average(bufferTimes);
                        long avgCallInterval = average(callIntervals);
                        long diff = avgCallInterval - avgBufTime;
                        if (avgBufTime > 0 && avgCallInterval > 0 && diff > 2) {
                            if (NetUtils.INSTANCE.isRandomPercentHit(20)) {
                                Logger3.debug(TAG, "------> janky detected avgBufTime" + avgBufTime + " avgCallInterval " + avgCallInterval);
                            }
                            // The listener is read once into a local, so a concurrent setListener
                            // cannot change it between the null check and the posted call.
                            final VolumeListener listener = ExoAudioProcessor.this.listener;
                            if (listener != null) {
                                MainThreadUtils.postToMain(() ->
                                        listener.onJankRatio(diff * 1f / avgCallInterval));
                            }
                        }
                    }

                    count++;

                    // Restarts the window just before count would overflow.
                    if (count == Integer.MAX_VALUE) {
                        reset();
                    }
                }
                // Updated on every call, even when the format is not yet known, so the next
                // interval is measured from this buffer.
                lastTime = timestamp;
            }
        }

        /**
         * Synchronized on the same monitor as recordBuffer, so a reset never lands halfway through
         * a recording.
         */
        public synchronized void reset() {
            count = 0;
            lastTime = 0;
        }

        /**
         * Averages the whole array, including slots not yet written in the current window. The
         * result is truncated by long division.
         */
        private long average(long[] arr) {
            long total = 0;
            for (long i : arr) {
                total += i;
            }
            return total / arr.length;
        }
    }
}
