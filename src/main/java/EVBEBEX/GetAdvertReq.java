/*
 * Request struct for adverts, encoding a CommonInfo at tag 0, a GDTAdvReqinfo at tag 1 and an
 * integer at tag 2. The two struct fields are optional on both write and read, and each is decoded
 * through its own static template instance, while adTypeMask is always written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAdvertReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Type template that readFrom uses to decode tag 1 as a GDTAdvReqinfo.
     */
    static GDTAdvReqinfo cache_gdtReqInfo = new GDTAdvReqinfo();
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "GetAdvert";

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public GDTAdvReqinfo gdtReqInfo = null;
    /**
     * Always written under tag 2; when reading, a missing tag keeps the value already held, which
     * is 0 on a fresh instance.
     */
    public int adTypeMask = 0;

    public GetAdvertReq() {
    }

    public GetAdvertReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAdvertReq(CommonInfo commonInfo, GDTAdvReqinfo gdtReqInfo) {
        this.commonInfo = commonInfo;
        this.gdtReqInfo = gdtReqInfo;
    }

    public GetAdvertReq(CommonInfo commonInfo, GDTAdvReqinfo gdtReqInfo, int adTypeMask) {
        this.commonInfo = commonInfo;
        this.gdtReqInfo = gdtReqInfo;
        this.adTypeMask = adTypeMask;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            os.write(info, 0);
        }
        GDTAdvReqinfo gdtInfo = this.gdtReqInfo;
        if (gdtInfo != null) {
            os.write(gdtInfo, 1);
        }
        os.write(this.adTypeMask, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.gdtReqInfo = (GDTAdvReqinfo) is.read(cache_gdtReqInfo, 1, false);
        this.adTypeMask = is.read(this.adTypeMask, 2, false);
    }
}
