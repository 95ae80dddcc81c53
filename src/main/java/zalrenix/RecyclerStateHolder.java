/*
 * Binds a row holding a nested RecyclerView (RecyclerViewBinding4) through a reused RowRankListVM
 * and keeps the nested list's layout-manager state across recycles. bindData takes the shared
 * state array from the item params and hands the view model the entry for this row's position.
 * saveState later writes the layout manager's saved state into that same array under the given
 * key, so the nested list's position can be restored when the row is bound again.
 */
package zalrenix;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.ArrayList;

@RegisterRvHolder
public class RecyclerStateHolder extends BindingViewHolder
{
    /**
     * Reassigned on every bind from the item params. saveState writes nothing while it is null,
     * which is the case before the first bind.
     */
    SparseArray<Parcelable> layoutStates;

    public RecyclerStateHolder(View root)
    {
        super(root);
    }

    @Override
    public void saveState(ViewDataBinding dataBinding, int key)
    {
        RecyclerViewBinding4 v = (RecyclerViewBinding4) dataBinding;
        RecyclerView.LayoutManager manager = v.recyclerView.getLayoutManager();
        if (manager != null)
        {
            Parcelable parcelable = manager.onSaveInstanceState();
            if (layoutStates != null)
            {
                // For a key that already exists, SparseArray.append acts like put, so a later save
                // for the same key replaces the earlier state.
                layoutStates.append(key, parcelable);
            }
        }
        else
        {
            if (layoutStates != null)
            {
                // Without a layout manager null is stored, which replaces any state saved earlier
                // for this key.
                layoutStates.append(key, null);
            }
        }
    }

    @Override
    public void bindData(ViewDataBinding dataBinding, ItemDataHolder data)
    {
        RadioBaseFragment fragment = (RadioBaseFragment) data.getParam("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION", -1);
        layoutStates = (SparseArray<Parcelable>) data.getParam("PARAM_STATE_ARRAY");

        final RowData rowData = (RowData) data.getData();
        RecyclerViewBinding4 binding = (RecyclerViewBinding4) dataBinding;
        RowRankListVM holder;
        if (binding.getViewModel() != null)
        {
            holder = binding.getViewModel();
        }
        else
        {
            holder = new RowRankListVM(fragment, binding);
            binding.setViewModel(holder);
        }

        // The lookup yields null when nothing was saved for this position, as on a row's first
        // display.
        holder.bind((ArrayList) rowData.mData, channelId, layoutStates.get(position));
        RowData lastData = (RowData) data.getParam("PRE_ROW_DATA ");
        // If a preceding row exists and its style is not 19, 13 or 21, itemMargin is the item
        // margin in pixels; otherwise it is 0.
        if (lastData != null && lastData.mDisplayStyle != 19 && lastData.mDisplayStyle != 13 && lastData.mDisplayStyle != 21)
        {
            holder.itemMargin.set(RadioUtil.getDimensionPixelSize2(R.dimen.style_item_margin));
        }
        else
        {
            holder.itemMargin.set(0);
        }
        binding.executePendingBindings();
    }
}
