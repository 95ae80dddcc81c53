/*
 * A JCE-serialized push message that holds a receiver uin at tag 0 and an optional byte payload at
 * tag 1.
 */
package com.tencent.radio.push.data;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushHuawei extends JceStruct {
    public long recvuin;
    public byte[] data;

    public PushHuawei() {
        recvuin = 0;
        data = null;
    }

    public PushHuawei(long recvuin, byte[] data) {
        this.recvuin = recvuin;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(recvuin, 0);
        // A null payload writes no tag 1 at all.
        if (data != null) {
            output.write(data, 1);
        }
    }

    private static byte[] defaultData = new byte[1];

    static {
        defaultData[0] = 0;
    }

    @Override
    public void readFrom(JceInputStream input) {
        recvuin = input.read(recvuin, 0, false);
        // defaultData makes tag 1 decode as a byte array. Both reads pass false, so missing tags
        // are tolerated.
        data = input.read(defaultData, 1, false);
    }
}
