/*
 * Carries an unfollow request for the user given by uid, serialised as CommonInfo, uid and
 * sourceInfo under tags 0 to 2. writeTo drops null fields and readFrom reads each tag as optional,
 * so the wire layout rests entirely on these fixed tag numbers.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoUnFollowReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "DoUnFollow";

    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * Empty by default rather than null, so tag 1 is written even when a shorter constructor was
     * used.
     */
    @Nullable
    public String uid = "";

    @Nullable
    public String sourceInfo = "";

    public DoUnFollowReq()
    {
    }

    public DoUnFollowReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public DoUnFollowReq(CommonInfo commonInfo, String uid)
    {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public DoUnFollowReq(CommonInfo commonInfo, String uid, String sourceInfo)
    {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != commonInfo) {
            _os.write(commonInfo, 0);
        }
        if (null != uid) {
            _os.write(uid, 1);
        }
        if (null != sourceInfo) {
            _os.write(sourceInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // Tag numbers here must match writeTo exactly; swapping tags 1 and 2 would put the source
        // text into uid without any error.
        this.uid = _is.readString(1, false);
        this.sourceInfo = _is.readString(2, false);
    }
}
