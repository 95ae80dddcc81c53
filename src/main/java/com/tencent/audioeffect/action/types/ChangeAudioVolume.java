/*
 * Sets the playback gain of the target track, as a final BaseAction with command code 6 carrying
 * one float. Equality adds the gain to the base timestamp-and-command check.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 设置播放增益调节命令的指令{@code Action}.
 */
public final class ChangeAudioVolume extends BaseAction {

    /**
     * 目标音轨的音量增益.
     */
    public final float volumeGain;

    private static final long serialVersionUID = 0L;

    /**
     * 设置播放增益调节命令的指令{@code Action}.
     * @param target 目标音轨.
     * @param eventTimeStamp 事件的时间戳.
     * @param volumeGain 音量增益.
     */
    public ChangeAudioVolume(@NonNull String target,
                             long eventTimeStamp,
                             float volumeGain) {
        super(target, 6, eventTimeStamp);
        this.volumeGain = volumeGain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChangeAudioVolume)) return false;
        if (!super.equals(o)) return false;

        ChangeAudioVolume that = (ChangeAudioVolume) o;

        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f apart from -0.0f.
        return Float.compare(that.volumeGain, volumeGain) == 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // -0.0f compares numerically equal to +0.0f here, so both signed zeros contribute 0. They
        // share a hash while equals, through Float.compare, still tells them apart, which keeps
        // hashCode consistent with equals.
        result = 31 * result + (volumeGain != +0.0f ? Float.floatToIntBits(volumeGain) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChangeAudioVolume{" +
            "volumeGain=" + volumeGain +
            ", actionCommand=" + actionCommand +
            ", target=" + target +
            ", eventTimeStampUs=" + eventTimeStampUs +
            "} ";
    }
}
