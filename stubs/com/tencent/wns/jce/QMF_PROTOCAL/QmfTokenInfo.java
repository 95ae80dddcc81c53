// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_PROTOCAL;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Login token carried by a request: token type (192, 224 ...), key and extra keys.
 */
public final class QmfTokenInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static Map<Integer, byte[]> cache_ext_key = new HashMap<>();

    static {
        cache_ext_key.put(0, new byte[1]);
    }

    public int Type = 0;
    @Nullable
    public byte[] Key = null;
    @Nullable
    public Map<Integer, byte[]> ext_key = null;

    public QmfTokenInfo() {
    }

    public byte[] getKey() {
        return Key;
    }

    public void setKey(byte[] Key) {
        this.Key = Key;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.Type, 0);
        if (this.Key != null) {
            _os.write(this.Key, 1);
        }
        if (this.ext_key != null) {
            _os.write(this.ext_key, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.Type = _is.read(this.Type, 0, false);
        this.Key = _is.read(this.Key, 1, false);
        this.ext_key = _is.read(cache_ext_key, 2, false);
    }
}
