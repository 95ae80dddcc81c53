// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Token renewal reply.
 */
public final class WnsCmdGetTokenRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<TokenInfo> cache_tokens = new ArrayList<>();

    static {
        cache_tokens.add(new TokenInfo());
    }

    @Nullable
    public ArrayList<TokenInfo> tokens = null;

    public WnsCmdGetTokenRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tokens != null) {
            _os.write(this.tokens, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tokens = _is.read(cache_tokens, 0, false);
    }
}
