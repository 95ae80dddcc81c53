/*
 * Request for the rank list with tabs, holding only the common info, which writeTo writes under
 * tag 0 when non-null and readFrom reads back from tag 0 as optional, using cache_commonInfo as
 * the type prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRankListV2Req extends JceStruct
{
    
    /**
     * Command string for this request, kept as a public constant so callers can pair it with the
     * class.
     */
    public static final String WNS_COMMAND = "GetRankListV2";
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    public GetRankListV2Req()
    {
    }
    
    public GetRankListV2Req(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
    }
    
    static CommonInfo cache_commonInfo;
    
    static
    {
        cache_commonInfo = new CommonInfo();
    }
}
