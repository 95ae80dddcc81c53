/*
 * Request for the recently played list, carrying common info under tag 0 and a page refresh type
 * under tag 1. writeTo skips a null commonInfo but always writes pageType, and readFrom reads both
 * back as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取最近播放列表.
 */
public final class GetRecentPlayAlbumsReq extends JceStruct
{
    
    /**
     * Command string for this request, kept as a constant next to the class.
     */
    public static final String WNS_COMMAND = "GetRecentPlayAlbums";
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    /**
     * 页刷新类型
     */
    public int pageType = 0;
    
    public GetRecentPlayAlbumsReq()
    {
    }
    
    public GetRecentPlayAlbumsReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRecentPlayAlbumsReq(CommonInfo commonInfo, int pageType)
    {
        this.commonInfo = commonInfo;
        this.pageType = pageType;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        // pageType is a primitive, so it is always encoded, 0 included.
        _os.write(this.pageType, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        // Passing the current value as fallback means a missing tag 1 keeps pageType unchanged.
        this.pageType = _is.read(this.pageType, 1, false);
    }
    
    static CommonInfo cache_commonInfo;
    
    static
    {
        cache_commonInfo = new CommonInfo();
    }
}
