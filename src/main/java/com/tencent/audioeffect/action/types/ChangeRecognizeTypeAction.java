/*
 * Switches the recognition type of the target with command code 21. The -1 timestamp matches
 * NONE_RECORDABLE_ACTION_TIME_STAMP, so isRecordable returns false.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 切换语音识别类型的指令{@code Action}.
 */
public class ChangeRecognizeTypeAction extends BaseAction {
    public int recognizeType;

    /**
     * 构造方法.
     */
    public ChangeRecognizeTypeAction(@NonNull String target,
                                     int recognizeType) {
        super(target, 21, -1);
        this.recognizeType = recognizeType;
    }
}
