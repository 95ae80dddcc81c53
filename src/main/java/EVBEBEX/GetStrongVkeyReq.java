/*
 * Request for a strong vkey that carries common info, three string identifiers and an int
 * defaulting to 10000, encoded with JCE under tags 0 to 4. The constructors default the strings to
 * empty rather than null, so writeTo emits tags 1 to 3 unless a caller passes or assigns null.
 * randomuin is always written. readFrom reads every tag as optional and takes the strings with
 * readString.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取VKEY的请求消息Req
 *
 */
public final class GetStrongVkeyReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public static final String WNS_COMMAND = "GetStrongVkey";

    /**
     * 公共请求信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;
    /**
     * GUID
     *
     */
    @Nullable
    public String guid;
    @Nullable
    public String showid;
    /**
     * 专辑id
     *
     */
    @Nullable
    public String albumid;
    /**
     * 默认10000
     *
     */
    public int randomuin;

    static CommonInfo cache_commonInfo = new CommonInfo();

    /**
     * randomuin starts at 10000 in every constructor except the five-argument one, which takes it
     * from the caller.
     */
    public GetStrongVkeyReq() {
        this.commonInfo = null;
        this.guid = "";
        this.showid = "";
        this.albumid = "";
        this.randomuin = 10000;
    }

    public GetStrongVkeyReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
        this.guid = "";
        this.showid = "";
        this.albumid = "";
        this.randomuin = 10000;
    }

    public GetStrongVkeyReq(CommonInfo commonInfo, String guid) {
        this.commonInfo = commonInfo;
        this.guid = guid;
        this.showid = "";
        this.albumid = "";
        this.randomuin = 10000;
    }

    public GetStrongVkeyReq(CommonInfo commonInfo, String guid, String showid) {
        this.commonInfo = commonInfo;
        this.guid = guid;
        this.showid = showid;
        this.albumid = "";
        this.randomuin = 10000;
    }

    public GetStrongVkeyReq(CommonInfo commonInfo, String guid, String showid, String albumid) {
        this.commonInfo = commonInfo;
        this.guid = guid;
        this.showid = showid;
        this.albumid = albumid;
        this.randomuin = 10000;
    }

    public GetStrongVkeyReq(CommonInfo commonInfo, String guid, String showid, String albumid, int randomuin) {
        this.commonInfo = commonInfo;
        this.guid = guid;
        this.showid = showid;
        this.albumid = albumid;
        this.randomuin = randomuin;
    }

    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        // A null string is skipped rather than written, so the peer sees that tag as absent, not
        // as an empty string.
        if (this.guid != null) {
            os.write(this.guid, 1);
        }
        if (this.showid != null) {
            os.write(this.showid, 2);
        }
        if (this.albumid != null) {
            os.write(this.albumid, 3);
        }
        os.write(this.randomuin, 4);
    }

    public void readFrom(JceInputStream is) {
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 0, false));
        // These string reads are optional, so a missing tag does not fail the decode.
        this.guid = is.readString(1, false);
        this.showid = is.readString(2, false);
        this.albumid = is.readString(3, false);
        // If tag 4 is missing, the field keeps its current value, for example 10000 on an instance
        // from the no-argument constructor.
        this.randomuin = is.read(this.randomuin, 4, false);
    }
}
