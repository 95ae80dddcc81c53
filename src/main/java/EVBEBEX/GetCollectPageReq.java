/*
 * Builds the request for the user's collect page, encoding common info at tag 0, uid at tag 1 and
 * sourceType at tag 2 in JCE form, and decoding the same three tags in readFrom.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 拉取收藏页的收藏列表
 *
 */
public final class GetCollectPageReq extends JceStruct {
    public static final String WNS_COMMAND = "GetCollectPage";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    static int cache_sourceType = 0;
    @Nullable
    /**
     * 基础信息
     */
    public CommonInfo commonInfo = null;
    /**
     * Starts as the empty string, so it is sent at tag 1 unless a caller sets it to null.
     */
    @Nullable
    /**
     * 用户ID
     */
    public String uid = "";
    public int sourceType = 0;

    public GetCollectPageReq() {
    }

    public GetCollectPageReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCollectPageReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetCollectPageReq(CommonInfo commonInfo, String uid, int sourceType) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceType = sourceType;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.uid != null) {
            _os.write(this.uid, 1);
        }
        // Always written, so a default of 0 is still present on the wire.
        _os.write(this.sourceType, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.uid = _is.readString(1, false);
        // An absent tag 2 leaves sourceType as it was.
        this.sourceType = _is.read(this.sourceType, 2, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
