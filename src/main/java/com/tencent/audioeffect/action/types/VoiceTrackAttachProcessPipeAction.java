/*
 * Attaches the voice processing pipeline named by target, with command code 13, the counterpart of
 * VoiceTrackDetachProcessPipeAction's 12. It has no payload and relies on BaseAction equality,
 * which ignores the target name.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 挂载人声处理流程的指令{@code Action}.
 */
public class VoiceTrackAttachProcessPipeAction extends BaseAction {
    /**
     * 构造方法.
     * @param target 接收该Action的人声处理链路名称.
     * @param eventTimeStamp 此Action所代表的事件的时间戳.
     */
    public VoiceTrackAttachProcessPipeAction(@NonNull String target, long eventTimeStamp) {
        super(target, 13, eventTimeStamp);
    }

    @NonNull
    @Override
    public String toString() {
        return "VoiceTrackAttachProcessPipeAction{" +
            "actionCommand=" + actionCommand +
            ", target=" + target +
            ", eventTimeStampUs=" + eventTimeStampUs +
            '}';
    }
}
