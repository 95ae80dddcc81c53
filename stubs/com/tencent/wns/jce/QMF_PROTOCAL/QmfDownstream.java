// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_PROTOCAL;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * WNS reply packet: sequence, account, codes and the business body.
 */
public final class QmfDownstream extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int Seq = 0;
    public long Uin = 0L;
    public int WnsCode = 0;
    @Nullable
    public String WnsErrorMsg = "";
    public int BizCode = 0;
    @Nullable
    public String ServiceCmd = "";
    @Nullable
    public byte[] BusiBuff = null;
    @Nullable
    public byte[] Extra = null;
    @Nullable
    public String uid = "";

    public QmfDownstream() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.Seq, 0);
        _os.write(this.Uin, 1);
        _os.write(this.WnsCode, 2);
        if (this.WnsErrorMsg != null) {
            _os.write(this.WnsErrorMsg, 3);
        }
        _os.write(this.BizCode, 4);
        if (this.ServiceCmd != null) {
            _os.write(this.ServiceCmd, 5);
        }
        if (this.BusiBuff != null) {
            _os.write(this.BusiBuff, 6);
        }
        if (this.Extra != null) {
            _os.write(this.Extra, 7);
        }
        if (this.uid != null) {
            _os.write(this.uid, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.Seq = _is.read(this.Seq, 0, false);
        this.Uin = _is.read(this.Uin, 1, false);
        this.WnsCode = _is.read(this.WnsCode, 2, false);
        this.WnsErrorMsg = _is.readString(3, false);
        this.BizCode = _is.read(this.BizCode, 4, false);
        this.ServiceCmd = _is.readString(5, false);
        this.BusiBuff = _is.read(this.BusiBuff, 6, false);
        this.Extra = _is.read(this.Extra, 7, false);
        this.uid = _is.readString(8, false);
    }
}
