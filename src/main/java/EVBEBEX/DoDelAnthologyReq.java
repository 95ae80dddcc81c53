/*
 * Request carrying commonInfo at tag 0 and anthologyId at tag 1 in JCE tagged form. Constructors
 * reset both fields and then assign the given leading arguments. writeTo leaves out any null
 * field, and readFrom treats both tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoDelAnthologyReq extends JceStruct
{
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String anthologyId;
    private static final long serialVersionUID = 0L;
    /**
     * Command name for this request, exposed as a constant; writeTo does not include it in the
     * bytes.
     */
    public static final String WNS_COMMAND = "DoDelAnthology";
    
    public DoDelAnthologyReq() {
        this.commonInfo = null;
        this.anthologyId = "";
    }
    
    public DoDelAnthologyReq(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.anthologyId = "";
        this.commonInfo = commonInfo;
    }
    
    public DoDelAnthologyReq(final CommonInfo commonInfo, final String anthologyId) {
        this.commonInfo = null;
        this.anthologyId = "";
        this.commonInfo = commonInfo;
        this.anthologyId = anthologyId;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // The "" default is still written; only an explicit null drops tag 1.
        if (this.anthologyId != null) {
            jceOutputStream.write(this.anthologyId, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The shared static instance is the template for decoding tag 0. Neither tag is required.
        this.commonInfo = (CommonInfo)jceInputStream.read(DoDelAnthologyReq.cache_commonInfo, 0, false);
        this.anthologyId = jceInputStream.readString(1, false);
    }
    
    static {
        DoDelAnthologyReq.cache_commonInfo = new CommonInfo();
    }
}
