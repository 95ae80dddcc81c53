/*
 * Asks for the target track to be removed from the playback flow, as command code 8. A flag says
 * whether cached buffers should be flushed, and the two-argument constructor passes false for it.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * <p>将音轨从当前播放流程中移除的指令{@code Action}.</p>
 */
public class DetachTrackAction extends BaseAction {

    /**
     * 移除音轨时是否需要清理已缓存的buffer, 默认不需要.
     */
    public final boolean needFlushBuffers;

    public DetachTrackAction(@NonNull String target,
                             long eventTimeStamp) {
        this(target, eventTimeStamp, false);
    }

    public DetachTrackAction(@NonNull String target,
                             long eventTimeStamp,
                             boolean needFlushBuffers) {
        // Equality is inherited from BaseAction, so needFlushBuffers does not affect equals or
        // hashCode.
        super(target, 8, eventTimeStamp);
        this.needFlushBuffers = needFlushBuffers;
    }

    @NonNull
    @Override
    public String toString() {
        return "DetachTrackAction{" +
            "actionCommand=" + actionCommand +
            ", target=" + target +
            ", eventTimeStampUs=" + eventTimeStampUs +
            ", needFlushBuffers=" + needFlushBuffers +
            '}';
    }
}
