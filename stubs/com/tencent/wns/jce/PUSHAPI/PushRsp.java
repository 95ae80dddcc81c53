// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.PUSHAPI;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Reply to a push.
 */
public final class PushRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] UID = null;
    public long ptime = 0L;
    @Nullable
    public String Mark = "";
    public byte ackFlag = 0;
    @Nullable
    public String sUID = "";

    public PushRsp() {
    }

    public PushRsp(byte[] UID, long ptime, String Mark, byte ackFlag, String sUID) {
        this.UID = UID;
        this.ptime = ptime;
        this.Mark = Mark;
        this.ackFlag = ackFlag;
        this.sUID = sUID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.UID != null) {
            _os.write(this.UID, 0);
        }
        _os.write(this.ptime, 1);
        if (this.Mark != null) {
            _os.write(this.Mark, 2);
        }
        _os.write(this.ackFlag, 3);
        if (this.sUID != null) {
            _os.write(this.sUID, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.UID = _is.read(this.UID, 0, false);
        this.ptime = _is.read(this.ptime, 1, false);
        this.Mark = _is.readString(2, false);
        this.ackFlag = _is.read(this.ackFlag, 3, false);
        this.sUID = _is.readString(4, false);
    }
}
