package zalrenix;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Row holder whose layout is a data binding; the adapter that inflates the layout stores the
 * binding in {@link #binding}. A row with data goes to the data hooks, a position-only call
 * (the row is unbound or recycled) to the position hooks. Subclasses override one pair.
 */
public class BindingViewHolder extends GenericViewHolder
{
    public ViewDataBinding binding;

    public BindingViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void bind(ItemDataHolder data)
    {
        bind(binding, data);
        onBind(binding, data);
        onBindData(binding, data);
        bindData(binding, data);
    }

    @Override
    public void bindPosition(int position)
    {
        bind(binding, position);
        bindPosition(binding, position);
        bindEmpty(binding, position);
        onBindPosition(binding, position);
        onRecycled(binding, position);
        unbindData(binding, position);
        saveState(binding, position);
    }

    public void bind(ViewDataBinding binding, ItemDataHolder data)
    {
    }

    public void onBind(ViewDataBinding binding, ItemDataHolder data)
    {
    }

    public void onBindData(ViewDataBinding binding, ItemDataHolder data)
    {
    }

    public void bindData(ViewDataBinding binding, ItemDataHolder data)
    {
    }

    public void bind(ViewDataBinding binding, int position)
    {
    }

    public void bindPosition(ViewDataBinding binding, int position)
    {
    }

    public void bindEmpty(ViewDataBinding binding, int position)
    {
    }

    public void onBindPosition(ViewDataBinding binding, int position)
    {
    }

    public void onRecycled(ViewDataBinding binding, int position)
    {
    }

    public void unbindData(ViewDataBinding binding, int position)
    {
    }

    public void saveState(ViewDataBinding binding, int position)
    {
    }
}
