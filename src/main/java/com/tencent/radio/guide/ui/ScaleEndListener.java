package com.tencent.radio.guide.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * 蒙层缩放开始时显示蒙层，结束后开始光环动画和文字动画。
 */
class ScaleEndListener implements Animation.AnimationListener {
    private final RadioMaskGuideFragment fragment;

    ScaleEndListener(RadioMaskGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.maskView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.maskView.startGuideAnim();
        fragment.textView.setVisibility(View.VISIBLE);
        fragment.startTextAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
