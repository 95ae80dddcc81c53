/*
 * Request for the special-singer page that carries only a common-info block. It is written under
 * JCE tag 0 when non-null and read back from tag 0 as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * GetSpecialSingerPageReq
 *
 */
public final class GetSpecialSingerPageReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public static final String WNS_COMMAND = "GetSpecialSingerPage";

    /**
     * 公共请求信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;

    /**
     * This prototype instance is passed to the reader so that tag 0 is decoded as a CommonInfo.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    public GetSpecialSingerPageReq() {
        this.commonInfo = null;
    }

    public GetSpecialSingerPageReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 0, false));
    }

}
