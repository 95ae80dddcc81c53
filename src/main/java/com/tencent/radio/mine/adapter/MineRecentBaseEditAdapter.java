package com.tencent.radio.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * List of recently heard items. With a selection listener set (the edit screens) a tap toggles the
 * row's selection; otherwise a tap opens the item.
 */
public abstract class MineRecentBaseEditAdapter<T> extends BaseAdapter {

    /**
     * Told after every change of the selection.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selectedCount, boolean allSelected);
    }

    protected final RadioBaseFragment fragment;
    private final ArrayList<T> data = new ArrayList<>();
    private final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();
    private SelectionListener selectionListener;

    public MineRecentBaseEditAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    /** The item's id, the one the delete request takes. */
    protected abstract String getId(T item);

    protected abstract CharSequence getTitle(T item);

    protected CharSequence getSubtitle(T item) {
        return null;
    }

    /** A tap on a row outside the edit mode. */
    protected void onItemClick(T item) {
    }

    /**
     * Replaces the list. Selected ids that are no longer listed are dropped.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        ArrayList<String> ids = new ArrayList<>();
        for (T item : data) {
            ids.add(getId(item));
        }
        selectedIds.retainAll(ids);
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void selectAll() {
        for (T item : data) {
            selectedIds.add(getId(item));
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public ArrayList<String> getSelectedItems() {
        return new ArrayList<>(selectedIds);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T item = getItem(position);
        final boolean editMode = selectionListener != null;
        View view = convertView;
        if (view == null) {
            int layout = editMode ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_2;
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        TextView title = (TextView) view.findViewById(android.R.id.text1);
        title.setText(getTitle(item));
        if (editMode) {
            ((CheckedTextView) title).setChecked(selectedIds.contains(getId(item)));
        } else {
            ((TextView) view.findViewById(android.R.id.text2)).setText(getSubtitle(item));
        }
        view.setOnClickListener(v -> {
            if (editMode) {
                String id = getId(item);
                if (!selectedIds.remove(id)) {
                    selectedIds.add(id);
                }
                notifyDataSetChanged();
                notifySelectionChanged();
            } else {
                onItemClick(item);
            }
        });
        return view;
    }

    private void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedIds.size(), !data.isEmpty() && selectedIds.size() == data.size());
        }
    }
}
