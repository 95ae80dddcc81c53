package zalrenix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of the news tags: one NewsCustomItemViewHolder a tag, marked when its flag is set.
 */
public class NewsCustomTagAdapter extends BaseAdapter {
    private final RadioBaseFragment fragment;
    private final List<String> tagNames = new ArrayList<String>();
    private final List<Boolean> selectedFlags = new ArrayList<Boolean>();

    public NewsCustomTagAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void update(List<String> names, List<Boolean> flags) {
        tagNames.clear();
        selectedFlags.clear();
        if (names != null) {
            tagNames.addAll(names);
        }
        if (flags != null) {
            selectedFlags.addAll(flags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tagNames.size();
    }

    @Override
    public Object getItem(int position) {
        return tagNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsCustomItemViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof NewsCustomItemViewHolder) {
            holder = (NewsCustomItemViewHolder) convertView.getTag();
        } else {
            holder = new NewsCustomItemViewHolder(fragment, parent);
            convertView = holder.getView();
            convertView.setTag(holder);
        }
        boolean selected = position < selectedFlags.size() && Boolean.TRUE.equals(selectedFlags.get(position));
        holder.updateTag(selected, tagNames.get(position));
        return convertView;
    }
}
