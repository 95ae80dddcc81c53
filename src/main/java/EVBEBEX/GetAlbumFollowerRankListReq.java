/*
 * Request struct for an album follower rank list: a CommonInfo at JCE tag 0 and an album id string
 * at tag 1. It has the same field and tag layout as GetAlbumActiveRankTaskPageReq; only the class
 * and its command name differ.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAlbumFollowerRankListReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "GetAlbumFollowerRankList";

    /**
     * 公共信息
     */
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String strAlbumId = "";

    public GetAlbumFollowerRankListReq() {
    }

    public GetAlbumFollowerRankListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAlbumFollowerRankListReq(CommonInfo commonInfo, String strAlbumId) {
        this.commonInfo = commonInfo;
        this.strAlbumId = strAlbumId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            // Tag 0 is left out when commonInfo is null, which is the state after the no-argument
            // constructor or when null is passed in.
            os.write(info, 0);
        }
        String albumId = this.strAlbumId;
        if (albumId != null) {
            os.write(albumId, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Reads in ascending tag order, matching the order used by writeTo.
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.strAlbumId = is.readString(1, false);
    }
}
