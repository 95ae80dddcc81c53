/*
 * Request message that carries common info and an integer count. writeTo encodes them as JCE tags
 * 0 and 1, and readFrom decodes the same tags back into the fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGlobalAdvertReq
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "GetGlobalAdvert";
    @Nullable
    public CommonInfo commonInfo = null;
    public int getNum = 0;
    static CommonInfo commonInfoCache = new CommonInfo();

    public GetGlobalAdvertReq() {}

    public GetGlobalAdvertReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetGlobalAdvertReq(CommonInfo commonInfo, int getNum)
    {
        this.commonInfo = commonInfo;
        this.getNum = getNum;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // A null commonInfo is left out of the output, so a reader finds no tag 0.
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        // getNum is always written, so the default 0 is still sent. On decoding, a missing tag 1
        // keeps whatever value getNum already holds.
        stream.write(this.getNum, 1);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
        this.getNum = stream.read(this.getNum, 1, false);
    }
}
