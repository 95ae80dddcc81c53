/*
 * Stores one outbox task's status, try count, first-run time and outbox index, and serializes them
 * by hand as int, int, long, int.
 */
package com.tencent.component.publisher;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Externalizable rebuilds objects through the implicit public no-argument constructor before
 * calling readExternal.
 */
public class OutboxTaskInfo implements Externalizable {
	/** 等待状态 */
	public static final int WAITING = 0;
	/** 运行状态 */
	public static final int RUNNING = 1;
	/** 暂停状态 */
	public static final int PAUSE = 2;
	/** 完成状态 */
	public static final int FINISH = 3;
	/** 取消状态 */
	public static final int CANCEL = 4;
	
	/** 状态值，取值为本类中定义的状态常量 */
	public int status;
	/** 尝试次数 */
	public int tryCount;
	/** 第一次尝试执行的时间 */
	public long firstRunTime;
	/** 发件箱中索引位置 */
	public int index;
    private static final long serialVersionUID = 215451213254215L;

	@Override
	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		// The read order must match writeExternal exactly; reordering either method corrupts
		// stored tasks.
		status = input.readInt();
		tryCount = input.readInt();
		firstRunTime = input.readLong();
		index = input.readInt();
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeInt(status);
		output.writeInt(tryCount);
		output.writeLong(firstRunTime);
		output.writeInt(index);
	}

}
