/*
 * Carries the response for the rank list without tabs: common info, recommended rank columns, the
 * current user's info and banners, each stored as an optional JCE field. writeTo emits each
 * non-null field under tags 0 to 3 in declaration order, and readFrom reads the same tags back.
 * readFrom relies on the static cache_ prototypes built in the class initializer to tell the
 * stream which type each tag holds. Because every tag is read as optional, any field may be null
 * after decoding, so callers should check each one before use.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取榜单里没有标签项的榜单信息.
 */
public final class GetRankListRsp extends JceStruct
{
    
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    /**
     * 推荐排行榜
     */
    @Nullable
    public java.util.ArrayList<RankListColumn> columnList = null;
    
    /**
     * 当前用户信息
     */
    @Nullable
    public ItemUserInfo itemUserInfo = null;
    
    /**
     * banner 数据
     */
    @Nullable
    public java.util.ArrayList<Banner> banner = null;
    
    public GetRankListRsp()
    {
    }
    
    public GetRankListRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRankListRsp(CommonInfo commonInfo, java.util.ArrayList<RankListColumn> columnList)
    {
        this.commonInfo = commonInfo;
        this.columnList = columnList;
    }
    
    public GetRankListRsp(CommonInfo commonInfo, java.util.ArrayList<RankListColumn> columnList,
            ItemUserInfo itemUserInfo)
    {
        this.commonInfo = commonInfo;
        this.columnList = columnList;
        this.itemUserInfo = itemUserInfo;
    }
    
    public GetRankListRsp(CommonInfo commonInfo, java.util.ArrayList<RankListColumn> columnList,
            ItemUserInfo itemUserInfo, java.util.ArrayList<Banner> banner)
    {
        this.commonInfo = commonInfo;
        this.columnList = columnList;
        this.itemUserInfo = itemUserInfo;
        this.banner = banner;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null field is left out of the output entirely instead of being written empty, so a
        // reader sees that tag as absent.
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        if (null != this.columnList)
        {
            _os.write(this.columnList, 1);
        }
        
        if (null != this.itemUserInfo)
        {
            _os.write(this.itemUserInfo, 2);
        }
        
        if (null != this.banner)
        {
            _os.write(this.banner, 3);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The false flag makes each tag optional, so a stream lacking it does not throw; these tag
        // numbers must stay equal to the ones in writeTo or fields will decode into the wrong
        // slots.
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        // The stream hands back an untyped object, hence the raw ArrayList cast; the element type
        // actually decoded is taken from cache_columnList.
        this.columnList = ((java.util.ArrayList) _is.read(cache_columnList, 1, false));
        
        this.itemUserInfo = ((ItemUserInfo) _is.read(cache_itemUserInfo, 2, false));
        
        this.banner = ((java.util.ArrayList) _is.read(cache_banner, 3, false));
    }
    
    static CommonInfo cache_commonInfo;
    static java.util.ArrayList<RankListColumn> cache_columnList;
    static ItemUserInfo cache_itemUserInfo;
    static java.util.ArrayList<Banner> cache_banner;
    
    /**
     * Runs once when the class loads, so the prototypes exist before the first readFrom; each list
     * holds one sample element only so the stream can learn the element type.
     */
    static
    {
        cache_commonInfo = new CommonInfo();
        
        cache_columnList = new java.util.ArrayList();
        RankListColumn column = new RankListColumn();
        cache_columnList.add(column);
        
        cache_itemUserInfo = new ItemUserInfo();
        
        cache_banner = new java.util.ArrayList();
        Banner banner = new Banner();
        cache_banner.add(banner);
    }
}
