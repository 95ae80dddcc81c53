/*
 * Response struct with one optional CommonInfo at tag 0. writeTo omits it when null, and readFrom
 * decodes it with the static instance as the type template and yields null when the tag is
 * missing.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetMsgConfRsp
        extends JceStruct {
    static CommonInfo cache_commonInfo;
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;

    static {
        cache_commonInfo = new CommonInfo();
    }

    public SetMsgConfRsp() {
    }

    public SetMsgConfRsp(final CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * When commonInfo is null this writes nothing, and the struct body is empty.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(SetMsgConfRsp.cache_commonInfo, 0, false);
    }
}
