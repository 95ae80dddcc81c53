/*
 * Pauses the target track, as a final BaseAction with command code 17 and no payload. Its toString
 * wraps the base fields from BaseAction.toString inside PauseAction braces.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * <p>暂停类型指令{@code Action}</p>
 */
public final class PauseAction extends BaseAction {

    private static final long serialVersionUID = 0L;

    /**
     * 构建暂停类型操作指令{@code Action}
     * @param target 目标音轨名称
     * @param eventTimeStamp 事件的时间戳
     */
    public PauseAction(@NonNull String target, long eventTimeStamp) {
        super(target, 17, eventTimeStamp);
    }

    @Override
    public String toString() {
        return "PauseAction{" +
            super.toString() +
            "}";
    }
}
