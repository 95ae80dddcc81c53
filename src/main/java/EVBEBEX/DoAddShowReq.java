/*
 * Request message describing a new item: a CommonInfo, several strings, two ints, a GPS and a
 * VerifyContent. writeTo emits each field under a fixed tag from 0 to 10 and readFrom reads the
 * same tags back, so both lists and the peer must stay in step. Reference fields are written only
 * when non-null, but the two ints are written every time. The static prototypes filled in the
 * class's static block give readFrom the types to decode tags 0, 7 and 9 into.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoAddShowReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "DoAddShow";

    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public String name = "";

    @Nullable
    public String desc = "";

    @Nullable
    public String cover = "";

    @Nullable
    public String albumID = "";

    /**
     * A plain int with no null state, so writeTo emits tag 5 on every call, 0 included.
     */
    public int authority = 0;

    @Nullable
    public String scriptID = "";

    /**
     * Static prototype used by readFrom to decode tag 7; like the other cache fields it is set
     * once in the static block.
     */
    static GPS cache_gps;
    @Nullable
    public GPS gps = null;

    /**
     * Written unconditionally as tag 8, the same as authority.
     */
    public int duration = 0;

    /**
     * Static prototype used by readFrom to decode tag 9.
     */
    static VerifyContent cache_vfyContent;
    @Nullable
    public VerifyContent vfyContent = null;

    @Nullable
    public String activityID = "";

    /**
     * Leaves every string "", every struct null and both ints 0. Tracing writeTo on such an
     * instance gives tags 1 to 6, then 8 and 10: commonInfo, gps and vfyContent are skipped as
     * null, while empty strings and zero ints are still written.
     */
    public DoAddShowReq() {

    }

    public DoAddShowReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name) {
        this.commonInfo = commonInfo;
        this.name = name;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name, String desc) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name, String desc, String cover) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name, String desc, String cover, String albumID) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
        this.albumID = albumID;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name, String desc, String cover, String albumID, int authority) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
        this.albumID = albumID;
        this.authority = authority;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name, String desc, String cover, String albumID, int authority, String scriptID) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
        this.albumID = albumID;
        this.authority = authority;
        this.scriptID = scriptID;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name, String desc, String cover, String albumID, int authority, String scriptID, GPS gps) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
        this.albumID = albumID;
        this.authority = authority;
        this.scriptID = scriptID;
        this.gps = gps;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name, String desc, String cover, String albumID, int authority, String scriptID, GPS gps, int duration) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
        this.albumID = albumID;
        this.authority = authority;
        this.scriptID = scriptID;
        this.gps = gps;
        this.duration = duration;
    }

    public DoAddShowReq(CommonInfo commonInfo, String name, String desc, String cover, String albumID, int authority, String scriptID, GPS gps, int duration, VerifyContent vfyContent) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
        this.albumID = albumID;
        this.authority = authority;
        this.scriptID = scriptID;
        this.gps = gps;
        this.duration = duration;
        this.vfyContent = vfyContent;
    }

    /**
     * Each longer constructor sets one more field in declaration order, storing each argument as
     * given. Passing null for a string or struct therefore makes writeTo omit that tag.
     */
    public DoAddShowReq(CommonInfo commonInfo, String name, String desc, String cover, String albumID, int authority, String scriptID, GPS gps, int duration, VerifyContent vfyContent, String activityID) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.desc = desc;
        this.cover = cover;
        this.albumID = albumID;
        this.authority = authority;
        this.scriptID = scriptID;
        this.gps = gps;
        this.duration = duration;
        this.vfyContent = vfyContent;
        this.activityID = activityID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        if (null != this.desc) {
            _os.write(this.desc, 2);
        }
        if (null != this.cover) {
            _os.write(this.cover, 3);
        }
        if (null != this.albumID) {
            _os.write(this.albumID, 4);
        }
        // Written with no null check, between the optional tags 4 and 6.
        _os.write(this.authority, 5);
        if (null != this.scriptID) {
            _os.write(this.scriptID, 6);
        }
        if (null != this.gps) {
            _os.write(this.gps, 7);
        }
        _os.write(this.duration, 8);
        if (null != this.vfyContent) {
            _os.write(this.vfyContent, 9);
        }
        if (null != this.activityID) {
            _os.write(this.activityID, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.name = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        this.cover = _is.readString(3, false);
        this.albumID = _is.readString(4, false);
        // The field's current value is passed as the default, so if tag 5 is missing authority
        // keeps what it held before readFrom, which is 0 on a fresh instance.
        this.authority = _is.read(this.authority, 5, false);
        this.scriptID = _is.readString(6, false);
        // Struct tags are decoded against the static prototype and the result is cast back to the
        // field's type.
        this.gps = (GPS) _is.read(cache_gps, 7, false);
        this.duration = _is.read(this.duration, 8, false);
        this.vfyContent = (VerifyContent) _is.read(cache_vfyContent, 9, false);
        this.activityID = _is.readString(10, false);
    }

    static {
        // All three prototypes are created here, once, when the class loads.
        cache_commonInfo = new CommonInfo();
        cache_gps = new GPS();
        cache_vfyContent = new VerifyContent();
    }
}
