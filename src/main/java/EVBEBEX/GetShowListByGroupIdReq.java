/*
 * Request body carrying a common info struct, an album id string and a group id string under JCE
 * tags 0, 1 and 2. writeTo skips any field that is null, and readFrom reads all three tags as
 * optional in the same order. A default-built request writes both strings as empty and leaves out
 * tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowListByGroupIdReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo;

    public static final String WNS_COMMAND = "GetShowListByGroupId";

    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * Both id strings default to empty, so they are encoded unless explicitly set to null.
     */
    @Nullable
    public String strAlbumId = "";

    @Nullable
    public String strGroupId = "";

    static {
        cache_commonInfo = new CommonInfo();
    }

    public GetShowListByGroupIdReq() {
    }

    public GetShowListByGroupIdReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetShowListByGroupIdReq(CommonInfo commonInfo, String strAlbumId) {
        this.commonInfo = commonInfo;
        this.strAlbumId = strAlbumId;
    }

    public GetShowListByGroupIdReq(CommonInfo commonInfo, String strAlbumId, String strGroupId) {
        this.commonInfo = commonInfo;
        this.strAlbumId = strAlbumId;
        this.strGroupId = strGroupId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.strAlbumId != null) {
            jceOutputStream.write(this.strAlbumId, 1);
        }
        if (this.strGroupId != null) {
            jceOutputStream.write(this.strGroupId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The shared cache_commonInfo only tells the reader which struct type to decode at tag 0.
        // The strings are read and assigned directly.
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.strAlbumId = jceInputStream.readString(1, false);
        this.strGroupId = jceInputStream.readString(2, false);
    }
}
