package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "GetAlbum", tags in field order.
 */
public final class GetAlbumReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String albumID = "";
    public byte source = 0;
    @Nullable
    public String senderUid = "";
    public int reqType = 0;

    public GetAlbumReq() {
    }

    public GetAlbumReq(CommonInfo commonInfo, String albumID, byte source, String senderUid, int reqType) {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.source = source;
        this.senderUid = senderUid;
        this.reqType = reqType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.albumID != null) {
            _os.write(this.albumID, 1);
        }
        _os.write(this.source, 2);
        if (this.senderUid != null) {
            _os.write(this.senderUid, 3);
        }
        _os.write(this.reqType, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.albumID = _is.readString(1, false);
        this.source = _is.read(this.source, 2, false);
        this.senderUid = _is.readString(3, false);
        this.reqType = _is.read(this.reqType, 4, false);
    }
}
