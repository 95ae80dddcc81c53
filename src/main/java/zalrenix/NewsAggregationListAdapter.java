package zalrenix;

import EVBEBEX.ShowInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 导读节目列表: one row per ShowInfo. A click plays the whole list from that row.
 */
public class NewsAggregationListAdapter extends BaseAdapter {
    private final RadioBaseFragment fragment;
    private final ArrayList<ShowInfo> showList = new ArrayList<>();
    /** showID to row position, rebuilt on every data change. */
    private final Map<String, Integer> itemIds = new HashMap<>();

    public NewsAggregationListAdapter(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setData(ArrayList<ShowInfo> list) {
        showList.clear();
        if (list != null) {
            showList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendData(ArrayList<ShowInfo> list) {
        if (list != null) {
            showList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public Map<String, Integer> getItemIds() {
        return itemIds;
    }

    @Override
    public void notifyDataSetChanged() {
        itemIds.clear();
        for (int i = 0; i < showList.size(); i++) {
            ShowInfo info = showList.get(i);
            if (info != null && info.show != null && info.show.showID != null) {
                itemIds.put(info.show.showID, i);
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showList.size();
    }

    @Override
    public ShowInfo getItem(int position) {
        return showList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsAggregationViewHolder holder;
        if (convertView == null) {
            holder = new NewsAggregationViewHolder(fragment, parent);
            convertView = holder.createView();
            convertView.setTag(holder);
        } else {
            holder = (NewsAggregationViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position), showList);
        holder.binding.executePendingBindings();
        return convertView;
    }
}
