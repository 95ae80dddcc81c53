package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Response to "GetItemChargeState", tags in field order.
 */
public final class GetItemChargeStateRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ItemStatus cache_itemStatus = new ItemStatus();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ItemStatus itemStatus = null;

    public GetItemChargeStateRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.itemStatus != null) {
            _os.write(this.itemStatus, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.itemStatus = (ItemStatus) _is.read(cache_itemStatus, 1, false);
    }
}
