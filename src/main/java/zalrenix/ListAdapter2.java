package zalrenix;

import EVBEBEX.GetMsgConfRsp;
import EVBEBEX.StConfItem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * The rows of the push settings page (a RecyclerView), one per message config item of the
 * server's reply; each row is a switch bound to a PushSettingItemViewModel.
 */
public class ListAdapter2 extends RecyclerView.Adapter<ListAdapter2.ItemHolder> {

    private final RadioBaseFragment fragment;
    private final ArrayList<StConfItem> items = new ArrayList<>();

    public ListAdapter2(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the config items of rsp (none for a null reply). */
    public void bind(GetMsgConfRsp rsp) {
        items.clear();
        if (rsp != null && rsp.vecItem != null) {
            items.addAll(rsp.vecItem);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TimerBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.radio_push_setting_item, parent, false);
        return new ItemHolder(binding, new PushSettingItemViewModel(fragment));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.item.bind(items.get(position));
        holder.binding.setItem(holder.item);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TimerBinding3 binding;
        final PushSettingItemViewModel item;

        ItemHolder(TimerBinding3 binding, PushSettingItemViewModel item) {
            super(binding.getRoot());
            this.binding = binding;
            this.item = item;
        }
    }
}
