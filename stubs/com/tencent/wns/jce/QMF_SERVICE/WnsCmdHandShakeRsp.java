// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Handshake reply: servers to redirect to and client route info.
 */
public final class WnsCmdHandShakeRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<WnsIpInfo> cache_redirect = new ArrayList<>();

    static {
        cache_redirect.add(new WnsIpInfo());
    }

    @Nullable
    public ArrayList<WnsIpInfo> redirect = null;
    @Nullable
    public String clientinfo = "";
    public int cross_opr = 0;
    public int uprinciple = 0;

    public WnsCmdHandShakeRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.redirect != null) {
            _os.write(this.redirect, 0);
        }
        if (this.clientinfo != null) {
            _os.write(this.clientinfo, 1);
        }
        _os.write(this.cross_opr, 2);
        _os.write(this.uprinciple, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.redirect = _is.read(cache_redirect, 0, false);
        this.clientinfo = _is.readString(1, false);
        this.cross_opr = _is.read(this.cross_opr, 2, false);
        this.uprinciple = _is.read(this.uprinciple, 3, false);
    }
}
