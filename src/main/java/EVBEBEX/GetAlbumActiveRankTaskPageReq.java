/*
 * Request struct for an album's active rank task page, holding a CommonInfo at tag 0 and an album
 * id string at tag 1. Both are optional: writeTo skips nulls, and readFrom yields null for any
 * missing tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAlbumActiveRankTaskPageReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "GetAlbumActiveRankTaskPage";

    /**
     * 公共信息
     */
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String strAlbumId = "";

    /**
     * Leaves commonInfo null and strAlbumId empty, so encoding a fresh instance writes only tag 1.
     */
    public GetAlbumActiveRankTaskPageReq() {
    }

    public GetAlbumActiveRankTaskPageReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAlbumActiveRankTaskPageReq(CommonInfo commonInfo, String strAlbumId) {
        this.commonInfo = commonInfo;
        this.strAlbumId = strAlbumId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            os.write(info, 0);
        }
        String albumId = this.strAlbumId;
        // The default empty album id is non-null, so it is written unless the caller sets the
        // field to null.
        if (albumId != null) {
            os.write(albumId, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.strAlbumId = is.readString(1, false);
    }
}
