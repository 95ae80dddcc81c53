/*
 * Request struct for a rank list, encoded as JCE tags 0 to 2: an optional CommonInfo, a rank list
 * type integer and an album id string. writeTo skips null references, while readFrom reads each
 * tag as optional, so either side tolerates missing fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetActiveRankListReq extends JceStruct {
    /**
     * Template instance handed to the reader so it knows to decode tag 0 as a CommonInfo.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "GetActiveRankList";

    @Nullable
    public CommonInfo commonInfo = null;
    public int rankListType = 0;
    @Nullable
    public String strAlbumId = "";

    public GetActiveRankListReq() {
    }

    public GetActiveRankListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetActiveRankListReq(CommonInfo commonInfo, int rankListType) {
        this.commonInfo = commonInfo;
        this.rankListType = rankListType;
    }

    public GetActiveRankListReq(CommonInfo commonInfo, int rankListType, String strAlbumId) {
        this.commonInfo = commonInfo;
        this.rankListType = rankListType;
        this.strAlbumId = strAlbumId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            os.write(info, 0);
        }
        // Primitive fields have no null case, so tag 1 is always written, as 0 when unset.
        os.write(this.rankListType, 1);
        String albumId = this.strAlbumId;
        if (albumId != null) {
            os.write(albumId, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        // Passing the current value as the default keeps it when tag 1 is missing from the stream.
        this.rankListType = is.read(this.rankListType, 1, false);
        this.strAlbumId = is.readString(2, false);
    }
}
