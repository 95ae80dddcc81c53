/*
 * Response for the recently played list: common info, the list body and its header as two
 * ChannelDetail values, a per-page count, and a map from recently played ids to recommended
 * channels. writeTo writes tags 0 to 4, skipping null objects but always writing showNum. readFrom
 * reads the same tags as optional, using the cache_ prototypes, including a one-entry map, to
 * learn each type. Object fields may be null after reading.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecentPlayAlbumsRsp extends JceStruct
{
    
    private static final long serialVersionUID = 0;
    
    /**
     * Tag 0.
     */
    @Nullable
    public CommonInfo commonInfo = null;
    
    /**
     * 最近播放列表
     */
    @Nullable
    public ChannelDetail stChannelList = null;
    
    /**
     * 最近播放列表头信息
     */
    @Nullable
    public ChannelDetail stChannelHeader = null;
    
    /**
     * 每页显示数量
     */
    public int showNum = 0;
    
    /**
     * 最近播放id对应的推荐列表
     */
    @Nullable
    public java.util.Map<String, ChannelDetail> mapRecentPlayID2Recommend = null;
    
    public GetRecentPlayAlbumsRsp()
    {
    }
    
    public GetRecentPlayAlbumsRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRecentPlayAlbumsRsp(CommonInfo commonInfo, ChannelDetail stChannelList)
    {
        this.commonInfo = commonInfo;
        this.stChannelList = stChannelList;
    }
    
    public GetRecentPlayAlbumsRsp(CommonInfo commonInfo, ChannelDetail stChannelList,
            ChannelDetail stChannelHeader)
    {
        this.commonInfo = commonInfo;
        this.stChannelList = stChannelList;
        this.stChannelHeader = stChannelHeader;
    }
    
    public GetRecentPlayAlbumsRsp(CommonInfo commonInfo, ChannelDetail stChannelList,
            ChannelDetail stChannelHeader, int showNum)
    {
        this.commonInfo = commonInfo;
        this.stChannelList = stChannelList;
        this.stChannelHeader = stChannelHeader;
        this.showNum = showNum;
    }
    
    public GetRecentPlayAlbumsRsp(CommonInfo commonInfo, ChannelDetail stChannelList,
            ChannelDetail stChannelHeader, int showNum, java.util.Map<String, ChannelDetail> mapRecentPlayID2Recommend)
    {
        this.commonInfo = commonInfo;
        this.stChannelList = stChannelList;
        this.stChannelHeader = stChannelHeader;
        this.showNum = showNum;
        this.mapRecentPlayID2Recommend = mapRecentPlayID2Recommend;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        if (null != this.stChannelList)
        {
            _os.write(this.stChannelList, 1);
        }
        
        if (null != this.stChannelHeader)
        {
            _os.write(this.stChannelHeader, 2);
        }
        
        // showNum is a primitive, so tag 3 is always written; for example a value of 0 still
        // appears on the wire and is not treated as absent.
        _os.write(this.showNum, 3);
        if (null != this.mapRecentPlayID2Recommend)
        {
            _os.write(this.mapRecentPlayID2Recommend, 4);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        // The list body and the header are separate tags, 1 and 2, though they share the
        // ChannelDetail type and a separate prototype each.
        this.stChannelList = ((ChannelDetail) _is.read(cache_stChannelList, 1, false));
        
        this.stChannelHeader = ((ChannelDetail) _is.read(cache_stChannelHeader, 2, false));
        
        // Passing showNum as the fallback keeps its current value if tag 3 is missing, so a fresh
        // object reads 0.
        this.showNum = _is.read(this.showNum, 3, false);
        
        // The raw Map cast is needed because the stream returns an untyped object; key and value
        // types come from cache_mapRecentPlayID2Recommend.
        this.mapRecentPlayID2Recommend = ((java.util.Map) _is.read(cache_mapRecentPlayID2Recommend, 4, false));
    }
    
    static CommonInfo cache_commonInfo;
    static ChannelDetail cache_stChannelList;
    static ChannelDetail cache_stChannelHeader;
    static java.util.Map<String, ChannelDetail> cache_mapRecentPlayID2Recommend;
    
    static
    {
        cache_commonInfo = new CommonInfo();
        
        cache_stChannelList = new ChannelDetail();
        
        cache_stChannelHeader = new ChannelDetail();
        
        // The one entry put into this map exists only to show the stream that keys are String and
        // values are ChannelDetail.
        cache_mapRecentPlayID2Recommend = new java.util.HashMap();
        ChannelDetail detail = new ChannelDetail();
        
        cache_mapRecentPlayID2Recommend.put("", detail);
    }
}
