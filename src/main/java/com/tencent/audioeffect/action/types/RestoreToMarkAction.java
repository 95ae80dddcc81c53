/*
 * Restores the target track to a given mark with command code 5, the counterpart of
 * AddMarkAction's code 4. Equality and hashing add the mark to the base timestamp-and-command
 * check. A restore and an add with the same timestamp and mark stay unequal, both through the
 * instanceof check and through their command codes.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

/**
 * <p>将当前音轨恢复至指定Mark点的指令{@code Action}.</p>
 */
public class RestoreToMarkAction extends BaseAction {

    /**
     * 恢复数据至指定的Mark.
     */
    public final int mark;

    /**
     * 恢复至音轨Mark点的Action.
     * @param target 接收该Action的目标音轨.
     * @param eventTimeStamp 此Action所代表的事件的时间戳.
     * @param restoreAfterMark 需要恢复到的mark点.
     */
    public RestoreToMarkAction(@NonNull String target, long eventTimeStamp, int restoreAfterMark) {
        super(target, 5, eventTimeStamp);
        // The constructor parameter restoreAfterMark is stored as the field mark, which equals,
        // hashCode and toString read.
        this.mark = restoreAfterMark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RestoreToMarkAction)) return false;
        if (!super.equals(o)) return false;

        RestoreToMarkAction that = (RestoreToMarkAction) o;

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
        return "RestoreToMarkAction{" +
            "mark=" + mark +
            ", actionCommand=" + actionCommand +
            ", target = " + target +
            ", eventTimeStampUs =" + eventTimeStampUs +
            '}';
    }
}
