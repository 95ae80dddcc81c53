package zalrenix;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row factory of a list adapter: turns a view type into a holder, wraps a row's data for the bind
 * and binds it. A factory may wrap another one (setAdapter); a holder from the wrapped factory
 * wins unless it is the bare GenericViewHolder placeholder. The hooks go by several names in the
 * subclasses; each default hands on to the next name, down to binding a GenericViewHolder.
 */
public abstract class AdapterDelegate
{
    protected AdapterDelegate wrapper;

    public void setAdapter(AdapterDelegate adapter)
    {
        this.wrapper = adapter;
    }

    // ---- holder for a view type; never null ----

    public RecyclerView.ViewHolder createViewHolder(int viewType, ViewGroup parent)
    {
        return newViewHolder(viewType, parent);
    }

    public RecyclerView.ViewHolder newViewHolder(int viewType, ViewGroup parent)
    {
        if (wrapper != null)
        {
            return wrapper.createViewHolder(viewType, parent);
        }
        return new GenericViewHolder(new View(parent.getContext()));
    }

    // ---- wrap a row's data ----

    public ItemDataHolder wrapData(Object data)
    {
        return wrapItem(data);
    }

    public ItemDataHolder wrapItem(Object data)
    {
        return createParams(data);
    }

    public ItemDataHolder createParams(Object data)
    {
        return new ItemDataHolder(data);
    }

    // ---- bind a row with its data ----

    public void bindData(int position, RecyclerView.ViewHolder holder, ItemDataHolder data)
    {
        bindItemWithData(position, holder, data);
    }

    public void bindItemWithData(int position, RecyclerView.ViewHolder holder, ItemDataHolder data)
    {
        bindItemWithParams(position, holder, data);
    }

    public void bindItemWithParams(int position, RecyclerView.ViewHolder holder, ItemDataHolder data)
    {
        bindItem(position, holder, data);
    }

    public void bindItem(int position, RecyclerView.ViewHolder holder, ItemDataHolder data)
    {
        bindHolder(position, holder, data);
    }

    public void bindHolder(int position, RecyclerView.ViewHolder holder, ItemDataHolder data)
    {
        if (holder instanceof GenericViewHolder)
        {
            ((GenericViewHolder) holder).bind(data);
        }
    }

    // ---- bind a row by position only (unbound or recycled) ----

    public void bindPosition(RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem(holder, position);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof GenericViewHolder)
        {
            ((GenericViewHolder) holder).bindPosition(position);
        }
    }
}
