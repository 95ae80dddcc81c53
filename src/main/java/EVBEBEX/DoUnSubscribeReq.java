/*
 * Requests removal of an album subscription by sending CommonInfo at tag 0 and albumID at tag 1.
 * Unlike DoSubscribeReq, it has no sourceInfo field.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoUnSubscribeReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "DoUnSubscribe";

    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * Defaults to empty, so it is written even when only the CommonInfo constructor is used; set
     * it to null to leave tag 1 out.
     */
    @Nullable
    public String albumID = "";

    public DoUnSubscribeReq()
    {
    }

    public DoUnSubscribeReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public DoUnSubscribeReq(CommonInfo commonInfo, String albumID)
    {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != commonInfo) {
            _os.write(commonInfo, 0);
        }
        if (null != albumID) {
            _os.write(albumID, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // Read as optional, so a stream without tag 1 does not make readFrom fail.
        this.albumID = _is.readString(1, false);
    }
}
