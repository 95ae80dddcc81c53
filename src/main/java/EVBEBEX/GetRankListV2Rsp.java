/*
 * Response for the rank list with tabs: common info plus a list of rank categories. writeTo writes
 * each non-null field under tags 0 and 1, and readFrom reads the same tags as optional. The
 * category list is decoded with the one-element cache_rankCategory as its element-type prototype,
 * and either field may be null after reading.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取有标签的榜单信息.
 */
public final class GetRankListV2Rsp extends JceStruct
{
    
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    /**
     * 排行榜分类
     */
    @Nullable
    public java.util.ArrayList<RankCategory> rankCategory = null;
    
    public GetRankListV2Rsp()
    {
    }
    
    public GetRankListV2Rsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRankListV2Rsp(CommonInfo commonInfo, java.util.ArrayList<RankCategory> rankCategory)
    {
        this.commonInfo = commonInfo;
        this.rankCategory = rankCategory;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Fields are written in ascending tag order, matching the order readFrom reads them.
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        if (null != this.rankCategory)
        {
            _os.write(this.rankCategory, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        // The raw ArrayList cast is needed because the stream returns an untyped object; its
        // element type comes from the prototype.
        this.rankCategory = ((java.util.ArrayList) _is.read(cache_rankCategory, 1, false));
    }
    
    static CommonInfo cache_commonInfo;
    static java.util.ArrayList<RankCategory> cache_rankCategory;
    
    /**
     * The single RankCategory added here is only a type sample for decoding tag 1.
     */
    static
    {
        cache_commonInfo = new CommonInfo();
        
        cache_rankCategory = new java.util.ArrayList();
        RankCategory category = new RankCategory();
        cache_rankCategory.add(category);
    }
}
