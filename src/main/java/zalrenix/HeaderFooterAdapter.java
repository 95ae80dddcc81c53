package zalrenix;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter that shows header views above and footer views below the rows of a wrapped
 * adapter. Header and footer rows are not recycled, and are clickable only when enabled (per view,
 * or for all headers / footers with setHeaderEnabled / setFooterEnabled).
 */
public class HeaderFooterAdapter<T extends BaseAdapter> extends BaseAdapter {

    private static final class FixedView {
        final View view;
        final Object data;
        boolean selectable;

        FixedView(View view, Object data, boolean selectable) {
            this.view = view;
            this.data = data;
            this.selectable = selectable;
        }
    }

    private final T adapter;
    private final ArrayList<FixedView> headers = new ArrayList<>();
    private final ArrayList<FixedView> footers = new ArrayList<>();
    private boolean headerEnabled;
    private boolean footerEnabled;

    public HeaderFooterAdapter(T adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public T getWrappedAdapter() {
        return adapter;
    }

    // ---- headers ----

    public void addHeaderView(View view) {
        addHeaderView(view, null, headerEnabled);
    }

    public void addHeaderView(View view, boolean selectable) {
        addHeaderView(view, null, selectable);
    }

    public void addHeaderView(View view, boolean selectable, boolean notify) {
        add(headers, view, null, selectable, notify);
    }

    public void addHeaderView(View view, Object data, boolean selectable) {
        add(headers, view, data, selectable, true);
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    public void addHeader(View view, Object data, boolean selectable) {
        addHeaderView(view, data, selectable);
    }

    public void attachView(View view) {
        addHeaderView(view);
    }

    public void attachView(View view, Object data, boolean selectable) {
        addHeaderView(view, data, selectable);
    }

    /** Replaces every header with this one. */
    public void setHeaderView(View view) {
        headers.clear();
        addHeaderView(view);
    }

    public boolean removeHeaderView(View view) {
        return remove(headers, view);
    }

    public boolean removeHeader(View view) {
        return removeHeaderView(view);
    }

    public boolean detachView(View view) {
        return removeHeaderView(view);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    // ---- footers ----

    public void addFooterView(View view) {
        addFooterView(view, null, footerEnabled);
    }

    public void addFooterView(View view, Object data, boolean selectable) {
        add(footers, view, data, selectable, true);
    }

    public void addView(View view) {
        addFooterView(view);
    }

    public boolean removeFooterView(View view) {
        return remove(footers, view);
    }

    public boolean removeView(View view) {
        return removeFooterView(view);
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    /** Removes every header and footer view. */
    public void clear() {
        headers.clear();
        footers.clear();
        notifyDataSetChanged();
    }

    public void setHeaderEnabled(boolean enabled) {
        headerEnabled = enabled;
        for (FixedView header : headers) {
            header.selectable = enabled;
        }
    }

    public void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
        for (FixedView footer : footers) {
            footer.selectable = enabled;
        }
    }

    public void setHeaderFooterEnabled(boolean enabled) {
        setHeaderEnabled(enabled);
        setFooterEnabled(enabled);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    private void add(ArrayList<FixedView> list, View view, Object data, boolean selectable, boolean notify) {
        if (view == null || indexOf(list, view) >= 0) {
            return;
        }
        list.add(new FixedView(view, data, selectable));
        if (notify) {
            notifyDataSetChanged();
        }
    }

    private boolean remove(ArrayList<FixedView> list, View view) {
        int index = indexOf(list, view);
        if (index < 0) {
            return false;
        }
        list.remove(index);
        notifyDataSetChanged();
        return true;
    }

    private static int indexOf(ArrayList<FixedView> list, View view) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).view == view) {
                return i;
            }
        }
        return -1;
    }

    /** The header or footer at this list position, or null for a row of the wrapped adapter. */
    private FixedView fixedAt(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        int footer = position - headers.size() - adapter.getCount();
        return footer >= 0 ? footers.get(footer) : null;
    }

    // ---- BaseAdapter ----

    @Override
    public int getCount() {
        return headers.size() + adapter.getCount() + footers.size();
    }

    @Override
    public boolean isEmpty() {
        // header and footer rows count: a list holding only them shows them, not its empty view
        return getCount() == 0;
    }

    @Override
    public Object getItem(int position) {
        FixedView fixed = fixedAt(position);
        return fixed != null ? fixed.data : adapter.getItem(position - headers.size());
    }

    @Override
    public long getItemId(int position) {
        return fixedAt(position) != null ? -1 : adapter.getItemId(position - headers.size());
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        FixedView fixed = fixedAt(position);
        return fixed != null ? fixed.selectable : adapter.isEnabled(position - headers.size());
    }

    @Override
    public int getItemViewType(int position) {
        return fixedAt(position) != null ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER
                : adapter.getItemViewType(position - headers.size());
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FixedView fixed = fixedAt(position);
        return fixed != null ? fixed.view : adapter.getView(position - headers.size(), convertView, parent);
    }
}
