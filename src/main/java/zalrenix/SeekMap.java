package zalrenix;

/**
 * 媒体内按时间定位到字节位置
 */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    /**
     * @param timeUs 目标时间，微秒
     * @return 从该位置开始读取的字节偏移
     */
    long getPosition(long timeUs);
}
