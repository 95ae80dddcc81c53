/*
 * Carries a mark value to be added on the target track, packaged as a BaseAction with command code
 * 4. Equality and hashing extend the base timestamp-and-command comparison with the mark value. A
 * mark with the same value at a different timestamp is a different action.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * <p>在当前音轨上添加Mark点.</p>
 */
public class AddMarkAction extends BaseAction {

    /**
     * 添加的Mark值.
     */
    public final int mark;

    /**
     * 添加音轨Mark点的Action.
     * @param target 接收该Action的目标音轨.
     * @param eventTimeStamp 此Action所代表的事件的时间戳.
     * @param mark 添加在当前音轨上的Mark值.
     */
    public AddMarkAction(@NonNull String target, long eventTimeStamp, int mark) {
        super(target, 4, eventTimeStamp);
        this.mark = mark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddMarkAction)) return false;
        // The base check compares only timestamp and command, so two marks aimed at different
        // targets are still equal when their timestamp and mark match.
        if (!super.equals(o)) return false;

        AddMarkAction that = (AddMarkAction) o;

        return mark == that.mark;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mark;
        return result;
    }

    @Override
    public String toString() {
        return "AddMarkAction{" +
            "mark=" + mark +
            ", actionCommand=" + actionCommand +
            ", target=" + target +
            ", eventTimeStampUs=" + eventTimeStampUs +
            '}';
    }
}
