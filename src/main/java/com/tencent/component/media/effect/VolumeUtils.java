package com.tencent.component.media.effect;

import zalrenix.Logger3;

/**
 * The native methods below need the radio_effect library loaded first; a failure while loading
 * is only logged.
 */
public class VolumeUtils {
    static {
        try {
            System.loadLibrary("radio_effect");
        } catch (Exception | UnsatisfiedLinkError e) {
            Logger3.error("VolumeUtils", "static initializer: ", e);
        }
    }

    /**
     * 计算音频采样的音量
     *
     * @param buffer     音频采样
     * @param sampleSize 采样点的数量
     * @return 音量信息
     */
    public native static double getVolume(Object buffer, int sampleSize);

    /**
     * 音量增益
     *
     * @param buffer     音频采样
     * @param sampleSize 采样点的数量
     * @param ratio      增益系数
     */
    public native static void volumeGain(Object buffer, int sampleSize, float ratio);
}
