/*
 * Request for the detail of one recording script, carrying common info under tag 0 and the script
 * id under tag 1. writeTo skips either field when null, and readFrom reads both back as optional,
 * using cache_commonInfo for the struct and readString for the id.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecordScriptDetailReq extends JceStruct
{
    
    /**
     * Command string for this request, kept as a constant next to the class.
     */
    public static final String WNS_COMMAND = "GetRecordScriptDetail";
    private static final long serialVersionUID = 0;
    
    @Nullable
    public CommonInfo commonInfo = null;
    
    /**
     * 脚本的id
     */
    @Nullable
    public String scriptID = "";
    
    public GetRecordScriptDetailReq()
    {
    }
    
    public GetRecordScriptDetailReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }
    
    public GetRecordScriptDetailReq(CommonInfo commonInfo, String scriptID)
    {
        this.commonInfo = commonInfo;
        this.scriptID = scriptID;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo)
        {
            _os.write(this.commonInfo, 0);
        }
        
        // scriptID starts as an empty string, so it is written unless a caller sets it to null.
        if (null != this.scriptID)
        {
            _os.write(this.scriptID, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = ((CommonInfo) _is.read(cache_commonInfo, 0, false));
        
        // A missing tag 1 does not throw because the optional flag is false.
        this.scriptID = _is.readString(1, false);
    }
    
    static CommonInfo cache_commonInfo;
    
    static
    {
        cache_commonInfo = new CommonInfo();
    }
}
