package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Response to "GetRecentBroadcastInfo", tags in field order.
 */
public final class GetRecentBroadcastInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<BroadcastInfo> cache_broadcastInfoList = new ArrayList<>();

    static {
        cache_broadcastInfoList.add(new BroadcastInfo());
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<BroadcastInfo> broadcastInfoList = null;

    public GetRecentBroadcastInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.broadcastInfoList != null) {
            _os.write(this.broadcastInfoList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.broadcastInfoList = (ArrayList<BroadcastInfo>) _is.read(cache_broadcastInfoList, 1, false);
    }
}
