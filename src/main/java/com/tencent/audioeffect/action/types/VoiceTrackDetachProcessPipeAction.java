/*
 * Detaches the voice processing pipeline named by target, with command code 12, the counterpart of
 * VoiceTrackAttachProcessPipeAction's 13. It has no payload and relies on BaseAction equality,
 * which ignores the target name.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 摘除人声处理流程的指令{@code Action}.
 */
public class VoiceTrackDetachProcessPipeAction extends BaseAction {
    /**
     * 构造方法.
     * @param target 接收该Action的人声处理链路名称.
     * @param eventTimeStamp 此Action所代表的事件的时间戳.
     */
    public VoiceTrackDetachProcessPipeAction(@NonNull String target, long eventTimeStamp) {
        super(target, 12, eventTimeStamp);
    }

    @NonNull
    @Override
    public String toString() {
        return "VoiceTrackDetachProcessPipeAction{" +
            "actionCommand=" + actionCommand +
            ", target=" + target +
            ", eventTimeStampUs=" + eventTimeStampUs +
            '}';
    }
}
