// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Anonymous uid reply.
 */
public final class WnsCmdGetAnonymousUidBusiRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static WnsCmdLoginRsp cache_secret_key = new WnsCmdLoginRsp();

    @Nullable
    public WnsCmdLoginRsp secret_key = null;

    public WnsCmdGetAnonymousUidBusiRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.secret_key != null) {
            _os.write(this.secret_key, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.secret_key = (WnsCmdLoginRsp) _is.read(cache_secret_key, 0, false);
    }
}
