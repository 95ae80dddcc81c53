/*
 * Base RecyclerView adapter whose holders pair a view model with an optional data binding.
 * setItems swaps the list and notifies changed, inserted or removed positions by comparing the
 * item counts before and after the swap. Binding a position pushes that item into the holder's
 * view model and flushes the binding at once. Recycling a holder calls onInit on its view model.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

/**
 * adapter基类
 */

public abstract class RadioListAdapter<Data, ViewModel extends GenericFragmentViewModel<Data>,
        Binding extends ViewDataBinding, ViewHolder extends RadioListAdapter.BindingViewHolder
        <ViewModel, Binding>> extends RecyclerView.Adapter {
    protected final RadioBaseFragment fragment;
    protected List<Data> items;


    public RadioListAdapter(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }


    public void setItems(List<Data> items) {
        // Going from null to null is a no-op. Any other swap is reported from the item counts
        // before and after, not from the contents.
        if (this.items == null && items == null) {
            return;
        }

        int oldCount = getItemCount();
        this.items = items;
        int newCount = getItemCount();
        notifyItemsChanged(oldCount, newCount);
    }


    protected void notifyItemsChanged(int oldCount, int newCount) {
        // Positions that both lists cover are reported as changed, and the difference as an insert
        // or removal at the tail. For example, going from 5 to 8 items changes 0..4 and inserts 3
        // at position 5. Going from 8 to 5 changes 0..4 and removes 3 at position 5.
        int size = Math.min(oldCount, newCount);
        if (size > 0) {
            notifyItemRangeChanged(0, size);
        }

        if (oldCount != newCount) {
            if (newCount > oldCount) {
                notifyItemRangeInserted(size, newCount - oldCount);
            } else {
                notifyItemRangeRemoved(size, oldCount - newCount);
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }


    public void bindItem(ViewHolder holder, int position) {
        // executePendingBindings applies the new value immediately, so the row already shows this
        // item when it is laid out.
        holder.viewModel.setValue(items.get(position));

        if (holder.binding != null) {
            holder.binding.executePendingBindings();
        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((ViewHolder) holder);
    }


    public void recycleItem(ViewHolder holder) {
        // Runs when RecyclerView recycles the holder, before the holder is bound to another
        // position.
        holder.viewModel.onInit();
    }


    @Override
    public int getItemCount() {
        return ResourceUtils.getCollectionSize(items);
    }


    public static class BindingViewHolder<ViewModel, Binding extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final ViewModel viewModel;
        public final Binding binding;


        public BindingViewHolder(@NonNull final View itemView, @NonNull ViewModel viewModel, @Nullable Binding binding) {
            super(itemView);

            this.viewModel = viewModel;
            this.binding = binding;
        }
    }
}
