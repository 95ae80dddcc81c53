/*
 * Abstract list adapter that holds a list of items for a fragment. setItems replaces the list and
 * appendItems adds to it, and both then tell attached views that the data changed. Subclasses
 * supply the row views and the actual deletion, which runs only after the user confirms it in a
 * dialog.
 */
package zalrenix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseItemAdapter<BizData> extends BaseAdapter {
    protected BizContainerFragment fragment;
    protected ArrayList<BizData> items;

    public BaseItemAdapter(BizContainerFragment fragment) {
        this.fragment = fragment;
    }

    public void setItems(ArrayList<BizData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendItems(ArrayList<BizData> items) {
        // If no list has been set yet, the list passed in becomes the backing list itself, so
        // later appends also change the caller's list.
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public ArrayList<BizData> getItems() {
        return this.items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getCount() {
        return ResourceUtils.isCollectionEmpty((Collection) this.items) ? 0 : this.items.size();
    }

    @Override
    public BizData getItem(int position) {
        // A null list or a position outside 0..size-1 yields null instead of an exception.
        return (this.items == null || position < 0 || position >= this.items.size()) ? null : this.items.get(position);
    }

    protected abstract void deleteItem(int i);

    protected void confirmDelete(final int pos) {
        RadioAlertDialog dialog = new RadioAlertDialog(this.fragment.getActivity());
        dialog.setCustomMessage(ResourceUtils.getString3(R.string.mine_recent_delete_tip));
        dialog.setNegativeButton(R.string.cancel, null);
        // deleteItem runs only when OK is pressed, and pos is the position captured when the
        // dialog was built; Cancel has no listener and just closes the dialog.
        dialog.setPositiveButton(R.string.ok, view -> deleteItem(pos));
        dialog.show();
    }
}
