/*
 * Process-wide singleton that collects per-frame audio latency samples and keeps rolling averages
 * over the last ten samples. onRecordSample feeds three rings (record, play, total) whose averages
 * back the getters. onPlaybackSample feeds two separate rings that are used only in its periodic
 * log line. Both paths share lastLogTime, so together they log at most once per five seconds, and
 * both bump their counters under countLock. reset zeroes the counters and averages but leaves ring
 * contents in place, and it makes the next accepted record sample query the recorder's launch
 * latency again.
 */
package zalrenix;

import android.os.SystemClock;

import com.tencent.opensl.OpenslLib;

public class LatencyTracer {

    private static volatile LatencyTracer instance;

    private volatile long recordSampleCount = 0;
    private volatile long avgTotalLatency;
    private volatile long avgRecordLatency;
    private volatile long avgPlayLatency;
    private volatile long playSampleCount = 0;
    private volatile boolean enabled = true;
    /**
     * Shared by both sample paths, so a log from one suppresses the other for the next five
     * seconds.
     */
    private long lastLogTime = 0;
    private volatile long recordLaunchLatency = 0;

    private static final int LATENCY_RING_BUFFER_SIZE = 10;
    private final Object countLock = new Object();

    private LatencyTracer() {

    }

    public static long elapsedRealtimeMs() {
        return SystemClock.elapsedRealtime();
    }

    public void reset() {
        recordSampleCount = 0;
        playSampleCount = 0;
        recordLaunchLatency = 0;
        avgRecordLatency = 0;
        avgPlayLatency = 0;
        avgTotalLatency = 0;
    }

    /**
     * audioTimeStampMs must be on the elapsedRealtime clock: now 10,040, timestamp 10,000 and
     * playLatencyMs 20 give a total of 60 ms.
     */
    public void onPlaybackSample(long playLatencyMs, long audioTimeStampMs) {
        if (enabled) {
            //音频开始播放的时刻
            final long audioFramePlayTimeMs = SystemClock.elapsedRealtime();
            //audioTimeStampMs根据上一帧音频时间戳算的，是估计值
            final long deltaMs = audioFramePlayTimeMs - audioTimeStampMs;
            // 这一帧的总延迟 ＝ 调用音频时间到音频播放的延迟 ＋ 系统延迟
            final long totalLatencyMs = deltaMs + playLatencyMs;
            // The counter picks the slot, so slots are overwritten cyclically: sample 0 lands in
            // slot 0, sample 10 back in slot 0, sample 23 in slot 3.
            int index = (int) playSampleCount % LATENCY_RING_BUFFER_SIZE;
            playRingSimple[index] = playLatencyMs;
            totalRingSimple[index] = totalLatencyMs;
            long now = System.currentTimeMillis();
            if (now - lastLogTime > 5 * 1000) {
                lastLogTime = now;
                AeLogger.log.debug("AE-LatencyTracer",
                        "non-recordLatency-update: "
                                + "play=" + playLatencyMs + "; "
                                + "total=" + totalLatencyMs + " ; "
                                + "av-play=" + average(playRingSimple) + " ; "
                                + "av-total=" + average(totalRingSimple));
            }
            synchronized (countLock) {
                this.playSampleCount++;
                // Wrapping to 10 rather than 0 keeps the count past the ring size.
                if (playSampleCount == Long.MAX_VALUE) {
                    playSampleCount = 10;
                }
            }
        }
    }

    private final long[] playRing = new long[LATENCY_RING_BUFFER_SIZE];
    private final long[] recordRing = new long[LATENCY_RING_BUFFER_SIZE];
    private final long[] totalRing = new long[LATENCY_RING_BUFFER_SIZE];

    /**
     * Playback-only rings, kept apart from the record rings so playback samples never affect the
     * averages the getters return.
     */
    private final long[] playRingSimple = new long[LATENCY_RING_BUFFER_SIZE];
    private final long[] totalRingSimple = new long[LATENCY_RING_BUFFER_SIZE];

    /**
     * The total here also includes record latency: now 5,030 minus timestamp 5,000, plus record 20
     * and play 25, gives 75 ms.
     */
    public void onRecordSample(long recordLatencyMs, long playLatencyMs, long audioTimeStamp) {
        if (enabled) {
            //音频开始播放的时刻
            final long audioFramePlayTimeMs = SystemClock.elapsedRealtime();
            //audioTimeStampMs根据上一帧音频时间戳算的，是估计值
            final long deltaMs = audioFramePlayTimeMs - audioTimeStamp;
            // 这一帧的总延迟 ＝ 播放时刻 ＋ 录制耗时 ＋ 写播放系统 ＋ 播放系统耗时
            final long totalLatencyMs = deltaMs + recordLatencyMs + playLatencyMs;
            // Frames where any value exceeds 100 ms are dropped before touching the rings, counter
            // or log. For example, delta 40, record 30 and play 40 give a total of 110, so that
            // sample never counts.
            if (recordLatencyMs > 100 || playLatencyMs > 100 || totalLatencyMs > 100) {
                return;
            }
            // True only for the first accepted sample after construction or reset.
            if (recordSampleCount == 0) {
                recordLaunchLatency = OpenslLib.getInstance().getRecorder().getLaunchLatency() / 1000;// translate Recording Launch Latency to millis
                AeLogger.log.info("AE-LatencyTracer", "latency-update: record launch latency=" + recordLaunchLatency);
            }
            int index = (int) recordSampleCount % LATENCY_RING_BUFFER_SIZE;
            playRing[index] = playLatencyMs;
            recordRing[index] = recordLatencyMs;
            totalRing[index] = totalLatencyMs;
            
            // The averages keep their previous values (zero after reset) until the count before
            // this sample exceeds ten, that is, from the twelfth accepted sample on, when every
            // slot holds a real measurement.
            if (recordSampleCount > LATENCY_RING_BUFFER_SIZE) {
                this.avgRecordLatency = average(recordRing);
                this.avgTotalLatency = average(totalRing);
                this.avgPlayLatency = average(playRing);
            }
            
            long now = System.currentTimeMillis();
            if (now - lastLogTime > 5 * 1000) {
                lastLogTime = now;
                AeLogger.log.debug("AE-LatencyTracer",
                        "latency-update: "
                                + "record=" + recordLatencyMs + "; "
                                + "play=" + playLatencyMs + "; "
                                + "total=" + totalLatencyMs + " ; "
                                + "av-play=" + avgPlayLatency + " ; "
                                + "av-Record=" + avgRecordLatency + " ; "
                                + "av-total=" + avgTotalLatency
                );
            }
            synchronized (countLock) {
                this.recordSampleCount++;
                // After a wrap the count is still above ten, so the averages keep updating and the
                // launch latency is not fetched again.
                if (recordSampleCount == Long.MAX_VALUE) {
                    recordSampleCount = 10;
                }
            }
        }
    }

    public long getAvgTotalLatency() {
        return avgTotalLatency;
    }

    public long getAvgRecordLatency() {
        return avgRecordLatency;
    }

    public long getAvgPlayLatency() {
        return avgPlayLatency;
    }

    public long getRecordLaunchLatency() {
        return recordLaunchLatency;
    }

    /**
     * Integer mean over every slot, including slots never written: a ring of nine 5s and one 2
     * sums to 47 and yields 4.
     */
    private static long average(long[] data) {
        long total = 0;
        for (long v : data) {
            total += v;
        }
        return total / data.length;
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static LatencyTracer getInstance() {
        if (instance == null) {
            synchronized (LatencyTracer.class) {
                if (instance == null) {
                    instance = new LatencyTracer();
                }
            }
        }
        return instance;
    }
}
