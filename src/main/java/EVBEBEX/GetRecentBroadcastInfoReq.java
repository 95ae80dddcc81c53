package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Request for "GetRecentBroadcastInfo": the current info of the given broadcast ids, tags in field
 * order. Answered by GetRecentBroadcastInfoRsp.
 */
public final class GetRecentBroadcastInfoReq extends JceStruct {
    public static final String WNS_COMMAND = "GetRecentBroadcastInfo";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<String> cache_broadcastIdList = new ArrayList<>();

    static {
        cache_broadcastIdList.add("");
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> broadcastIdList = null;

    public GetRecentBroadcastInfoReq() {
    }

    public GetRecentBroadcastInfoReq(CommonInfo commonInfo, ArrayList<String> broadcastIdList) {
        this.commonInfo = commonInfo;
        this.broadcastIdList = broadcastIdList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.broadcastIdList != null) {
            _os.write(this.broadcastIdList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.broadcastIdList = (ArrayList<String>) _is.read(cache_broadcastIdList, 1, false);
    }
}
