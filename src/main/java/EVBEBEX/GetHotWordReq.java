/*
 * Request message that sends common info and an integer page type as JCE tags 0 and 1, and
 * restores them from the same tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetHotWordReq
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "GetHotWord";
    @Nullable
    public CommonInfo commonInfo = null;
    public int pageType = 0;
    static CommonInfo commonInfoCache = new CommonInfo();

    public GetHotWordReq() {}

    public GetHotWordReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetHotWordReq(CommonInfo commonInfo, int pageType)
    {
        this.commonInfo = commonInfo;
        this.pageType = pageType;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        // pageType is written even when it is 0, so the receiver always sees tag 1 from this
        // class.
        stream.write(this.pageType, 1);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
        // The current pageType is the fallback value. If tag 1 is missing, the field keeps what it
        // held, which is 0 on a new instance.
        this.pageType = stream.read(this.pageType, 1, false);
    }
}
