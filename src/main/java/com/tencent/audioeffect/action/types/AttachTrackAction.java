/*
 * Asks for the named track to be attached to the playback flow, as a BaseAction with command code
 * 7 and no extra fields. It inherits BaseAction equality, so the target name takes no part in
 * equals or hashCode.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * <p>将一条指定的音轨挂载到播放流程中的指令{@code Action}.</p>
 */
public class AttachTrackAction extends BaseAction {

    /**
     * <p>将一条指定的音轨挂载到播放流程中。</p>
     * @param target 接收该Action的目标音轨.
     * @param eventTimeStamp 此Action所代表的事件的时间戳.
     */
    public AttachTrackAction(@NonNull String target, long eventTimeStamp) {
        super(target, 7, eventTimeStamp);
    }

    @Override
    public String toString() {
        return "AttachTrackAction{" +
            "actionCommand=" + actionCommand +
            ", target=" + target +
            ", eventTimeStampUs=" + eventTimeStampUs +
            '}';
    }
}
