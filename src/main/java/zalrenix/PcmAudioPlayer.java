/*
 * Plays PCM buffers through an OpenSL player. push takes the read lock, writes the buffer, reports
 * latency samples and monitor timings, then empties and recycles the buffer. reset takes the write
 * lock, stops and releases the player and nulls it, so later push and flush calls skip playback.
 * push and flush use tryLock; when it fails, push neither plays nor recycles that buffer.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.opensl.OpenslLib;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@SuppressWarnings("WeakerAccess")
public class PcmAudioPlayer extends AbstractAudioNode {
    /**
     * push and flush share the read lock and may overlap; reset alone takes the write lock.
     */
    private final ReentrantReadWriteLock.ReadLock readLock;
    private final ReentrantReadWriteLock.WriteLock writeLock;
    private final PCMFormat format;
    private final OverrunMonitor slowWatchdog;

    private volatile OpenslLib.Player player;
    private ObjectPool<AudioBuffer> next;

    public PcmAudioPlayer(@Nullable Context ctx, @NonNull PCMFormat pcmFormat, @NonNull ObjectPool<AudioBuffer> next) throws IllegalStateException, IllegalArgumentException {
        player = OpenslLib.getInstance().getPlayer();

        int channels = pcmFormat.getChannelCount();
        int bits = pcmFormat.getBitDepth();
        // Buffer size in frames. Example: 4096 bytes of 16-bit stereo give 4096/4 = 1024 frames.
        int bufferFrames = pcmFormat.bufferSize / ((bits >>> 3) * channels);
        player.create(ctx, pcmFormat.sampleRate, bufferFrames, channels, bits);
        player.start();
        this.format = pcmFormat;
        this.next = next;

        // Expected playing time of one buffer; 4096 bytes at 44100 Hz stereo 16-bit give 23219954
        // ns.
        long chunkDuration = AudioUtils.bytesToTime(pcmFormat.sampleRate, pcmFormat.getChannelCount(), pcmFormat.getBitDepth(), pcmFormat.bufferSize, TimeUnit.NANOSECONDS);
        ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
        readLock = rwLock.readLock();
        writeLock = rwLock.writeLock();

        slowWatchdog = new OverrunMonitor(chunkDuration, (frames, overruns, realTime, totalTime, info) ->
                AeLogger.log.warn("AE-PCMAudioPlayer", "play AE-TOO-SLOW " + realTime + " > " + totalTime + " " + info)
        );
    }

    @Override
    public void push(@NonNull Object who, @NonNull AudioBuffer inOut) {
        if (readLock.tryLock()) {
            try {
                final AudioBuffer in = inOut;
                if (running && player != null) {
                    slowWatchdog.onFrameEnd();
                    // A buffer with both a record latency and a produce timestamp counts as a
                    // record sample, one with only a produce timestamp as a playback sample;
                    // player latency is divided by 1000 in both cases.
                    if (in.recordLatencyUs > 0 && in.produceTimestampUs > 0) {
                        LatencyTracer.getInstance().onRecordSample(in.recordLatencyUs,
                                player.getLatency() / 1000, in.produceTimestampUs);
                    } else if (in.produceTimestampUs > 0) {
                        LatencyTracer.getInstance().onPlaybackSample(player.getLatency() / 1000,
                                in.produceTimestampUs);
                    }
                    // The timeout is three seconds given in microseconds; a zero return is only
                    // logged.
                    if (player.write(in.data, in.length, TimeUnit.SECONDS.toMicros(3)) == 0) {
                        AeLogger.log.warn("AE-PCMAudioPlayer", "SLPlayer write time out!!!");
                    }
                    slowWatchdog.onFrameStart();
                }
                in.offset = 0;
                in.length = 0;
                finishChunk(in);
                next.recycle(in);
            } finally {
                readLock.unlock();
            }
        }
    }

    @Override
    public void reset() {
        // The blocking lock waits for any push or flush in progress before the player is stopped
        // and released.
        writeLock.lock();
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    public void flush() {
        if (readLock.tryLock()) {
            try {
                if (player != null) {
                    player.flush();
                }
            } finally {
                readLock.unlock();
            }
        }
    }
}
