/*
 * Renders the user's own live rooms in a ListView. A view and AVLiveRoomCardViewModel are inflated
 * only when none is recycled, and the view model rides in the view's tag for reuse. Each call
 * rebinds it to the room at that position and flushes the binding at once.
 */
package zalrenix;

import EVBEBEX.LiveShowRoomInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class MineLiveRoomListAdapter extends FragmentListAdapter<LiveShowRoomInfo> {

    private final LayoutInflater inflater3;
    /**
     * The last view model touched by getView, reassigned for each row.
     */
    private AVLiveRoomCardViewModel holder;

    public MineLiveRoomListAdapter(RadioBaseFragment srcFragment) {
        super(srcFragment);
        inflater3 = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        LiveShowRoomInfo item = getItem(position);

        if (v == null) {
            LiveListItemBaseBinding binding = DataBindingUtil.inflate(inflater3, R.layout.radio_video_live_list_mine_item, parent, false);
            holder = new AVLiveRoomCardViewModel(fragment, binding);
            binding.setViewModel(holder);
            v = binding.getRoot();
            v.setTag(holder);
        } else {
            holder = (AVLiveRoomCardViewModel) v.getTag();
        }

        holder.bindRoomInfo(item);
        holder.binding.executePendingBindings();

        return v;
    }

}
