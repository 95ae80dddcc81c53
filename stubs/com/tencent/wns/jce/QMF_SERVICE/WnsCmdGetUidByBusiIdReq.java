// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Uid request for a third-party sign-in: id type, code and data.
 */
public final class WnsCmdGetUidByBusiIdReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int type = 0;
    @Nullable
    public String code = "";
    @Nullable
    public byte[] data = null;

    public WnsCmdGetUidByBusiIdReq() {
    }

    public WnsCmdGetUidByBusiIdReq(int type, String code, byte[] data) {
        this.type = type;
        this.code = code;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        if (this.code != null) {
            _os.write(this.code, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.code = _is.readString(1, false);
        this.data = _is.read(this.data, 2, false);
    }
}
