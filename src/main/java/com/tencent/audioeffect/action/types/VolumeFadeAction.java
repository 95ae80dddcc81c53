/*
 * Fades the target track's volume from fromVolume to toVolume with command code 14, both ends held
 * in mutable int fields. Equality comes from BaseAction, so the two volumes do not affect equals
 * or hashCode. Its toString appends the BaseAction.toString text directly after toVolume.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 渐变音量的相关指令{@code Action}.
 */
public class VolumeFadeAction extends BaseAction {

    /**
     * 渐变的起始音量.
     */
    public int fromVolume;

    /**
     * 渐变的终止音量.
     */
    public int toVolume;

    /**
     * 构建音量渐变的指令{@code Action}.
     * @param target         目标音轨的名称.
     * @param eventTimeStamp 事件的时间戳.
     * @param fromVolume     渐变起始音量.
     * @param toVolume       渐变结束音量.
     */
    public VolumeFadeAction(@NonNull String target,
                            long eventTimeStamp,
                            int fromVolume,
                            int toVolume) {
        super(target, 14, eventTimeStamp);
        this.fromVolume = fromVolume;
        this.toVolume = toVolume;
    }

    @Override
    public String toString() {
        return "VolumeFadeAction{" +
            "fromVolume=" + fromVolume +
            ", toVolume=" + toVolume +
            super.toString() +
            '}';
    }
}
