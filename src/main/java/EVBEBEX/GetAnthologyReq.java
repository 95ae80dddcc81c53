/*
 * Encodes the GetAnthology request for one anthology id: common info on tag 0 and the id string on
 * tag 1. Each field is written only when non-null and is read back as optional. The WNS_COMMAND
 * constant is not part of the encoded data.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAnthologyReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String anthologyId = "";
    public static final String WNS_COMMAND = "GetAnthology";

    static CommonInfo defaultCommonInfo = new CommonInfo();

    public GetAnthologyReq()
    {
    }

    public GetAnthologyReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAnthologyReq(CommonInfo commonInfo, String anthologyId)
    {
        this.commonInfo = commonInfo;
        this.anthologyId = anthologyId;
    }


    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        // Passing null as anthologyId to the constructor drops tag 1 from the request, while the
        // default empty string is still sent.
        if (null != this.anthologyId)
            _os.write(this.anthologyId, 1);
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        this.anthologyId = _is.readString(1, false);
    }
}
