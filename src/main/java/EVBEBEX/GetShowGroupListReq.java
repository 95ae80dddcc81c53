/*
 * Holds a show-group-list request with a CommonInfo and two string IDs on JCE tags 0 to 2. writeTo
 * skips any null field. readFrom reads the same tags back in order, using cache_commonInfo as the
 * struct prototype for tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowGroupListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public String strAlbumId = "";

    @Nullable
    public String strShowId = "";
    public static final String WNS_COMMAND = "GetShowGroupList";

    public GetShowGroupListReq() {
    }

    public GetShowGroupListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetShowGroupListReq(CommonInfo commonInfo, String strAlbumId) {
        this.commonInfo = commonInfo;
        this.strAlbumId = strAlbumId;
    }

    /**
     * The third argument is named strShowIds but is stored in the single-string field strShowId
     * and written on tag 2.
     */
    public GetShowGroupListReq(CommonInfo commonInfo, String strAlbumId, String strShowIds) {
        this.commonInfo = commonInfo;
        this.strAlbumId = strAlbumId;
        this.strShowId = strShowIds;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        if (this.strAlbumId != null) {
            stream.write(this.strAlbumId, 1);
        }
        if (this.strShowId != null) {
            stream.write(this.strShowId, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
        this.strAlbumId = stream.readString(1, false);
        // readString gets no fallback, so a missing tag 2 does not bring back the empty-string
        // default.
        this.strShowId = stream.readString(2, false);
    }
}
