/*
 * Holds the fields of a version-check request and moves them through a JCE stream. writeTo emits
 * each field under a fixed tag from 0 to 4, and readFrom reads the same tags back, so both methods
 * and any peer must keep the tag numbers in step. Each constructor fills one more field than the
 * last, in tag order, and leaves the rest at their initial values.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppVersionReq extends JceStruct {
    public static final String WNS_COMMAND = "GetAppVersion";
    private static final long serialVersionUID = 0L;
    /**
     * Shared sample given to the reader so it knows to build a CommonInfo for tag 0.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    public byte isJailbroken = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    public int triggerType = 0;
    @Nullable
    public String md5 = "";
    @Nullable
    public String attachInfo = "";

    public GetAppVersionReq() {
    }

    public GetAppVersionReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAppVersionReq(CommonInfo commonInfo, int triggerType) {
        this.commonInfo = commonInfo;
        this.triggerType = triggerType;
    }

    public GetAppVersionReq(CommonInfo commonInfo, int triggerType, String md5) {
        this.commonInfo = commonInfo;
        this.triggerType = triggerType;
        this.md5 = md5;
    }

    public GetAppVersionReq(CommonInfo commonInfo, int triggerType, String md5, byte isJailbroken) {
        this.commonInfo = commonInfo;
        this.triggerType = triggerType;
        this.md5 = md5;
        this.isJailbroken = isJailbroken;
    }

    public GetAppVersionReq(CommonInfo commonInfo, int triggerType, String md5, byte isJailbroken, String attachInfo) {
        this.commonInfo = commonInfo;
        this.triggerType = triggerType;
        this.md5 = md5;
        this.isJailbroken = isJailbroken;
        this.attachInfo = attachInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null reference is left out, so the receiver finds no tag at all; the two primitive
        // fields are written on every call.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        _os.write(this.triggerType, 1);
        if (this.md5 != null) {
            _os.write(this.md5, 2);
        }
        _os.write(this.isJailbroken, 3);
        if (this.attachInfo != null) {
            _os.write(this.attachInfo, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The current value is the fallback when tag 1 or 3 is absent; readString takes none, so a
        // missing tag 2 or 4 can leave the field null rather than empty.
        this.triggerType = _is.read(this.triggerType, 1, false);
        this.md5 = _is.readString(2, false);
        this.isJailbroken = _is.read(this.isJailbroken, 3, false);
        this.attachInfo = _is.readString(4, false);
    }
}
