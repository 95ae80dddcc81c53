/*
 * Feeds issue rows to a RecyclerView from the adapter's own list, filled by setItems. Each created
 * holder gets one view model bound into its layout, and every later bind passes the item at the
 * new position to that same view model.
 */
package zalrenix;

import EVBEBEX.TopicPaymentAlbumInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * Lists the issues being bought. Each row has its own BuyPriceTextModel, created along
 * with the view holder.
 */
public class BuyIssueListAdapter extends RecyclerView.Adapter<BuyIssueListAdapter.BuyIssueViewHolder>
{
    /**
     * Owned copy; setItems replaces its contents, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final ArrayList<TopicPaymentAlbumInfo> items = new ArrayList<>();

    private RadioBaseFragment fragment;

    private LayoutInflater inflater;

    public BuyIssueListAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.getContext());
    }

    public void setItems(ArrayList<TopicPaymentAlbumInfo> strings)
    {
        // A null argument leaves the list empty rather than failing.
        items.clear();

        if (strings != null)
        {
            items.addAll(strings);
        }

        // Full refresh, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public BuyIssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Created once per holder and reused on every rebind, not once per item.
        BuyPriceTextModel viewModel = new BuyPriceTextModel(fragment);

        RadioBuyItemViewHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout
                .radio_buy_issus_item_layout, parent, false);
        binding.setViewModel(viewModel);
        return new BuyIssueViewHolder(binding.getRoot(), viewModel);
    }

    @Override
    public void onBindViewHolder(BuyIssueViewHolder holder, int position)
    {
        holder.bindItem(position);
    }

    private TopicPaymentAlbumInfo getItem(int position)
    {
        // An out-of-range position yields null, which is still passed to the row's bind.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    class BuyIssueViewHolder extends RecyclerView.ViewHolder
    {
        private BuyPriceTextModel viewModel;

        public BuyIssueViewHolder(@NonNull View itemView, @NonNull BuyPriceTextModel viewModel)
        {
            super(itemView);
            this.viewModel = viewModel;
        }

        public void bindItem(int position)
        {
            TopicPaymentAlbumInfo item = getItem(position);
            viewModel.bind(item);
        }
    }
}
