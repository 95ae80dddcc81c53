/*
 * Supplies view holders and binding for a list with three row kinds (header, record item and
 * bottom hint) as a delegate. createViewHolder first asks the optional wrapper, then inflates a
 * data-binding layout for the view type, and never returns null. bindItem and bindViewHolder pass
 * data and position to any GenericViewHolder. wrapData keeps one ItemDataHolder and refills it on
 * each call.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class ActiveRecordAdapter2 extends AdapterDelegate
{
    /**
     * Single holder reused by wrapData, which returns this same instance each time with its data
     * replaced, so a caller keeping an earlier result sees it change.
     */
    private ItemDataHolder data;

    @Override
    public RecyclerView.ViewHolder createViewHolder(int viewType, ViewGroup parent)
    {
        GenericViewHolder holder = null;
        if (wrapper != null)
        {
            holder = (GenericViewHolder) wrapper.createViewHolder(viewType, parent);
            // a plain GenericViewHolder means the creator had no specific holder for this type
            if (GenericViewHolder.class.getName().equals(holder.getClass().getName()))
            {
                // Exact class names are compared, so GenericViewHolder subclasses from the wrapper
                // are kept and only the base class is dropped, letting the switch below build the
                // holder.
                holder = null;
            }
        }

        if (holder == null)
        {
            switch (viewType)
            {
                case 1: // header
                    // Inflating with attachToParent false leaves attaching to the RecyclerView;
                    // the binding is kept on the holder so it stays reachable after creation.
                    ViewDataBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.active_record_header_layout, parent, false);
                    holder = new ActiveRecordAdapter.ActiveRecordHeaderViewHolder(headerBinding.getRoot());
                    ((BindingViewHolder) holder).binding = headerBinding;
                    break;
                case 2: // item
                    ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.active_record_item_layout, parent, false);
                    holder = new ActiveRecordAdapter.ActiveRecordItemViewHolder(itemBinding.getRoot());
                    ((BindingViewHolder) holder).binding = itemBinding;
                    break;
                case 3: // bottom hint
                    ViewDataBinding hintBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.active_record_bottom_hint_layout, parent, false);
                    holder = new ActiveRecordAdapter.ActiveRecordHintViewHolder(hintBinding.getRoot());
                    ((BindingViewHolder) holder).binding = hintBinding;
                    break;
                default:
                    break;
            }
        }

        // Unknown view types such as 0 or 4 end here with an empty View, so callers get a holder
        // rather than null.
        return holder != null ? holder : new GenericViewHolder(new View(parent.getContext()));
    }

    @Override
    public void bindItem(int position, RecyclerView.ViewHolder holder, ItemDataHolder data)
    {
        if (holder instanceof GenericViewHolder)
        {
            ((GenericViewHolder) holder).bindData(data);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof GenericViewHolder)
        {
            ((GenericViewHolder) holder).bindPosition(position);
        }
    }

    @Override
    public ItemDataHolder wrapData(Object item)
    {
        if (data == null)
        {
            data = new ItemDataHolder(item);
        }
        else
        {
            data.setData(item);
        }
        return data;
    }
}
