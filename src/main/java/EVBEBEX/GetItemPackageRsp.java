package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Response to "GetItemPackage", tags in field order.
 */
public final class GetItemPackageRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ItemPackage cache_itemPackage = new ItemPackage();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ItemPackage itemPackage = null;

    public GetItemPackageRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.itemPackage != null) {
            _os.write(this.itemPackage, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.itemPackage = (ItemPackage) _is.read(cache_itemPackage, 1, false);
    }
}
