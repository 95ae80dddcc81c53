/*
 * Measures each frame's duration between onFrameStart and onFrameEnd and counts the frames that
 * exceed the threshold. Each onFrameEnd measures from the most recent onFrameStart, so the calls
 * are expected to alternate. The listener runs synchronously inside onFrameEnd.
 */
package zalrenix;

import androidx.annotation.NonNull;

/**
 * 线程超时监控
 *
 */
public class OverrunMonitor {

    /** 处理线程延迟回调 */
    public interface OverrunListener {
        /**
         * @param totalFrames 线程总运行帧数
         * @param overrunFrames 线程累积延迟帧数
         * @param usedTimeNs 本帧耗时
         * @param thresholdNs 帧耗时上限
         * @param ratio 延迟比率
         */
        void onOverrun(int totalFrames, int overrunFrames, long usedTimeNs, long thresholdNs,
                float ratio);
    }

    private final long thresholdNs;
    private final OverrunListener listener;
    private long startTime;
    private int overrunCount;
    private int frameCount;

    /**
     * 线程超时监控器
     *
     * @param thresholdNs 线程超时的指标
     * @param listener 超时触发的回调
     */
    public OverrunMonitor(long thresholdNs,
            @NonNull OverrunListener listener) {
        this.thresholdNs = thresholdNs;
        this.listener = listener;
    }

    public void onFrameStart() {
        startTime = System.nanoTime();
    }

    public void onFrameEnd() {
        ++frameCount;
        long elapsedTime = System.nanoTime() - startTime;
        if (elapsedTime > thresholdNs) {
            ++overrunCount;
            // 每隔一百次overrun发送一次回调
            if (overrunCount % 100 == 0) {
                final float ratio = ((float)overrunCount) / ((float)frameCount);
                listener.onOverrun(frameCount, overrunCount, elapsedTime, thresholdNs, ratio);
            }
        }
    }
}
