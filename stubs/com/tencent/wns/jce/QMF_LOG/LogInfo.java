// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_LOG;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One chunk of uploaded log.
 */
public final class LogInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int time = 0;
    public int uin = 0;
    public int hint1 = 0;
    public int hint2 = 0;
    public int loglevel = 0;
    @Nullable
    public String log_detail = "";
    @Nullable
    public byte[] log_binary_detail = null;
    public int offset = 0;

    public LogInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.time, 0);
        _os.write(this.uin, 1);
        _os.write(this.hint1, 2);
        _os.write(this.hint2, 3);
        _os.write(this.loglevel, 4);
        if (this.log_detail != null) {
            _os.write(this.log_detail, 5);
        }
        if (this.log_binary_detail != null) {
            _os.write(this.log_binary_detail, 6);
        }
        _os.write(this.offset, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.time = _is.read(this.time, 0, false);
        this.uin = _is.read(this.uin, 1, false);
        this.hint1 = _is.read(this.hint1, 2, false);
        this.hint2 = _is.read(this.hint2, 3, false);
        this.loglevel = _is.read(this.loglevel, 4, false);
        this.log_detail = _is.readString(5, false);
        this.log_binary_detail = _is.read(this.log_binary_detail, 6, false);
        this.offset = _is.read(this.offset, 7, false);
    }
}
