/*
 * Builds the request for the user's collected shows, encoding common info, uid and sourceInfo at
 * tags 0, 1 and 2; readFrom decodes those same tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 拉取收藏节目列表
 *
 */
public final class GetCollectShowReq extends JceStruct {
    public static final String WNS_COMMAND = "GetCollectShow";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    @Nullable
    /**
     * 基础信息
     */
    public CommonInfo commonInfo = null;
    /**
     * Empty by default rather than null, so a freshly built request still carries tag 1, and
     * likewise tag 2 for sourceInfo.
     */
    @Nullable
    /**
     * 用户ID
     */
    public String uid = "";
    @Nullable
    /**
     * 上报信息
     */
    public String sourceInfo = "";

    public GetCollectShowReq() {
    }

    public GetCollectShowReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCollectShowReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetCollectShowReq(CommonInfo commonInfo, String uid, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
    }

    /**
     * Unlike the album and page requests, this one has no int field, so every tag here is dropped
     * when its value is null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.uid != null) {
            _os.write(this.uid, 1);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 2);
        }
    }

    /**
     * Both strings are read as optional, so a peer that omits either one does not cause an error.
     */
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.uid = _is.readString(1, false);
        this.sourceInfo = _is.readString(2, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
