/*
 * Request for the GetTuringOpenId command, carrying accountid at JCE tag 0 and tickID at tag 1 as
 * strings. Each is written when it is not null and read back as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTuringOpenIdReq extends JceStruct {
    public static final String WNS_COMMAND = "GetTuringOpenId";
    private static final long serialVersionUID = 0;
    @Nullable
    public String accountid = "";
    @Nullable
    public String tickID = "";

    public GetTuringOpenIdReq() {
    }

    public GetTuringOpenIdReq(String accountid) {
        this.accountid = accountid;
    }

    public GetTuringOpenIdReq(String accountid, String tickID) {
        this.accountid = accountid;
        this.tickID = tickID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields start as empty strings, so both tags are sent unless a caller sets them to
        // null.
        if (this.accountid != null) {
            _os.write(this.accountid, 0);
        }
        if (this.tickID != null) {
            _os.write(this.tickID, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.accountid = _is.readString(0, false);
        this.tickID = _is.readString(1, false);
    }
}
