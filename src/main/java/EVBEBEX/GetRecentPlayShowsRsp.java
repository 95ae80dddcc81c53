/*
 * Response holding common info, the recently played shows and a list of show ids. writeTo writes
 * each non-null field under tags 0 to 2, and readFrom reads the same tags as optional. Each list
 * is decoded against a one-element static prototype, ShowInfo for tag 1 and String for tag 2.
 * Nothing here checks that the two lists line up in length, so callers pairing them by index
 * should check sizes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecentPlayShowsRsp extends JceStruct
{
    
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    @Nullable
    public java.util.ArrayList<ShowInfo> showList = null;
    
    /**
     * showlist对应的showID
     */
    @Nullable
    public java.util.ArrayList<String> showIds = null;
    
    public GetRecentPlayShowsRsp()
    {
    }
    
    public GetRecentPlayShowsRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRecentPlayShowsRsp(CommonInfo commonInfo, java.util.ArrayList<ShowInfo> showList)
    {
        this.commonInfo = commonInfo;
        this.showList = showList;
    }
    
    public GetRecentPlayShowsRsp(CommonInfo commonInfo, java.util.ArrayList<ShowInfo> showList,
            java.util.ArrayList<String> showIds)
    {
        this.commonInfo = commonInfo;
        this.showList = showList;
        this.showIds = showIds;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        if (null != this.showList)
        {
            _os.write(this.showList, 1);
        }
        
        // The id list is written only when set, independent of whether showList was written.
        if (null != this.showIds)
        {
            _os.write(this.showIds, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        this.showList = ((java.util.ArrayList) _is.read(cache_showList, 1, false));
        
        // Raw cast because the stream returns an untyped object; elements decode as strings via
        // cache_showIds.
        this.showIds = ((java.util.ArrayList) _is.read(cache_showIds, 2, false));
    }
    
    static CommonInfo cache_commonInfo;
    static java.util.ArrayList<ShowInfo> cache_showList;
    static java.util.ArrayList<String> cache_showIds;
    
    /**
     * Runs once at class load; each prototype list holds one element only to mark its element
     * type.
     */
    static
    {
        cache_commonInfo = new CommonInfo();
        
        cache_showList = new java.util.ArrayList();
        ShowInfo info = new ShowInfo();
        cache_showList.add(info);
        
        cache_showIds = new java.util.ArrayList();
        // The string added is a type sample for tag 2.
        cache_showIds.add("");
    }
}
