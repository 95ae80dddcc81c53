/*
 * Request holding a CommonInfo at tag 0 and a uid string at tag 1, serialized in the JCE tagged
 * format. Each field is omitted when null and read back as optional. cache_commonInfo serves only
 * as the type template for decoding tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserSigReq extends JceStruct {
    public static final String WNS_COMMAND = "GetUserSig";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * jce首字段
     */
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * uid
     */
    @Nullable
    public String uid = "";

    public GetUserSigReq() {
    }

    public GetUserSigReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * The one-argument form leaves uid as the empty string, which is still written, unlike null.
     */
    public GetUserSigReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.uid) {
            _os.write(this.uid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.uid = _is.readString(1, false);
    }
}
