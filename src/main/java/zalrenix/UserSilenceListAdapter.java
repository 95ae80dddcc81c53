/*
 * Lists muted users and lets each row remove its user. All rows share one OnSilenceListener. When
 * a row reports a uid, every user with that uid is removed from the adapter's items and the list
 * redraws.
 */
package zalrenix;

import EVBEBEX.User;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.Iterator;
import java.util.List;

/**
 * 被禁言用户列表adapter
 */
public class UserSilenceListAdapter extends FragmentListAdapter<User> {

    /**
     * Removing through the iterator lets the list shrink during the loop. Null users are skipped,
     * and an empty list skips the redraw.
     */
    private SilenceListItemVM.OnSilenceListener removeUserListener = uid -> {
        List<User> list = getItems();
        if (!ResourceUtils.isCollectionEmpty(list)) {
            Iterator<User> it = list.iterator();
            while (it.hasNext()) {
                User user = it.next();
                if (user != null && TextUtils.equals(user.uid, uid)) {
                    it.remove();
                }
            }
            notifyDataSetChanged();
        }
    };

    public UserSilenceListAdapter(RadioBaseFragment srcFragment) {
        super(srcFragment);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        SilenceListItemVM holder;
        if (v == null) {
            GiftSenderAvatarBaseBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.radio_video_live_silence_list_item, parent, false);
            v = binding.getRoot();
            holder = new SilenceListItemVM(fragment);
            binding.setItem(holder);
            v.setTag(holder);
            // The listener is attached once, when the view model is created, and stays across
            // reuse.
            holder.setListener(removeUserListener);
        } else {
            holder = (SilenceListItemVM) v.getTag();
        }
        User item = getItem(position);
        // A null item leaves the reused view model showing its previous user.
        if (item != null) {
            holder.bind(item);
        }
        return v;
    }

}
