/*
 * Builds the request that asks for a user's collected albums and encodes it as JCE tagged fields:
 * common info at tag 0, uid at 1, sourceInfo at 2 and sourceType at 3. readFrom mirrors writeTo
 * tag for tag, so the two must change together and stay in step with the peer's schema.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 拉取收藏专辑列表
 *
 */
public final class GetCollectAlbumReq extends JceStruct {
    public static final String WNS_COMMAND = "GetCollectAlbum";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    static int cache_sourceType = 0;
    @Nullable
    /**
     * 基础信息
     */
    public CommonInfo commonInfo = null;
    /**
     * Defaults to the empty string rather than null, so unless a caller sets it to null it is
     * always written at tag 1.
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
    public int sourceType = 0;

    public GetCollectAlbumReq() {
    }

    public GetCollectAlbumReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCollectAlbumReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetCollectAlbumReq(CommonInfo commonInfo, String uid, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
    }

    public GetCollectAlbumReq(CommonInfo commonInfo, String uid, String sourceInfo, int sourceType) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
        this.sourceType = sourceType;
    }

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
        // sourceType is an int and is written even when it is 0, unlike the object fields above,
        // which are dropped when null.
        _os.write(this.sourceType, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.uid = _is.readString(1, false);
        this.sourceInfo = _is.readString(2, false);
        // The current value is passed as the fallback, so a missing tag 3 leaves sourceType
        // unchanged.
        this.sourceType = _is.read(this.sourceType, 3, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
