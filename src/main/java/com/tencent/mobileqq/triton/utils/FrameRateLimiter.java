/*
 * Decides from a frame's nanosecond time whether that frame may run at the set rate. It allows a
 * frame only when the elapsed time divided by the interval exceeds the number of frames already
 * allowed, and it restarts the count after more than one second. A rate of zero or less allows
 * every frame.
 */
package com.tencent.mobileqq.triton.utils;

public class FrameRateLimiter {

    private volatile double intervalNanos = 0;
    private volatile long lastTimeNanos = -1000;
    private int frameCount = 0;

    public void setFrameRate(float fps) {
        if (fps <= 0) {
            intervalNanos = 0;
        } else {
            intervalNanos = (1000.0 * 1000.0 * 1000.0) / (1.0 * fps);
        }
        lastTimeNanos = 0;
    }

    public boolean tryAcquire(long timeNanos) {
        boolean allow = true;
        if (intervalNanos != 0) {
            //tick值
            long delta = timeNanos - lastTimeNanos;
            //计算应该帧基值
            double threshold = delta / this.intervalNanos;
            // At 60 fps the interval is about 16.67 ms. A delta of 40 ms gives a threshold of 2.4,
            // so the frame passes only while frameCount is 2 or less.
            if (threshold > frameCount) {
                frameCount++;
            } else {
                allow = false;
            }
            if (delta > 1000000000L) {
                lastTimeNanos = timeNanos;
                frameCount = allow ? 1 : 0;
            }
        }
        return allow;
    }
}
