/*
 * Holds a response pairing common info at tag 0 with a list of activity items at tag 1. writeTo
 * and readFrom both follow tag order, not field declaration order. A one-element static template
 * list tells readFrom the item type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMineActivityListRsp extends JceStruct {
    @Nullable
    public ArrayList<ActivityListItem> activityList = null;
    @Nullable
    public CommonInfo commonInfo = null;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Filled with one ActivityListItem in the static block; that sample element is how the stream
     * learns the entry type.
     */
    static ArrayList<ActivityListItem> cache_activityList = new ArrayList<>();
    private static final long serialVersionUID = 0L;

    public GetMineActivityListRsp() {
    }

    public GetMineActivityListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetMineActivityListRsp(CommonInfo commonInfo, ArrayList<ActivityListItem> activityList) {
        this.commonInfo = commonInfo;
        this.activityList = activityList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.activityList != null) {
            _os.write(this.activityList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The cast is unchecked; entries come back as ActivityListItem because of the template's
        // element, whatever the generic declaration says.
        this.activityList = (ArrayList) _is.read(cache_activityList, 1, false);
    }

    static {
        cache_activityList.add(new ActivityListItem());
    }
}
