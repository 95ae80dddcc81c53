package com.tencent.radio.guide.ui;

import android.view.animation.Animation;

/**
 * 淡出结束后关闭引导。
 */
class FadeOutListener implements Animation.AnimationListener {
    private final RadioMaskGuideFragment fragment;

    FadeOutListener(RadioMaskGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
