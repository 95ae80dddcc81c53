/*
 * Response struct that carries only an optional CommonInfo at tag 0. writeTo skips it when null,
 * and readFrom decodes it with the static instance as the type template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetAutoRepurchaseRsp
        extends JceStruct {
    static CommonInfo cache_commonInfo;
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;

    static {
        cache_commonInfo = new CommonInfo();
    }

    public SetAutoRepurchaseRsp() {
    }

    public SetAutoRepurchaseRsp(final CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // This read is optional, so a stream that lacks tag 0 sets commonInfo to null.
        this.commonInfo = (CommonInfo) jceInputStream.read(SetAutoRepurchaseRsp.cache_commonInfo, 0, false);
    }
}
