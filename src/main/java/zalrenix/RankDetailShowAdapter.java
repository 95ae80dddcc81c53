/*
 * Adapts rank detail show items to data-bound list rows. getView reuses or inflates a row, binds
 * the RankListItem through its RankShowItemViewModel, and flushes the bindings. Each
 * notifyDataSetChanged first rebuilds a map from show ID to list position, which getPositionMap
 * exposes. A keyword change triggers the same refresh, so the rows rebind with the new keyword.
 */
package zalrenix;

import EVBEBEX.RankListItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

import java.util.HashMap;
import java.util.Map;

public class RankDetailShowAdapter extends RankListAdapter
{
    private final ShowClickPayLogic eventListener;

    public RankDetailShowAdapter(int rankListID, RankDetailTabFragment.EnumRankType rankType,
                                 RadioBaseFragment fragment, ShowClickPayLogic eventListener1)
    {
        super(rankListID, rankType, fragment);
        eventListener = eventListener1;
    }

    @Override
    protected void onKeywordChanged(String newKeyword, String oldKeyword)
    {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return bindItemView(convertView, getRankItem(position), position);
    }

    private View bindItemView(View convertView, RankListItem rankItem, int position)
    {
        RankShowItemViewModel viewModel;
        RankShowItemHolder binding;
        // A row is reused only when its tag holds this binding type. Otherwise a new row is
        // inflated, given a view model wired to the fragment, rank type, rank id and listener, and
        // tagged with its binding.
        if (convertView != null && convertView.getTag() instanceof RankShowItemHolder)
        {
            binding = (RankShowItemHolder) convertView.getTag();
            viewModel = binding.getViewModel();
        }
        else
        {
            binding = DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_detail_show_item, null, false);
            viewModel = new RankShowItemViewModel(fragment, rankType,  rankId, eventListener);
            binding.setViewModel(viewModel);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        // The last-item flag is true only for the final row; for example, with 10 rows only
        // position 9 passes true.
        viewModel.bindItem(position, rankItem, getItems(), position == getCount() - 1, keyword);
        // Only the first row gets DP_10 in expColor. The explicit 0 for the other rows matters
        // because recycled rows still hold the value from their earlier item.
        if (position == 0)
        {
            viewModel.expColor.set(DisplayUtils.DP_10);
        }
        else
        {
            viewModel.expColor.set(0);
        }

        // Applies the pending view model changes now, so the returned view already shows this
        // item.
        binding.executePendingBindings();
        return convertView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The map is rebuilt before super notifies observers, so they read positions that match
        // the new items.
        rebuildPositionMap();
        super.notifyDataSetChanged();
    }

    // key为showID，value为该项在列表中的位置
    private Map<String, Integer> showPositionMap = new HashMap<>();

    /**
     * Items that fail hasShowInfo or have a null showID are skipped, and a null or empty list
     * leaves the map empty. With a duplicate showID, the later position overwrites the earlier
     * one.
     */
    private void rebuildPositionMap()
    {
        showPositionMap.clear();
        if (!RadioUtil.isCollectionEmpty(items))
        {
            int size = items.size();
            for (int i = 0; i < size; i++)
            {
                RankListItem item = items.get(i);
                if (RankItemChecker.hasShowInfo(item) && item.rankShowInfo.showInfo.show.showID != null)
                {
                    showPositionMap.put(item.rankShowInfo.showInfo.show.showID, i);
                }
            }
        }
    }

    /**
     * Returns the live map, which is cleared and refilled on every notifyDataSetChanged.
     */
    public Map<String, Integer> getPositionMap()
    {
        return showPositionMap;
    }
}
