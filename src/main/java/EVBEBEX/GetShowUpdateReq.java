/*
 * Carries a request made of three optional strings, a key digest, a show id and source info.
 * writeTo encodes them as JCE tags 0, 1 and 2, and readFrom decodes the same tags. WNS_COMMAND
 * holds a command name as a class constant.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowUpdateReq extends JceStruct {
    public static final String WNS_COMMAND = "GetShowUpdate";
    private static final long serialVersionUID = 0;
    @Nullable
    public String sourceInfo;
    @Nullable
    public String strKeyMd5;
    @Nullable
    public String strShowId;

    /**
     * The strings start non-null, so a default request still writes all three tags. A constructor
     * argument of null instead drops that tag from writeTo.
     */
    public GetShowUpdateReq() {
        this.strKeyMd5 = "";
        this.strShowId = "";
        this.sourceInfo = "";
    }

    public GetShowUpdateReq(String strKeyMd5) {
        this.strKeyMd5 = "";
        this.strShowId = "";
        this.sourceInfo = "";
        this.strKeyMd5 = strKeyMd5;
    }

    public GetShowUpdateReq(String strKeyMd5, String strShowId) {
        this.strKeyMd5 = "";
        this.strShowId = "";
        this.sourceInfo = "";
        this.strKeyMd5 = strKeyMd5;
        this.strShowId = strShowId;
    }

    public GetShowUpdateReq(String strKeyMd5, String strShowId, String sourceInfo) {
        this.strKeyMd5 = "";
        this.strShowId = "";
        this.sourceInfo = "";
        this.strKeyMd5 = strKeyMd5;
        this.strShowId = strShowId;
        this.sourceInfo = sourceInfo;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.strKeyMd5 != null) {
            stream.write(this.strKeyMd5, 0);
        }

        if(this.strShowId != null) {
            stream.write(this.strShowId, 1);
        }

        if(this.sourceInfo != null) {
            stream.write(this.sourceInfo, 2);
        }
    }

    /**
     * Reads tags 0 to 2 as strings, none of them required, overwriting whatever the constructors
     * set.
     */
    public void readFrom(JceInputStream stream) {
        this.strKeyMd5 = stream.readString(0, false);
        this.strShowId = stream.readString(1, false);
        this.sourceInfo = stream.readString(2, false);
    }
}
