/*
 * Request with a CommonInfo and two strings, roomID and uid, under JCE tags 0, 1 and 2. The
 * strings start out empty, so writeTo sends them unless they are set to null. readFrom replaces
 * them with whatever readString returns for each optional tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetForbiddenUserListReq extends JceStruct {
    public static final String WNS_COMMAND = "GetForbiddenUserList";
    private static final long serialVersionUID = 0;

    static CommonInfo cache_commonInfo;

    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * The default is "" rather than null, so a request built with fewer constructor arguments
     * still writes tag 1.
     */
    @Nullable
    public String roomID = "";

    @Nullable
    public String uid = "";

    public GetForbiddenUserListReq() {

    }

    public GetForbiddenUserListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetForbiddenUserListReq(CommonInfo commonInfo, String roomID) {
        this.commonInfo = commonInfo;
        this.roomID = roomID;
    }

    public GetForbiddenUserListReq(CommonInfo commonInfo, String roomID, String uid) {
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.roomID) {
            _os.write(this.roomID, 1);
        }
        if (null != this.uid) {
            _os.write(this.uid, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The read result replaces the "" default instead of falling back to it. This differs from
        // the int reads elsewhere, which pass in the current value.
        this.roomID = _is.readString(1, false);
        this.uid = _is.readString(2, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
