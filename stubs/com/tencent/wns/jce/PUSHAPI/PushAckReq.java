// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.PUSHAPI;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Acknowledgement of a push.
 */
public final class PushAckReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String cmd = "";
    public int pushSeq = 0;
    public long pushId = 0L;
    @Nullable
    public String appId = "";
    public byte result = 0;

    public PushAckReq() {
    }

    public PushAckReq(String cmd, int pushSeq, long pushId, String appId, byte result) {
        this.cmd = cmd;
        this.pushSeq = pushSeq;
        this.pushId = pushId;
        this.appId = appId;
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.cmd != null) {
            _os.write(this.cmd, 0);
        }
        _os.write(this.pushSeq, 1);
        _os.write(this.pushId, 2);
        if (this.appId != null) {
            _os.write(this.appId, 3);
        }
        _os.write(this.result, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.cmd = _is.readString(0, false);
        this.pushSeq = _is.read(this.pushSeq, 1, false);
        this.pushId = _is.read(this.pushId, 2, false);
        this.appId = _is.readString(3, false);
        this.result = _is.read(this.result, 4, false);
    }
}
