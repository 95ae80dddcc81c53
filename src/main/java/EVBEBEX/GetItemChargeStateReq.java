package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "GetItemChargeState", tags in field order.
 */
public final class GetItemChargeStateReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String uid = "";
    public int itemType = 0;
    @Nullable
    public String albumID = "";
    @Nullable
    public String showID = "";

    public GetItemChargeStateReq() {
    }

    public GetItemChargeStateReq(CommonInfo commonInfo, String uid, int itemType, String albumID, String showID) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.itemType = itemType;
        this.albumID = albumID;
        this.showID = showID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.uid != null) {
            _os.write(this.uid, 1);
        }
        _os.write(this.itemType, 2);
        if (this.albumID != null) {
            _os.write(this.albumID, 3);
        }
        if (this.showID != null) {
            _os.write(this.showID, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.uid = _is.readString(1, false);
        this.itemType = _is.read(this.itemType, 2, false);
        this.albumID = _is.readString(3, false);
        this.showID = _is.readString(4, false);
    }
}
