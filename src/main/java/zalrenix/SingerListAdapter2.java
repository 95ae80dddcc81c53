/*
 * Adapter for a vertical singer list. Each row is a data-bound card driven by a
 * FansStyleViewModel. removeUser deletes entries by uid and refreshes the list.
 */
package zalrenix;

import EVBEBEX.User;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.Iterator;

/**
 * 歌手列表
 */
public class SingerListAdapter2 extends FragmentListAdapter<User>
{
    public SingerListAdapter2(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    /**
     * 按 uid 移除该用户（事件里的 User 不一定是列表中的同一对象）
     */
    public void removeUser(User user)
    {
        // Safe to call before any items are set; it simply returns.
        if (user == null || items == null)
        {
            return;
        }
        // Uses the iterator's remove, so every entry with a matching uid is dropped while looping.
        // The list is refreshed even when nothing matched.
        for (Iterator<User> it = items.iterator(); it.hasNext(); )
        {
            User item = it.next();
            if (item != null && TextUtils.equals(item.uid, user.uid))
            {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        AnchorCardBaseBinding binding;
        if (view == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                    R.layout.radio_common_singer_vertical_layout, viewGroup, false);
            // Each new row gets its own FansStyleViewModel. That is why the cast below always
            // holds for views created here.
            StyleSingerVerticalViewModel vm = new FansStyleViewModel(fragment);
            vm.pictureWidth.set(StyleSingerVerticalViewModel.minSize);

            binding.setViewModel(vm);
            view = binding.getRoot();
        }
        else
        {
            binding = (AnchorCardBaseBinding) DataBindingUtil.getBinding(view);
        }

        StyleSingerVerticalViewModel vm = binding.getViewModel();
        // Set on every bind because views are recycled. Only the first row gets a 5dp top margin,
        // and reused rows are reset to 0.
        vm.textMarginTop.set(i == 0 ? DisplayUtils.dpToPx(5.0F) : 0);
        ((FansStyleViewModel) vm).bindUser(getItem(i));
        // Bindings are applied now, so the row is drawn with this user's data before it is
        // returned.
        binding.executePendingBindings();
        return view;
    }
}
