/*
 * Base for list adapters that keep a nullable list of items and tell the list view to refresh
 * after each change; subclasses supply the row views.
 */
package zalrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A lite list adapter bound to a {@link RadioBaseFragment}, using the fragment's activity as its context.
 */

public abstract class FragmentListAdapter<T> extends BaseAdapter
{
    protected final RadioBaseFragment fragment;
    protected final Context context;
    protected final LayoutInflater inflater;

    protected List<T> items;

    public FragmentListAdapter(RadioBaseFragment fragment)
    {
        super();
        this.fragment = fragment;
        // The context is read once at construction, so the fragment must already be attached to
        // its activity when the adapter is created.
        this.context = fragment.getActivity();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself, so addItems and removeItem change that same list, and that
     * list must accept changes.
     */
    public void setItems(@Nullable List<T> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is a no-op and skips the refresh.
     */
    public void addItems(@Nullable List<T> append)
    {
        if(append == null || append.size() <= 0)
        {
            return;
        }
        if(items == null)
        {
            items = new ArrayList<>();
        }
        this.items.addAll(append);
        notifyDataSetChanged();
    }

    public void removeItem(@Nullable T item)
    {
        this.items.remove(item);
        notifyDataSetChanged();
    }

    @Nullable
    public List<T> getItems()
    {
        return items;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public T getItem(int position)
    {
        // Positions out of range, and any position while the list is null, return null instead of
        // throwing.
        return (position < 0 || position >= getCount()) ? null : items.get(position);
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }
}
