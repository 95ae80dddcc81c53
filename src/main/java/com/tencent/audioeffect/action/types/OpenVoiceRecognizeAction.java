/*
 * Turns on voice recognition for the target with command code 19. It passes the -1 timestamp, so
 * isRecordable returns false for every instance.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 开启语音识别的指令{@code Action}.
 */
public class OpenVoiceRecognizeAction extends BaseAction {
    /**
     * 构造方法.
     * @param target 接收该Action的目标.
     */
    public OpenVoiceRecognizeAction(@NonNull String target) {
        super(target, 19, NONE_RECORDABLE_ACTION_TIME_STAMP);
    }
}
