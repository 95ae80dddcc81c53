package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Response to "GetListByCategory", tags in field order.
 */
public final class GetListByCategoryRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<BroadcastConvergeItem> cache_itemList = new ArrayList<>();

    static {
        cache_itemList.add(new BroadcastConvergeItem());
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<BroadcastConvergeItem> itemList = null;

    public GetListByCategoryRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.itemList != null) {
            _os.write(this.itemList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.itemList = (ArrayList<BroadcastConvergeItem>) _is.read(cache_itemList, 1, false);
    }
}
