/*
 * Moves the target track's playback position to timeToSeekInUs microseconds, as command code 3. An
 * optional clearAfter flag asks modules to clear data after the jump, and the three-argument
 * constructor sets it to false. Equality adds the seek position to the base timestamp-and-command
 * check.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * <p>改变播放位置的指令{@code Action}</p>
 */
public final class SeekAction extends BaseAction {

    /**
     * 音轨确认的跳转位置, 单位:微秒
     */
    public final long timeToSeekInUs;

    private static final long serialVersionUID = 0L;
    /**
     * This flag is left out of equals, hashCode and toString, so two seeks that differ only in
     * clearAfter are equal and print alike.
     */
    public final boolean clearAfter;

    /**
     * 跳转Action, {@code clearAfter}默认为false.
     * @param target 接收该Action的目标音轨
     * @param eventTimeStamp 事件的时间戳
     * @param timeToSeek 音轨需要跳转的位置
     */
    public SeekAction(@NonNull String target, long eventTimeStamp, long timeToSeek) {
        this(target, eventTimeStamp, timeToSeek, false);
    }

    /**
     * 改变播放位置的指令{@code Action}
     * @param target 接收该Action的目标音轨
     * @param eventTimeStamp 事件的时间戳
     * @param timeToSeek 音轨需要跳转的位置
     * @param clearAfter 是否跳转后通知各个模块都需要清空数据
     */
    public SeekAction(@NonNull String target,
                      long eventTimeStamp,
                      long timeToSeek, boolean clearAfter) {
        super(target, 3, eventTimeStamp);
        this.timeToSeekInUs = timeToSeek;
        this.clearAfter = clearAfter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SeekAction)) return false;
        if (!super.equals(o)) return false;

        SeekAction that = (SeekAction) o;

        return timeToSeekInUs == that.timeToSeekInUs;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit position the same way as the base timestamp. A seek to 5000000 us fits
        // in the low 32 bits, so it adds 5000000 to 31 times the base hash.
        result = 31 * result + (int) (timeToSeekInUs ^ (timeToSeekInUs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "SeekAction{" +
            "timeToSeekInUs=" + timeToSeekInUs +
            ", actionCommand=" + actionCommand +
            ", target=" + target +
            ", eventTimeStampUs=" + eventTimeStampUs +
            "}";
    }
}
