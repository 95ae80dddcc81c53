/*
 * Holds the fields every action shares: target track name, numeric command code and event
 * timestamp in microseconds, all final and set once in the constructor. Each subclass passes its
 * own fixed command code to super and adds its payload fields. A target may be a reserved name
 * built from RESERVED_TRACK_NAME_PREFIX, and BROADCAST_TRACK_NAME marks a broadcast action. A
 * negative timestamp marks an action that cannot be recorded.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * <p>支持的Action类型基类, 作用于所有的Action类.</p>
 */
public abstract class BaseAction implements Serializable {

    public final int actionCommand;
    public final long eventTimeStampUs;

    /**
     * 接收该Action的目标音轨名.
     */
    @NonNull
    public final String target;

    /**
     * A fixed serialVersionUID keeps the serialized form from depending on the default value Java
     * computes from the class structure.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 代表该Action不可以被录制.
     */
    public static final long NONE_RECORDABLE_ACTION_TIME_STAMP = -1;

    /**
     * 保留的track name前缀.
     */
    public static final String RESERVED_TRACK_NAME_PREFIX = "XX_RESERVE_";

    /**
     * 空的目标名称.
     */
    public static final String NONE_TRACK_NAME = RESERVED_TRACK_NAME_PREFIX + "NonTrackName";

    /**
     * 广播Action的目标名称.
     */
    public static final String BROADCAST_TRACK_NAME = RESERVED_TRACK_NAME_PREFIX + "BroadcastTrackName";

    /**
     * 代表此Action是否是广播的Action.
     * @return true广播, 反之不是广播.
     */
    public final boolean isBroadcastAction() {
        return BROADCAST_TRACK_NAME.equals(target);
    }

    /**
     * 判断此{@link BaseAction}是否可以被录制, 时间戳非负时可以被录制.
     */
    public final boolean isRecordable() {
        // The timestamp -1 in NONE_RECORDABLE_ACTION_TIME_STAMP yields false, while 0 still counts
        // as recordable.
        return eventTimeStampUs >= 0;
    }

    /**
     * 支持的Action类型基类, 作用于所有的Action类.
     * @param target 接收该Action的目标音轨.
     * @param actionCommand 代表Action具体执行的命令类型.
     * @param eventTimeStamp 此Action所代表的事件的时间戳.
     */
    public BaseAction(@NonNull String target, int actionCommand, long eventTimeStamp) {
        this.target = target;
        this.actionCommand = actionCommand;
        this.eventTimeStampUs = eventTimeStamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseAction)) return false;

        BaseAction that = (BaseAction) o;

        // The target is not compared, so equal command and timestamp are enough, including for
        // subclasses that add no equals of their own.
        return eventTimeStampUs == that.eventTimeStampUs && actionCommand == that.actionCommand;
    }

    @Override
    public int hashCode() {
        int result = actionCommand;
        // Folds the 64-bit timestamp into 32 bits. For -1 the high and low halves cancel to 0, so
        // command 20 with timestamp -1 hashes to 620.
        result = 31 * result + (int) (eventTimeStampUs ^ (eventTimeStampUs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "target='" + target + '\'' +
            ", actionCommand=" + actionCommand +
            ", eventTimeStampUs=" + eventTimeStampUs;
    }
}
