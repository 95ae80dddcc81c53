/*
 * Renders live rooms in a ListView. A data-bound row and AVLiveListItemViewModel are created only
 * when no view is recycled; otherwise the view model stored in the view's tag is reused. After
 * binding, each row sends an exposure report built from that view model.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.LiveShowRoomInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 直播间列表
 */
public class LiveRoomListAdapter2 extends FragmentListAdapter<LiveShowRoomInfo> {

    protected final LayoutInflater inflater2;
    private int mode;
    /**
     * Holds the most recently bound row's view model. reportExposure reads it, so it must run
     * right after bindRoomInfo.
     */
    protected AVLiveListItemViewModel holder;

    public LiveRoomListAdapter2(RadioBaseFragment srcFragment, int mode) {
        super(srcFragment);
        inflater2 = LayoutInflater.from(context);
        this.mode = mode;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        LiveShowRoomInfo item = getItem(position);

        if (v == null) {
            LiveShowListItemBindingBase binding = DataBindingUtil.inflate(inflater2, R.layout.radio_video_live_list_item, parent, false);
            holder = new AVLiveListItemViewModel(fragment, binding, mode);
            binding.setViewModel(holder);
            v = binding.getRoot();
            v.setTag(holder);
        } else {
            holder = (AVLiveListItemViewModel) v.getTag();
        }
        boolean isLast = position == getCount() - 1;
        holder.bindRoomInfo(item, isLast);
        reportExposure(position, v, parent, item);
        holder.pageSource.executePendingBindings();
        return v;
    }

    private void reportExposure(int position, View v, ViewGroup parent, LiveShowRoomInfo item) {
        DoReportV2Record record = ReportRecordFactory.buildRecordType1(holder.getSourceCode(), holder.getStatusCode());
        if (item.owner != null && item.owner.uid != null) {
            ReportFieldUtil.putField(record, "op_id", item.owner.uid);
        }
        String typeCode = holder.getStreamTypeCode();
        if (typeCode != null) {
            ReportFieldUtil.putItemType(record, typeCode, item.roomID);
        }
        // Reports are keyed by the row view's hash code. parent is cast to AdapterView for the
        // visibility check, so the adapter must serve an AdapterView. Owner uid and item type are
        // added only when present.
        ListExposureReporter.getInstance().sendDefault(record, v.hashCode(), new ListExposureReporter.AdapterViewChecker((AdapterView) parent), position);
    }
}
