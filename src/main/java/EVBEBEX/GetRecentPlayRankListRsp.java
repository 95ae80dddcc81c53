/*
 * Response holding common info and the list of recently played rank list albums. writeTo writes
 * each non-null field under tags 0 and 1, and readFrom reads them back as optional. The album list
 * is decoded using cache_albumList, whose single Album marks the element type, and either field
 * may be null afterwards.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecentPlayRankListRsp extends JceStruct
{
    
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    @Nullable
    public java.util.ArrayList<Album> albumList = null;
    
    public GetRecentPlayRankListRsp()
    {
    }
    
    public GetRecentPlayRankListRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRecentPlayRankListRsp(CommonInfo commonInfo, java.util.ArrayList<Album> albumList)
    {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        // A null list is omitted rather than encoded as empty, so readers can tell no list from an
        // empty one.
        if (null != this.albumList)
        {
            _os.write(this.albumList, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        // Raw cast because the stream returns an untyped object; elements decode as Album via the
        // prototype.
        this.albumList = ((java.util.ArrayList) _is.read(cache_albumList, 1, false));
    }
    
    static CommonInfo cache_commonInfo;
    static java.util.ArrayList<Album> cache_albumList;
    
    /**
     * Runs once at class load; the one Album added is only a type sample.
     */
    static
    {
        cache_commonInfo = new CommonInfo();
        
        cache_albumList = new java.util.ArrayList();
        Album album = new Album();
        cache_albumList.add(album);
    }
}
