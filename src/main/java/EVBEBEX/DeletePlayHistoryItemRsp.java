/*
 * Holds the JCE response for deleting play history items. It carries only an optional CommonInfo
 * at tag 0, which is skipped on write when null and read through a shared static template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeletePlayHistoryItemRsp extends JceStruct {
    static CommonInfo cachedCommonInfo;
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    
    static {
        // Built once at class load so readFrom always has a template for tag 0.
        DeletePlayHistoryItemRsp.cachedCommonInfo = new CommonInfo();
    }
    
    public DeletePlayHistoryItemRsp() {
    }
    
    public DeletePlayHistoryItemRsp(final CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }
    
    public void writeTo(final JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
    }
    
    /**
     * The read is optional, so a response without tag 0 still decodes.
     */
    public void readFrom(final JceInputStream is) {
        this.commonInfo = (CommonInfo)is.read(DeletePlayHistoryItemRsp.cachedCommonInfo, 0, false);
    }
}
