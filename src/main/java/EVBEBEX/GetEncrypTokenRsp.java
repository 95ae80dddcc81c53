/*
 * Response pairing an optional common-info block at tag 0 with the string encyptstr at tag 1.
 * readFrom decodes both as optional tags in order, and writeTo writes each only when non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetEncrypTokenRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * Defaults to "", so writeTo emits tag 1 even when the field is never set; it drops from the
     * output only when explicitly set to null.
     */
    @Nullable
    public String encyptstr = "";

    public GetEncrypTokenRsp() {
    }

    public GetEncrypTokenRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetEncrypTokenRsp(CommonInfo commonInfo, String encyptstr) {
        this.commonInfo = commonInfo;
        this.encyptstr = encyptstr;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.encyptstr = stream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.encyptstr != null) {
            stream.write(this.encyptstr, 1);
        }

    }
}
