/*
 * Request for the shows the user recently played, holding only common info, written under tag 0
 * when non-null and read back from tag 0 as optional with cache_commonInfo as the prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取用户最近听的节目列表.
 */
public final class GetRecentPlayShowsReq extends JceStruct
{
    
    /**
     * Command string for this request, exposed as a constant.
     */
    public static final String WNS_COMMAND = "GetRecentPlayShows";
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    public GetRecentPlayShowsReq()
    {
    }
    
    public GetRecentPlayShowsReq(CommonInfo commonInfo)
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
