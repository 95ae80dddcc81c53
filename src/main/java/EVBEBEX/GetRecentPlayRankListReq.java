/*
 * Request for the rank list albums the user recently played, holding only common info, which
 * writeTo writes under tag 0 when non-null and readFrom reads back as optional with
 * cache_commonInfo as the type prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取用户最近听的排行榜专辑列表.
 */
public final class GetRecentPlayRankListReq extends JceStruct
{
    
    /**
     * Command string for this request, kept as a public constant with the class.
     */
    public static final String WNS_COMMAND = "GetRecentPlayRankList";
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    public GetRecentPlayRankListReq()
    {
    }
    
    public GetRecentPlayRankListReq(CommonInfo commonInfo)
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
