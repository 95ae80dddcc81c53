/*
 * Renders album ranking rows for a BaseAdapter list, inflating a data-binding layout once per
 * recycled view and rebinding its RankAlbumItemViewModel2 for each position.
 */
package zalrenix;

import EVBEBEX.RankListItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

public class RankAlbumAdapter extends RankListAdapter
{

    /**
     * Resolved once when the class loads and shared by every row.
     */
    private static final int itemHeight = RadioUtil.getDimensionPixelSize2(R.dimen.ranklist_item_height);


    public RankAlbumAdapter(int id, RankDetailTabFragment.EnumRankType rankType, RadioBaseFragment fragment)
    {
        super(id, rankType, fragment);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return bindAlbumItem(convertView, getRankItem(position), position, parent);
    }

    private View bindAlbumItem(View convertView, final RankListItem item, int position, ViewGroup parent)
    {
        ItemRankInfoBinding holder;
        RankAlbumItemViewModel2 viewModel;
        // A view without a binding tag is not reused: a new binding and view model are made, and
        // the binding is stored as the tag.
        if (convertView == null || !(convertView.getTag() instanceof ItemRankInfoBinding))
        {

            holder = DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_detail_album_item, parent, false);
            viewModel = new RankAlbumItemViewModel2(fragment, rankType, rankId);
            viewModel.setItemVisibility(itemHeight);
            holder.setItem(viewModel);

            convertView = holder.getRoot();
            convertView.setTag(holder);
        }
        else
        {
            holder = (ItemRankInfoBinding) convertView.getTag();
            viewModel = holder.getItem();
        }
        // The third argument marks the last row: with 5 items only position 4 passes true.
        viewModel.bindItem(item, position, position == getCount() - 1);
        // Only the first row is VISIBLE; recycled rows are set back to GONE explicitly.
        if (position == 0)
        {
            viewModel.visibility.set(View.VISIBLE);
        }
        else
        {
            viewModel.visibility.set(View.GONE);
        }
        // Bindings update now, so the returned view already shows the new item.
        holder.executePendingBindings();
        return convertView;
    }

}
