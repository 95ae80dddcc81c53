/*
 * Renders gift-sender rows from the base adapter's items, each row holding one
 * GiftSenderRankItemVM made when the view is inflated and re-rendered with the item, its position
 * and the source given at construction.
 */
package zalrenix;

import EVBEBEX.GiftSender;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftSenderAdapter extends FragmentListAdapter<GiftSender> {

    private final int source;

    public GiftSenderAdapter(RadioBaseFragment fragment, int source) {
        super(fragment);
        this.source = source;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftSender item = getItem(position);
        LeaderBoardHeaderBinding holder;
        if (convertView == null) {
            holder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.radio_gift_sender_rank_item, parent, false);
            holder.setInfo(new GiftSenderRankItemVM(fragment));
            convertView = holder.getRoot();
        } else {
            // Recycled rows recover their binding from the view itself rather than from a tag, so
            // the view model made at inflation is reused.
            holder = (LeaderBoardHeaderBinding) DataBindingUtil.getBinding(convertView);
        }

        GiftSenderRankItemVM vm = holder.getInfo();
        vm.renderView(item, position, source);

        return convertView;
    }
}
