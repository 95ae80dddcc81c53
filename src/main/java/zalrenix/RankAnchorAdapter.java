/*
 * Renders anchor ranking rows, reusing each row's AbstractRankItemBinding from the view tag and
 * rebinding its RankAnchorItemViewModel, which also gets spanCount, for the current position.
 */
package zalrenix;

import EVBEBEX.RankListItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

public class RankAnchorAdapter extends RankListAdapter
{
    /**
     * Fixed at construction and passed to each new view model.
     */
    private int spanCount;

    public RankAnchorAdapter(int rankId, RankDetailTabFragment.EnumRankType rankType, RadioBaseFragment fragment, int spanCount)
    {
        super(rankId, rankType, fragment);
        this.spanCount = spanCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final RankListItem item = getRankItem(position);

        AbstractRankItemBinding binding;
        RankAnchorItemViewModel viewModel;
        if (convertView == null || !(convertView.getTag() instanceof AbstractRankItemBinding))
        {
            // Inflates with the fragment's context rather than the base class's inflater.
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_ranklist_detail_anchor_item, parent, false);
            viewModel = new RankAnchorItemViewModel(fragment, rankType, rankId, spanCount);
            binding.setViewModel(viewModel);

            convertView = binding.getRoot();
            convertView.setTag(binding);
        }
        else
        {
            binding = (AbstractRankItemBinding) convertView.getTag();
            viewModel = binding.getViewModel();
        }
        // The view model is reused across positions, so clear runs before each bindItem.
        viewModel.clear();
        viewModel.bindItem(position, item, getCount() - 1 == position);
        // Only position 0 shows the rank badge; every other row sets GONE so recycled views lose
        // it.
        if (position == 0)
        {
            viewModel.rankBadgeVisibility.set(View.VISIBLE);
        }
        else
        {
            viewModel.rankBadgeVisibility.set(View.GONE);
        }
        // Applies the new values at once so the returned view is current.
        binding.executePendingBindings();
        return convertView;
    }
}
