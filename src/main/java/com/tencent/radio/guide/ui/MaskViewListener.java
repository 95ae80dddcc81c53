package com.tencent.radio.guide.ui;

/**
 * 光环动画开始后点击蒙层即关闭引导，动画结束后淡出。
 */
class MaskViewListener implements MaskGuideView.MaskAnimListener {
    private final RadioMaskGuideFragment fragment;

    MaskViewListener(RadioMaskGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimStart() {
        fragment.maskView.setOnClickListener(v -> fragment.finish());
    }

    @Override
    public void onAnimEnd() {
        fragment.fadeOutRoot();
    }
}
