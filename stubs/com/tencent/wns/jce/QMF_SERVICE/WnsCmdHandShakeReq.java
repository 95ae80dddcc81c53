// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Handshake request; redirect 1 asks for a better server.
 */
public final class WnsCmdHandShakeReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static SdkConnMgrInfo cache_mgrInfo = new SdkConnMgrInfo();

    public int redirect = 0;
    @Nullable
    public SdkConnMgrInfo mgrInfo = null;

    public WnsCmdHandShakeReq() {
    }

    public WnsCmdHandShakeReq(int redirect, SdkConnMgrInfo mgrInfo) {
        this.redirect = redirect;
        this.mgrInfo = mgrInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.redirect, 0);
        if (this.mgrInfo != null) {
            _os.write(this.mgrInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.redirect = _is.read(this.redirect, 0, false);
        this.mgrInfo = (SdkConnMgrInfo) _is.read(cache_mgrInfo, 1, false);
    }
}
