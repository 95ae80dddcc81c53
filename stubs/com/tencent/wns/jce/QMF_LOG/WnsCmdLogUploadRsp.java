// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_LOG;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Answer to a log-upload request: time in seconds and result.
 */
public final class WnsCmdLogUploadRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int time = 0;
    public int ret = 0;

    public WnsCmdLogUploadRsp() {
    }

    public WnsCmdLogUploadRsp(int time, int ret) {
        this.time = time;
        this.ret = ret;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.time, 0);
        _os.write(this.ret, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.time = _is.read(this.time, 0, false);
        this.ret = _is.read(this.ret, 1, false);
    }
}
