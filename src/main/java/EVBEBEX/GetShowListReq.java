package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "GetShowList", tags in field order.
 */
public final class GetShowListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String senderUid = "";
    @Nullable
    public String albumID = "";
    public byte order = 0;
    @Nullable
    public String attachInfo = "";

    public GetShowListReq() {
    }

    public GetShowListReq(CommonInfo commonInfo, String senderUid, String albumID, byte order, String attachInfo) {
        this.commonInfo = commonInfo;
        this.senderUid = senderUid;
        this.albumID = albumID;
        this.order = order;
        this.attachInfo = attachInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.senderUid != null) {
            _os.write(this.senderUid, 1);
        }
        if (this.albumID != null) {
            _os.write(this.albumID, 2);
        }
        _os.write(this.order, 3);
        if (this.attachInfo != null) {
            _os.write(this.attachInfo, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.senderUid = _is.readString(1, false);
        this.albumID = _is.readString(2, false);
        this.order = _is.read(this.order, 3, false);
        this.attachInfo = _is.readString(4, false);
    }
}
