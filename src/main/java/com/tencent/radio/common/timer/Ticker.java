package com.tencent.radio.common.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程上的定时器：start 后每隔 interval 毫秒调用一次 onTick，直到 stop。
 */
public abstract class Ticker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                onTick();
                if (running) {
                    handler.postDelayed(this, interval);
                }
            }
        }
    };

    protected Ticker(long interval) {
        this.interval = interval;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, interval);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    protected abstract void onTick();
}
