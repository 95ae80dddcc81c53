/*
 * Request holding a common-info struct at Jce tag 0 and an album id string at tag 1. writeTo and
 * readFrom handle them in that tag order, and writeTo leaves out whichever is null. Both reads are
 * optional. WNS_COMMAND is a public constant holding this request's command name,
 * "GetRunningAlbum".
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRunningAlbumReq extends JceStruct {

    public GetRunningAlbumReq() {
        commonInfo = null;
        albumId = "";
    }

    public GetRunningAlbumReq(CommonInfo commonInfo) {
        this.commonInfo = null;
        albumId = "";
        this.commonInfo = commonInfo;
    }

    public GetRunningAlbumReq(CommonInfo commonInfo, String albumId) {
        this.commonInfo = null;
        this.albumId = "";
        this.commonInfo = commonInfo;
        this.albumId = albumId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (commonInfo != null) {
            _os.write(commonInfo, 0);
        }
        if (albumId != null) {
            _os.write(albumId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        albumId = _is.readString(1, false);
    }

    /**
     * Nothing in this class reads the constant; it is exposed for callers.
     */
    public static final String WNS_COMMAND = "GetRunningAlbum";
    private static final long serialVersionUID = 0L;

    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String albumId;
    /**
     * Shared type template for decoding tag 0. It is never filled with decoded data.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

}
