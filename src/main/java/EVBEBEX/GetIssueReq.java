package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "GetIssue", tags in field order.
 */
public final class GetIssueReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String strAlbumID = "";
    public int type = 0;

    public GetIssueReq() {
    }

    public GetIssueReq(CommonInfo commonInfo, String strAlbumID, int type) {
        this.commonInfo = commonInfo;
        this.strAlbumID = strAlbumID;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.strAlbumID != null) {
            _os.write(this.strAlbumID, 1);
        }
        _os.write(this.type, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.strAlbumID = _is.readString(1, false);
        this.type = _is.read(this.type, 2, false);
    }
}
