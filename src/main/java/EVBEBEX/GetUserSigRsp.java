/*
 * Reply holding a CommonInfo at tag 0 and a userSig string at tag 1, converted to and from the JCE
 * tagged format. Null fields are left out on write, and both tags are optional on read.
 * cache_commonInfo is the type template for tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserSigRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * jce首字段
     */
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * userSig
     */
    @Nullable
    public String userSig = "";

    public GetUserSigRsp() {
    }

    public GetUserSigRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetUserSigRsp(CommonInfo commonInfo, String userSig) {
        this.commonInfo = commonInfo;
        this.userSig = userSig;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.userSig) {
            _os.write(this.userSig, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // These tags must match the writer's, 0 for commonInfo and 1 for userSig; renumbering
        // either one breaks decoding of data from the other side.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.userSig = _is.readString(1, false);
    }
}
