/*
 * Request that carries only a CommonInfo. writeTo encodes it under JCE tag 0 when it is non-null,
 * and readFrom decodes it from the same optional tag, using a shared static CommonInfo that the
 * static block creates as the template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFollowerListReq extends JceStruct {
    /**
     * Public command-name constant; writeTo and readFrom do not use it.
     */
    public static final String WNS_COMMAND = "GetFollowerList";
    private static final long serialVersionUID = 0;

    static CommonInfo cache_commonInfo;

    @Nullable
    public CommonInfo commonInfo = null;

    public GetFollowerListReq() {

    }

    public GetFollowerListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
