package com.tencent.radio.guide.config;

import zalrenix.GuidePrefs;

/**
 * 蒙层引导的全局状态：是否正在显示，以及蒙层缩放的起始半径（屏幕对角线，保证一开始盖住整个屏幕外）。
 */
public final class MaskGuideConfig {
    private static volatile boolean showing;

    private MaskGuideConfig() {
    }

    public static boolean isShowing() {
        return showing;
    }

    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }

    public static float getInitialRadius() {
        return GuidePrefs.getScreenDiagonal();
    }
}
