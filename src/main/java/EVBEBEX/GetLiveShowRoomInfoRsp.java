/*
 * Holds a response made of a common-info struct, a show-room struct and an int interval, carried
 * as tagged JCE fields 0, 1 and 2. writeTo and readFrom must use the same tags for the same
 * fields. The static cache objects are shared by every instance, and readFrom uses them only as
 * type templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetLiveShowRoomInfoRsp extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public LiveShowRoomInfo liveShowRoomInfo = null;
    /**
     * A primitive, so it is never null; writeTo always emits it at tag 2, even when it is 0.
     */
    public int nextRequestTimeInterval = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static LiveShowRoomInfo cache_liveShowRoomInfo = new LiveShowRoomInfo();
    private static final long serialVersionUID = 0L;

    public GetLiveShowRoomInfoRsp() {
    }

    public GetLiveShowRoomInfoRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetLiveShowRoomInfoRsp(CommonInfo commonInfo, LiveShowRoomInfo liveShowRoomInfo) {
        this.commonInfo = commonInfo;
        this.liveShowRoomInfo = liveShowRoomInfo;
    }

    public GetLiveShowRoomInfoRsp(CommonInfo commonInfo, LiveShowRoomInfo liveShowRoomInfo, int interval) {
        this.commonInfo = commonInfo;
        this.liveShowRoomInfo = liveShowRoomInfo;
        this.nextRequestTimeInterval = interval;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.liveShowRoomInfo != null) {
            _os.write(this.liveShowRoomInfo, 1);
        }
        _os.write(this.nextRequestTimeInterval, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.liveShowRoomInfo = (LiveShowRoomInfo) _is.read(cache_liveShowRoomInfo, 1, false);
        // The current value is passed as the default, so a freshly built object keeps 0 when tag 2
        // is absent.
        this.nextRequestTimeInterval = _is.read(this.nextRequestTimeInterval, 2, false);
    }
}
