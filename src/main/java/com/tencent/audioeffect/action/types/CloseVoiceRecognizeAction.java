/*
 * Turns off voice recognition for the target with command code 20. It takes no timestamp and
 * passes -1, so isRecordable returns false for every instance.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 关闭语音识别的指令{@code Action}.
 */
public class CloseVoiceRecognizeAction extends BaseAction {

    /**
     * 构造方法.
     * @param target 目标音轨.
     */
    public CloseVoiceRecognizeAction(@NonNull String target) {
        super(target, 20, NONE_RECORDABLE_ACTION_TIME_STAMP);
    }
}
