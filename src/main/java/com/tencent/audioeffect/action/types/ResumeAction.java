/*
 * Resumes the target track from the paused state with command code 18, the counterpart of
 * PauseAction's 17. It has no payload, so it relies on BaseAction equality and formats its base
 * fields inside ResumeAction braces.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * <p>从暂停态恢复至播放态的指令{@code Action}.</p>
 */
public final class ResumeAction extends BaseAction {

    private static final long serialVersionUID = 0L;

    /**
     * 从暂停态恢复至播放态的指令{@code Action}.
     * @param target 目标音轨名称.
     * @param eventTimeStamp 事件的时间戳.
     */
    public ResumeAction(@NonNull String target, long eventTimeStamp) {
        super(target, 18, eventTimeStamp);
    }

    @Override
    public String toString() {
        return "ResumeAction{" +
            super.toString() +
            "}";
    }

}
