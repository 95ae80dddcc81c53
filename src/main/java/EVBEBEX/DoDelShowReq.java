/*
 * Request carrying commonInfo at tag 0 and showID at tag 1 in JCE tagged form. Constructors reset
 * both and then assign the given leading arguments. writeTo skips null fields, and readFrom
 * requires neither tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoDelShowReq extends JceStruct
{
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String showID;
    private static final long serialVersionUID = 0L;
    /**
     * Command name for this request as a public constant, not written by writeTo.
     */
    public static final String WNS_COMMAND = "DoDelShow";
    
    public DoDelShowReq() {
        this.commonInfo = null;
        this.showID = "";
    }
    
    public DoDelShowReq(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.showID = "";
        this.commonInfo = commonInfo;
    }
    
    public DoDelShowReq(final CommonInfo commonInfo, final String showID) {
        this.commonInfo = null;
        this.showID = "";
        this.commonInfo = commonInfo;
        this.showID = showID;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // showID is written whenever non-null, including the empty default.
        if (this.showID != null) {
            jceOutputStream.write(this.showID, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Tag 0 is decoded against the static template. Both tags are optional, so absent ones
        // cause no error.
        this.commonInfo = (CommonInfo)jceInputStream.read(DoDelShowReq.cache_commonInfo, 0, false);
        this.showID = jceInputStream.readString(1, false);
    }
    
    static {
        DoDelShowReq.cache_commonInfo = new CommonInfo();
    }
}
