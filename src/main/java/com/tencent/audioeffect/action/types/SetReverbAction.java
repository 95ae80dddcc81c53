/*
 * Sets the reverb type for the target with command code 15, held in a mutable int field. Its
 * toString prints only reverbType, and equality comes from BaseAction, so the type does not affect
 * it.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * 设置混响类型.
 */
public class SetReverbAction extends BaseAction {
    public int reverbType;
    public SetReverbAction(@NonNull String target,
                          long eventTimeStamp,
                          int reverbType) {
        super(target, 15, eventTimeStamp);
        this.reverbType = reverbType;
    }

    @NonNull
    @Override
    public String toString() {
        return "SetReverbAction{" +
            "reverbType=" + reverbType +
            '}';
    }
}
