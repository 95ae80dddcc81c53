/*
 * Request for the detail page of one rank column, carrying common info, the column id and a period
 * type. writeTo writes tags 0 to 2, skipping null object fields but always writing periodType, and
 * readFrom reads them back as optional with cache_commonInfo as the prototype for tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRankPageDetailReq extends JceStruct
{
    
    /**
     * Command string for this request, exposed as a constant alongside the class.
     */
    public static final String WNS_COMMAND = "GetRankPageDetail";
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    /**
     * 榜单的id
     */
    @Nullable
    public String columnID = "";
    
    public int periodType = 0;
    
    public GetRankPageDetailReq()
    {
    }
    
    public GetRankPageDetailReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRankPageDetailReq(CommonInfo commonInfo, String columnID)
    {
        this.commonInfo = commonInfo;
        this.columnID = columnID;
    }
    
    public GetRankPageDetailReq(CommonInfo commonInfo, String columnID, int periodType)
    {
        this.commonInfo = commonInfo;
        this.columnID = columnID;
        this.periodType = periodType;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        // columnID starts as an empty string, so it is written unless a caller sets it to null.
        if (null != this.columnID)
        {
            _os.write(this.columnID, 1);
        }
        
        // A primitive int has no null case, so tag 2 is always present on the wire, even when left
        // at 0.
        _os.write(this.periodType, 2);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        // readString decodes tag 1 as text; the optional flag keeps a missing tag from throwing.
        this.columnID = _is.readString(1, false);
        
        // The current value is passed as the fallback, so a missing tag 2 leaves periodType as it
        // was, which is 0 on a freshly built object.
        this.periodType = _is.read(this.periodType, 2, false);
    }
    
    static CommonInfo cache_commonInfo;
    
    static
    {
        cache_commonInfo = new CommonInfo();
    }
}
