/*
 * Sets the voice shift type for the target with command code 16, held in a mutable int field. Its
 * toString prints only shiftType, and equality comes from BaseAction, so the type does not affect
 * it.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 设置变声类型.
 */
public class SetVoiceShiftAction extends BaseAction {
    public int shiftType;
    public SetVoiceShiftAction(@NonNull String target,
                              long eventTimeStamp,
                              int shiftType) {
        super(target, 16, eventTimeStamp);
        this.shiftType = shiftType;
    }

    @NonNull
    @Override
    public String toString() {
        return "SetVoiceShiftAction{" +
            "shiftType=" + shiftType +
            '}';
    }
}
