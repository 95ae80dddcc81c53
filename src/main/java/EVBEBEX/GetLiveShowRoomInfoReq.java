package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "GetLiveShowRoomInfo", tags in field order.
 */
public final class GetLiveShowRoomInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String roomID = "";
    public int type = 0;
    @Nullable
    public String uid = "";
    public int scene = 0;
    public int source = 0;

    public GetLiveShowRoomInfoReq() {
    }

    public GetLiveShowRoomInfoReq(CommonInfo commonInfo, String roomID, int type, String uid, int scene, int source) {
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.type = type;
        this.uid = uid;
        this.scene = scene;
        this.source = source;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.roomID != null) {
            _os.write(this.roomID, 1);
        }
        _os.write(this.type, 2);
        if (this.uid != null) {
            _os.write(this.uid, 3);
        }
        _os.write(this.scene, 4);
        _os.write(this.source, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.roomID = _is.readString(1, false);
        this.type = _is.read(this.type, 2, false);
        this.uid = _is.readString(3, false);
        this.scene = _is.read(this.scene, 4, false);
        this.source = _is.read(this.source, 5, false);
    }
}
