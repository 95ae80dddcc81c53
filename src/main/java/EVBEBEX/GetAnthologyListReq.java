/*
 * Encodes the GetAnthologyList request as common info on tag 0 and a uid string on tag 1.
 * Whichever field is null is skipped on write, and both are optional on read. WNS_COMMAND names
 * the command and stays out of the stream.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAnthologyListReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String uid = "";
    public static final String WNS_COMMAND = "GetAnthologyList";

    static CommonInfo defaultCommonInfo = new CommonInfo();

    public GetAnthologyListReq()
    {
    }

    public GetAnthologyListReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAnthologyListReq(CommonInfo commonInfo, String uid)
    {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }


    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.uid)
            _os.write(this.uid, 1);
    }


    /**
     * Tags are read in the order they are written, because the decoder moves forward through the
     * stream to reach each tag.
     */
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        this.uid = _is.readString(1, false);
    }
}
