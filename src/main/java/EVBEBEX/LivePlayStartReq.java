/*
 * Request struct for starting live playback: writeTo serializes commonInfo, roomID, scene,
 * crashTime and intervalTime under tags 0 to 4, and readFrom decodes the same tags in the same
 * order. The nested CommonInfo is decoded using the shared static cache_commonInfo as its type
 * template. Each constructor fills a prefix of the fields in tag order and leaves the rest at
 * their defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LivePlayStartReq extends JceStruct {
    /**
     * A public command-name constant. The struct's own writeTo does not write it, so it never
     * appears in the serialized fields.
     */
    public static final String WNS_COMMAND = "LivePlayStart";
    private static final long serialVersionUID = 0L;
    /**
     * Created once at class load and shared by all instances. readFrom passes it only so the
     * stream decodes tag 0 as a CommonInfo.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String roomID = "";// 房间id
    public int scene = 0;// 进入直播间场景
    public int crashTime = 0;
    public int intervalTime = 0;

    public LivePlayStartReq() {

    }

    public LivePlayStartReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public LivePlayStartReq(CommonInfo commonInfo, String roomID) {
        this.commonInfo = commonInfo;
        this.roomID = roomID;
    }

    public LivePlayStartReq(CommonInfo commonInfo, String roomID, int scene) {
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.scene = scene;
    }

    public LivePlayStartReq(CommonInfo commonInfo, String roomID, int scene, int crashTime) {
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.scene = scene;
        this.crashTime = crashTime;
    }

    public LivePlayStartReq(CommonInfo commonInfo, String roomID, int scene, int crashTime, int intervalTime) {
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.scene = scene;
        this.crashTime = crashTime;
        this.intervalTime = intervalTime;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.roomID) {
            _os.write(this.roomID, 1);
        }
        // The three int fields are always written, even when 0, unlike the two nullable fields
        // above.
        _os.write(this.scene, 2);
        _os.write(this.crashTime, 3);
        _os.write(this.intervalTime, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.roomID = _is.readString(1, false);
        this.scene = _is.read(this.scene, 2, false);
        this.crashTime = _is.read(this.crashTime, 3, false);
        this.intervalTime = _is.read(this.intervalTime, 4, false);
    }
}
