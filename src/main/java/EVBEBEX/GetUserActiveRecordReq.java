/*
 * Request for the GetUserActiveRecord command, with commonInfo at JCE tag 0 and strAlbumId at tag
 * 1. writeTo skips null fields. readFrom decodes commonInfo through a static CommonInfo prototype
 * and reads strAlbumId as an optional string.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserActiveRecordReq extends JceStruct {
    public static final String WNS_COMMAND = "GetUserActiveRecord";
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String strAlbumId = "";

    public GetUserActiveRecordReq() {
    }

    public GetUserActiveRecordReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetUserActiveRecordReq(CommonInfo commonInfo, String strAlbumId) {
        this.commonInfo = commonInfo;
        this.strAlbumId = strAlbumId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        // strAlbumId defaults to an empty string, so it is written unless a caller sets it to
        // null.
        if (this.strAlbumId != null) {
            _os.write(this.strAlbumId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a body missing either one does not throw.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.strAlbumId = _is.readString(1, false);
    }
}
