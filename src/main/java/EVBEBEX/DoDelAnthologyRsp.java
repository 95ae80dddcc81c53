/*
 * Response with a single optional commonInfo at tag 0. It is written only when non-null and read
 * with the static cache_commonInfo template built at class load.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoDelAnthologyRsp extends JceStruct
{
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo;
    private static final long serialVersionUID = 0L;
    
    public DoDelAnthologyRsp() {
        this.commonInfo = null;
    }
    
    public DoDelAnthologyRsp(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.commonInfo = commonInfo;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The required flag is false, so a stream lacking tag 0 is read without error.
        this.commonInfo = (CommonInfo)jceInputStream.read(DoDelAnthologyRsp.cache_commonInfo, 0, false);
    }
    
    static {
        DoDelAnthologyRsp.cache_commonInfo = new CommonInfo();
    }
}
