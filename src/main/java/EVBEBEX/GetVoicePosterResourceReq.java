/*
 * Request asking for poster resources, with a CommonInfo at tag 0 and a showid string at tag 1.
 * Both are serialized in the JCE tagged format, skipped when null on write and optional on read.
 * cache_commonInfo is only the decoding template for tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取海报资源
 */
public final class GetVoicePosterResourceReq extends JceStruct {
    public static final String WNS_COMMAND = "GetVoicePosterResource";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * 通用信息头
     */
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 节目id
     */
    @Nullable
    public String showid = "";

    public GetVoicePosterResourceReq() {
    }

    public GetVoicePosterResourceReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * Both fields set here; passing null for showid means tag 1 is left out when writing.
     */
    public GetVoicePosterResourceReq(CommonInfo commonInfo, String showid) {
        this.commonInfo = commonInfo;
        this.showid = showid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.showid) {
            _os.write(this.showid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.showid = _is.readString(1, false);
    }
}
