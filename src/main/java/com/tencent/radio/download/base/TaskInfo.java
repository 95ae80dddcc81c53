/*
 * Holds a task's bookkeeping: status, try count, first run time and creation time. It is persisted
 * through Externalizable, where readExternal reads the four fields in the order and types
 * writeExternal writes them: int, int, long, long.
 */
package com.tencent.radio.download.base;

import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.timeCheck.TimeChecker;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class TaskInfo implements Externalizable {

    private static final long serialVersionUID = 215451213254214L;

    public int status;
    public int tryCount;

    public long firstRunTime;
    public long createTime;

    public TaskInfo() {
        Class<NotDoVerifyClasses> verifyMarker = NotDoVerifyClasses.class;
    }

    public static TaskInfo newTaskInfo() {
        TaskInfo taskInfo = new TaskInfo();
        // Both timestamps come from one TimeChecker reading, so a fresh TaskInfo has firstRunTime
        // equal to createTime.
        taskInfo.firstRunTime = TimeChecker.getInstance().now();
        taskInfo.createTime = taskInfo.firstRunTime;
        return taskInfo;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        status = in.readInt();
        tryCount = in.readInt();
        firstRunTime = in.readLong();
        createTime = in.readLong();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(status);
        out.writeInt(tryCount);
        out.writeLong(firstRunTime);
        out.writeLong(createTime);

    }
}
