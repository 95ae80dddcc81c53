/*
 * Estimates download speed in bytes per second from successive cumulative byte counts, keeping the
 * last sample's time and bytes between calls.
 */
package zalrenix;

/**
 * 下载速度计算工具类
 *
 */
public class SpeedCalculator {
    private static int MIN_INTERVAL_MS = 200;

    private long lastTimeMs;
    private long lastBytes;

    /**
     * <p>根据已下载的长度,计算当前下载速度（每秒下载的字节数）
     *
     * @param currentBytes 当前已下载的字节数
     * @return 如果距离上一次计算时间差小于{@link #MIN_INTERVAL_MS}则返回-1（表示速度还没发生改变）,否则返回当前速度
     */
    public long calculateSpeed(long currentBytes) {
        long newTimeMs = TimeCheckManager.getInstance().getServerTimeMillis();
        long diffTimeMs = newTimeMs - lastTimeMs;
        // The first call, or any call while the stored byte count is 0, only records a sample and
        // returns -1.
        if (lastTimeMs == 0 || lastBytes == 0) {
            lastTimeMs = newTimeMs;
            lastBytes = currentBytes;
            return -1;
        }

        // Calls within 200 ms keep the old sample, so the next interval is measured from it; e.g.
        // 50000 more bytes over 500 ms then gives 100000.
        if (diffTimeMs < MIN_INTERVAL_MS) {
            return -1;
        }

        //返回瞬时速度，此处不做平滑处理
        long currentSpeed = (currentBytes - lastBytes) * 1000 / diffTimeMs;

        lastBytes = currentBytes;
        lastTimeMs = newTimeMs;

        return currentSpeed;
    }
}
