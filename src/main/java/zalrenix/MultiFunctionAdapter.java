/*
 * Adapter delegate that creates and binds RecyclerView holders for the rows of
 * GiftRankListViewModel. newViewHolder first asks the wrapped delegate and keeps its holder unless
 * it is a plain GenericViewHolder. It builds view type 2 itself and otherwise returns an empty
 * GenericViewHolder. Binding calls reach only GenericViewHolder instances, and wrapItem reuses one
 * ItemDataHolder for all items.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class MultiFunctionAdapter extends AdapterDelegate {

    /**
     * This single holder is reused: each wrapItem call overwrites its data, so a returned holder
     * is valid only until the next call.
     */
    private ItemDataHolder mCachedTempItem;

    @Override
    public void bindHolder(int position, RecyclerView.ViewHolder holder,
                                          ItemDataHolder item) {
        // Holders of any other type are left unbound.
        if (holder instanceof GenericViewHolder) {
            ((GenericViewHolder) holder).bind(item);
        }
    }

    @Override
    public void bindPosition(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GenericViewHolder) {
            ((GenericViewHolder) holder).bindPosition(position);
        }
    }
    @Override
    public ItemDataHolder wrapItem(Object dataHolder) {
        // The first call creates the holder; later calls only swap its data.
        if (mCachedTempItem == null) {
            mCachedTempItem = new ItemDataHolder(dataHolder);
        } else {
            mCachedTempItem.setData(dataHolder);
        }

        return mCachedTempItem;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(int viewType, ViewGroup parent) {
        RecyclerView.ViewHolder holder = null;
        if (wrapper != null) {
            // The fallback must return a non-null GenericViewHolder, or the cast or getClass()
            // throws.
            holder = (GenericViewHolder) wrapper.newViewHolder(viewType, parent);
            // Comparing class names keeps subclasses of GenericViewHolder from the wrapper and
            // drops only the exact base type, so this adapter builds its own holder in that case.
            if (GenericViewHolder.class.getName().equals(holder.getClass().getName())) {
                // GenericViewHolder for base type, no need
                holder = null;
            }
        }
        if (holder == null) {
            // take over once more
            switch (viewType) {
                // View type 2 gets the multi-function layout, and its binding is stored on the
                // holder for later binding.
                case 2:
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.radio_style_multi_function_layout, parent, false);
                    holder = new TabLayoutStyleViewHolder(binding.getRoot());
                    ((BindingViewHolder) holder).binding = binding;
                    break;
            }
        }

        // Reached for any view type other than 2 that the wrapper did not handle; the holder wraps
        // an empty View.
        if (holder == null) {
            // never return null, create a empty holder
            holder = new GenericViewHolder(new View(parent.getContext()));
        }

        return holder;
    }
}
