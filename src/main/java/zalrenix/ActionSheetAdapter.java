/*
 * Supplies ListView rows for the action sheet from a private copy of the string list, drawing each
 * row through a data-binding layout whose model is an ActionSheetItemState. setData replaces the
 * copy and triggers a redraw, while the index setters only change which row getView marks as
 * selected, so after calling them the caller must call notifyDataSetChanged itself. One enabled
 * flag applies to every row.
 */
package zalrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;
    private int selectedIndex = 0;
    private boolean enabled;

    public ActionSheetAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setData(@NonNull List<String> list, int selectedIndex, boolean enabled) {
        // Copies the list, so later changes to the caller's list do not reach the rows until
        // setData is called again.
        items = new ArrayList<>();
        this.items.addAll(list);
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TitleBinding binding;
        final ActionSheetItemState itemState;
        // A recycled view is reused only when its tag is an ActionSheetItemState; in any other
        // case a new binding and model are inflated.
        if (convertView != null && convertView.getTag() instanceof ActionSheetItemState) {
            binding = DataBindingUtil.getBinding(convertView);
            itemState = binding.getModel();
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.radio_action_sheet_listview_item, null, false);
            itemState = new ActionSheetItemState();
            binding.setModel(itemState);
            convertView = binding.getRoot();
        }
        final String title = getItemText(position);
        // Every row except the last shows a divider; with 3 items, rows 0 and 1 get one and row 2
        // does not.
        boolean showDivider = position != getCount() - 1;
        //选中状态变更
        if (position == selectedIndex) {
            itemState.selected.set(true);
            binding.label.setContentDescription(RadioUtil.getFormattedString(R.string.desc_quality_selected, title));
        } else {
            itemState.selected.set(false);
            binding.label.setContentDescription(title);
        }

        itemState.text.set(title);
        itemState.enabled.set(enabled);
        itemState.showDivider.set(showDivider);

        // Applies the observable changes now instead of on a later frame, so the returned view
        // already shows this position's data.
        binding.executePendingBindings();

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }


    public String getItemText(int position) {
        // Out-of-range positions such as -1 or getCount() return null instead of throwing.
        return (position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Has the same effect as setSelectedIndex; the sheet's row click handler uses this one.
     */
    public void setCurrentIndex(int currentIndex) {
        this.selectedIndex = currentIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
