/*
 * Request message whose only payload is common info, written as JCE tag 0 when present and read
 * back from tag 0 as an optional struct.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetHeroPageReq
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "GetHeroPage";
    @Nullable
    public CommonInfo commonInfo = null;
    static CommonInfo commonInfoCache = new CommonInfo();

    public GetHeroPageReq() {}

    public GetHeroPageReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // When commonInfo is null, nothing is written and the encoded request is empty.
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
    }
}
