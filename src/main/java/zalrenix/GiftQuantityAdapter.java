/*
 * Adapts an int array of gift quantity options to a RecyclerView, with one option highlighted as
 * selected. Each holder gets its own data-bound view model, and binding sets the quantity and the
 * selected state. A click records clickedPosition and forwards to the listener. The selection
 * changes only through setSelectedPosition or updateLastValue, which redraw the old and the new
 * item. When a rebound item is both selected and the last clicked, a focus accessibility event
 * follows 500 ms later.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftQuantityAdapter extends RecyclerView.Adapter<GiftQuantityAdapter.GiftQuantityViewHolder>
{
    private ItemClickListener listener;
    /**
     * An index into values. It starts at 0 and is not range-checked.
     */
    private int selectedPosition = 0;
    private int[] values;
    private RadioBaseFragment fragment;
    /**
     * It is -1 until a view holder records a click.
     */
    private int clickedPosition = -1;

    public GiftQuantityAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public GiftQuantityViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RankItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()), R.layout.radio_live_send_gift_quantity_item, parent, false);
        GiftQuantityLabelViewModel viewModel = new GiftQuantityLabelViewModel(fragment);
        binding.setViewModel(viewModel);
        // The listener is captured at creation, so holders made before setListener keep the
        // earlier listener, possibly null.
        return new GiftQuantityViewHolder(binding.getRoot(), viewModel, listener);
    }

    public int getItemCount()
    {
        return values != null ? values.length : 0;
    }

    @Override
    public void onBindViewHolder(GiftQuantityViewHolder holder, int position)
    {
        // RecyclerView passes only positions below getItemCount, so values is non-null here.
        int i = values[position];
        holder.viewModel.setQuantity(i);
        holder.viewModel.setSelected(position == selectedPosition);
        setupAccessibility(holder, position);
    }

    public void setListener(ItemClickListener listener)
    {
        this.listener = listener;
    }

    public void setValues(int[] values)
    {
        this.values = values;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position)
    {
        // Notifying the old and the new index removes the highlight from one item and draws it on
        // the other.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    public int getValue(int position)
    {
        // An out-of-range position or a missing array yields 0.
        return position >= 0 && position < getItemCount() && values != null ? values[position] : 0;
    }

    /**
     * Changes the array given to setValues in place. Example: {1,10,99} with updateLastValue(520)
     * becomes {1,10,520}, and the selection moves to index 2.
     */
    public void updateLastValue(int value)
    {
        if (values != null && values.length > 0)
        {
            values[values.length - 1] = value;
            notifyItemChanged(selectedPosition);
            selectedPosition = values.length - 1;
            notifyItemChanged(selectedPosition);
        }
    }

    private void setupAccessibility(final GiftQuantityViewHolder holder, final int position)
    {
        if (position == selectedPosition && position == clickedPosition)
        {
            holder.itemView.postDelayed(() -> {
                // The check is repeated because the selection may have moved during the 500 ms
                // delay.
                if (position == selectedPosition)
                {
                    holder.itemView.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 500L);
        }
        // A new delegate is set on every bind, so the selected state it reports matches this
        // position.
        holder.itemView.setAccessibilityDelegate(new View.AccessibilityDelegate()
        {
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info)
            {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setSelected(selectedPosition == position);
            }
        });
    }

    public interface ItemClickListener
    {
        void onItemClick(View view, int position, RecyclerView.ViewHolder holder);
    }

    class GiftQuantityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final GiftQuantityLabelViewModel viewModel;
        private ItemClickListener listener;

        public GiftQuantityViewHolder(View itemView, GiftQuantityLabelViewModel viewModel, ItemClickListener listener)
        {
            super(itemView);
            this.listener = listener;
            this.viewModel = viewModel;
            itemView.setOnClickListener(this);
        }

        public void onClick(View v)
        {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) while an update is pending, and
            // that value reaches the listener unchanged.
            clickedPosition = getAdapterPosition();
            if (this.listener != null)
            {
                this.listener.onItemClick(v, getAdapterPosition(), this);
            }
        }
    }
}
