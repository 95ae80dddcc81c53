package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Response to "GetShowListByFM", tags in field order.
 */
public final class GetShowListByFMRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<ShowInfo> cache_showList = new ArrayList<>();

    static {
        cache_showList.add(new ShowInfo());
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<ShowInfo> showList = null;

    public GetShowListByFMRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.showList != null) {
            _os.write(this.showList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.showList = (ArrayList<ShowInfo>) _is.read(cache_showList, 1, false);
    }
}
