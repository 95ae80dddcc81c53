// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.PUSHAPI;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One pushed message: data, time added, flags (bit 1: no de-duplication) and tag.
 */
public final class STMsg extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] Data = null;
    public long AddTime = 0L;
    public byte Flag = 0;
    @Nullable
    public String MsgTag = "";

    public STMsg() {
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] Data) {
        this.Data = Data;
    }

    public long getAddTime() {
        return AddTime;
    }

    public void setAddTime(long AddTime) {
        this.AddTime = AddTime;
    }

    public byte getFlag() {
        return Flag;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.Data != null) {
            _os.write(this.Data, 0);
        }
        _os.write(this.AddTime, 1);
        _os.write(this.Flag, 2);
        if (this.MsgTag != null) {
            _os.write(this.MsgTag, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.Data = _is.read(this.Data, 0, false);
        this.AddTime = _is.read(this.AddTime, 1, false);
        this.Flag = _is.read(this.Flag, 2, false);
        this.MsgTag = _is.readString(3, false);
    }
}
