package com.tencent.radio.guide.ui;

import com.tencent.radio.common.timer.Ticker;

/**
 * 推动 GuiderMaskView 的光环：每 50 毫秒 progress 加 1，0～10 循环，并通知监听器。
 */
class GuiderMaskTicker extends Ticker {
    private static final long INTERVAL = 50;
    private final GuiderMaskView view;

    GuiderMaskTicker(GuiderMaskView view) {
        super(INTERVAL);
        this.view = view;
    }

    @Override
    protected void onTick() {
        if (!view.enabled) {
            return;
        }
        view.progress = (view.progress + 1) % 11;
        view.frame++;
        view.invalidate();
        if (view.animationListener != null) {
            view.animationListener.onTick();
        }
    }
}
