/*
 * Binds a row holding a nested RecyclerView of category pictures and keeps that list's layout
 * state across recycling. onBind takes a shared SparseArray from the item extras and restores the
 * state stored for this position. onRecycled saves the nested layout manager's current state into
 * the same array under the adapter position.
 */
package zalrenix;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.ArrayList;

@RegisterRvHolder
public class StatefulItemHolder extends BindingViewHolder {

    /**
     * Set on each bind and used by onRecycled, so a holder recycled before its first bind saves
     * nothing.
     */
    private SparseArray<Parcelable> savedStates;

    public StatefulItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(ViewDataBinding binding, ItemDataHolder itemData) {
        RadioBaseFragment fragment = (RadioBaseFragment) itemData.getExtra("PARAM_RADIO_BASE_FRAGMENT");
        String channel = itemData.getString("PARAM_CHANNEL_ID");
        // Defaults to -1, for which get returns null unless an entry was stored under -1, so no
        // state is restored.
        int pos = itemData.getInt("POSITION", -1);
        savedStates = (SparseArray<Parcelable>) itemData.getExtra("PARAM_STATE_ARRAY");
        RowData data = (RowData) itemData.getData();
        RowCategoryPicVM viewModel;
        RowCategoryPicBinding rowBinding = (RowCategoryPicBinding) binding;
        if (rowBinding.getModel() == null) {
            viewModel = new RowCategoryPicVM(fragment, rowBinding);
            rowBinding.setModel(viewModel);
        } else {
            viewModel = rowBinding.getModel();
        }
        viewModel.bind((ArrayList) data.mData, channel, savedStates.get(pos));
        rowBinding.executePendingBindings();
    }

    @Override
    public void onRecycled(ViewDataBinding binding, int position) {
        RowCategoryPicBinding rowBinding = (RowCategoryPicBinding) binding;
        RecyclerView recyclerView = rowBinding.recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null) {
            Parcelable savedState = manager.onSaveInstanceState();
            if (savedStates != null) {
                savedStates.append(position, savedState);
            }
        } else if (savedStates != null) {
            // With no layout manager a null entry is stored, so an old state for this position is
            // not restored later.
            savedStates.append(position, null);
        }
    }

}
