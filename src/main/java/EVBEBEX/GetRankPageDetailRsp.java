/*
 * Response for a single rank column's detail page: common info, the ranked items, the current
 * user's info and banners. writeTo writes each non-null field under tags 0 to 3 in order, and
 * readFrom decodes the same tags as optional. The two lists and the user info are decoded against
 * the static prototypes set up in the class initializer. Any field may therefore be null after
 * reading.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 拉取指定榜单列表的信息.
 */
public final class GetRankPageDetailRsp extends JceStruct
{
    
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    @Nullable
    public java.util.ArrayList<RankListItem> itemList = null;
    
    /**
     * 当前用户信息
     */
    @Nullable
    public ItemUserInfo itemUserInfo = null;
    
    /**
     * banner 资源
     */
    @Nullable
    public java.util.ArrayList<Banner> banner = null;
    
    public GetRankPageDetailRsp()
    {
    }
    
    public GetRankPageDetailRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRankPageDetailRsp(CommonInfo commonInfo, java.util.ArrayList<RankListItem> itemList)
    {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
    }
    
    public GetRankPageDetailRsp(CommonInfo commonInfo, java.util.ArrayList<RankListItem> itemList,
            ItemUserInfo itemUserInfo)
    {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.itemUserInfo = itemUserInfo;
    }
    
    public GetRankPageDetailRsp(CommonInfo commonInfo, java.util.ArrayList<RankListItem> itemList,
            ItemUserInfo itemUserInfo, java.util.ArrayList<Banner> banner)
    {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.itemUserInfo = itemUserInfo;
        this.banner = banner;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null fields are skipped, so the encoded size shrinks to just the fields that are set.
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        if (null != this.itemList)
        {
            _os.write(this.itemList, 1);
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
        // Tags must mirror writeTo exactly; reading tag 1 as anything other than a RankListItem
        // list would misdecode the stream.
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        // The raw cast is unavoidable because the stream returns an untyped object; element type
        // is taken from cache_itemList.
        this.itemList = ((java.util.ArrayList) _is.read(cache_itemList, 1, false));
        
        this.itemUserInfo = ((ItemUserInfo) _is.read(cache_itemUserInfo, 2, false));
        
        this.banner = ((java.util.ArrayList) _is.read(cache_banner, 3, false));
    }
    
    static CommonInfo cache_commonInfo;
    static java.util.ArrayList<RankListItem> cache_itemList;
    static ItemUserInfo cache_itemUserInfo;
    static java.util.ArrayList<Banner> cache_banner;
    
    /**
     * Runs once at class load; the single RankListItem and Banner in each list only tell the
     * stream what element type to build.
     */
    static
    {
        cache_commonInfo = new CommonInfo();
        
        cache_itemList = new java.util.ArrayList();
        RankListItem item = new RankListItem();
        cache_itemList.add(item);
        
        cache_itemUserInfo = new ItemUserInfo();
        
        cache_banner = new java.util.ArrayList();
        Banner banner = new Banner();
        cache_banner.add(banner);
    }
}
