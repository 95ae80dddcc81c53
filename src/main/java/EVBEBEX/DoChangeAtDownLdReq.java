/*
 * Request message with a CommonInfo (tag 0) and an int flag (tag 1). The struct is written only
 * when non-null, but the int is always written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoChangeAtDownLdReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "DoChangeAtDownLd";

    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * Default 0 is still serialised, since ints bypass the null checks in writeTo.
     */
    public int openOrNot = 0;

    public DoChangeAtDownLdReq() {

    }

    public DoChangeAtDownLdReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoChangeAtDownLdReq(CommonInfo commonInfo, int openOrNot) {
        this.commonInfo = commonInfo;
        this.openOrNot = openOrNot;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        // Written every time, whatever its value.
        _os.write(this.openOrNot, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // A missing tag 1 leaves openOrNot at its prior value, which is passed in as the default.
        this.openOrNot = _is.read(this.openOrNot, 1, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
