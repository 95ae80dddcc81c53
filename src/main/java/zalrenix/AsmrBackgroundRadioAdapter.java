/*
 * RecyclerView adapter that shows a list of ASMR columns, one data-bound row each. setColumns
 * replaces the whole list, drops null entries and refreshes every row. createHolder inflates the
 * row layout with a new item view model tied to the fragment and this adapter, and bindHolder
 * hands that view model the column at the row's position.
 */
package zalrenix;

import EVBEBEX.AsmrColumn;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AsmrBackgroundRadioAdapter extends BaseRecyclerAdapter2
{

    /**
     * Adapter-owned list, filled only by setColumns; it starts empty, so the item count is zero
     * until then, and it never holds null.
     */
    private List<AsmrColumn> columns = new ArrayList<>();
    private RadioBaseFragment fragment;

    @Override
    public void bindHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because every holder comes from createBindingHolder.
        bindHolder((DataBindingAdapter.BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(@NonNull ViewGroup parent, int viewType)
    {
        return createBindingHolder(parent, viewType);
    }

    public AsmrBackgroundRadioAdapter(@NonNull RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }


    public void setColumns(@NonNull List<AsmrColumn> columns)
    {
        this.columns.clear();
        addColumns(columns);
        notifyDataSetChanged();
    }

    private void addColumns(List<AsmrColumn> columns)
    {
        // A null or empty list adds nothing, so the cleared list stays empty.
        if (!RadioUtil.isCollectionEmpty(columns))
        {
            for (AsmrColumn column : columns)
            {
                if (column != null)
                {
                    this.columns.add(column);
                }
            }
        }
    }

    public DataBindingAdapter.BindingViewHolder createBindingHolder(@NonNull ViewGroup parent, int viewType)
    {
        AsmrBaseItemBinding binding = DataBindingUtil.inflate(inflaterOf(fragment), R.layout.asmr_background_radio_item, parent, false);
        AsmrSoundBackgroundRadioItemViewModel viewModel = new AsmrSoundBackgroundRadioItemViewModel(fragment, this);
        binding.setItem(viewModel);
        // The holder keeps the view model and binding so bindHolder can reach both without looking
        // them up again.
        return new DataBindingAdapter.BindingViewHolder<>(binding.getRoot(), binding.getItem(), binding);
    }

    public void bindHolder(@NonNull DataBindingAdapter.BindingViewHolder holder, int position)
    {
        AsmrSoundBackgroundRadioItemViewModel viewModel = (AsmrSoundBackgroundRadioItemViewModel) holder.viewModel;
        viewModel.bindColumn(columns.get(position));
        // Applies the new column's values at once instead of on the next frame, so a recycled row
        // does not briefly show its previous column.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getDataItemCount()
    {
        return columns.size();
    }

    private static LayoutInflater inflaterOf(@NonNull RadioBaseFragment fragment)
    {
        return LayoutInflater.from(fragment.getContext());
    }
}
