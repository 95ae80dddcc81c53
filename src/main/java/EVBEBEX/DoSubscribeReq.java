/*
 * Carries a subscribe request for an album as a JCE struct. writeTo emits the shared CommonInfo,
 * albumID and sourceInfo under tags 0, 1 and 2, and skips any field that is null. readFrom reads
 * the same tags back as optional, so the two methods must keep their tag numbers in step.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoSubscribeReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * Command name kept with the request type; writeTo does not put it in the stream.
     */
    public static final String WNS_COMMAND = "DoSubscribe";

    /**
     * Template instance passed to the reader for tag 0, so readFrom knows which struct type to
     * build.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public String albumID = "";

    @Nullable
    public String sourceInfo = "";

    public DoSubscribeReq()
    {
    }

    public DoSubscribeReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public DoSubscribeReq(CommonInfo commonInfo, String albumID)
    {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
    }

    public DoSubscribeReq(CommonInfo commonInfo, String albumID, String sourceInfo)
    {
        this.commonInfo = commonInfo;
        this.albumID = albumID;
        this.sourceInfo = sourceInfo;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != commonInfo) {
            _os.write(commonInfo, 0);
        }
        if (null != albumID) {
            _os.write(albumID, 1);
        }
        if (null != sourceInfo) {
            _os.write(sourceInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Read as optional (false), so a stream without tag 0 does not make readFrom fail.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.albumID = _is.readString(1, false);
        this.sourceInfo = _is.readString(2, false);
    }
}
