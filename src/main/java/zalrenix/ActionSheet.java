/*
 * Builds a bottom sheet that lists string items, with an optional top title and an optional
 * tappable bottom title, on top of the sliding popup from BaseActionSheet. Each constructor
 * inflates the layout, gives the list an ActionSheetAdapter and installs one row click handler, so
 * callers then fill in items and titles, either directly or through Builder. A row tap first moves
 * the adapter's selection and redraws the list, then passes the tapped row view to the single item
 * listener. The selected index is kept only in the adapter, which getSelectedIndex and
 * setSelectedIndex read and write.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import java.util.List;

/**
 * 统一的Action Sheet面板
 */
public class ActionSheet extends BaseActionSheet {

    private TextView topTitleView;
    private TextView bottomTitleView;
    private ListView listView;
    private View topDivider;
    private View bottomDivider;

    private ActionSheetAdapter adapter;
    private View.OnClickListener itemClickListener;

    public ActionSheet(@NonNull Context context) {
        super(context);
        ActionSheetAdapter adapter = new ActionSheetAdapter(context);
        initViews(context, adapter);
    }

    /**
     * Uses the caller's adapter instead of a new one; initViews stores it as the adapter that the
     * list, the click handler and the selection methods all share.
     */
    public ActionSheet(@NonNull Context context, @NonNull ActionSheetAdapter adapter) {
        super(context);
        initViews(context, adapter);
    }

    private void initViews(Context context, ActionSheetAdapter adapter) {
        // Inflated without a parent, so the layout's root params are not applied here;
        // setContentView then nests this view inside the base sheet's own content container.
        View contentView = LayoutInflater.from(context).inflate(R.layout.radio_action_sheet, null);
        listView = (ListView) contentView.findViewById(R.id.radio_action_sheet_listview);
        topTitleView = (TextView) contentView.findViewById(R.id.radio_action_sheet_top_title);
        bottomTitleView = (TextView) contentView.findViewById(R.id.radio_action_sheet_bottom_title);
        topDivider = contentView.findViewById(R.id.top_title_bottom_common_line);
        bottomDivider = contentView.findViewById(R.id.bottom_title_top_common_line);

        // This field is what the click handler and the selection methods use, so it must be the
        // same adapter the list shows.
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
        bindItemClick();
        // Goes through the overridden setContentView, which puts the view in the animated
        // container rather than making it the popup's root.
        setContentView(contentView);
    }

    /**
     * Same as setItemsWithFlag with enabled false, which the adapter copies into every row's
     * enabled state.
     */
    public void setItems(List<String> items, int currentIndex) {
        setItemsWithFlag(items, currentIndex, false);
    }

    public void setItemsWithFlag(List<String> items, int currentIndex, boolean enabled) {
        // When RadioUtil reports the list as empty, nothing changes, and the previous rows and
        // selection stay.
        if (!RadioUtil.isCollectionEmpty(items)) {
            adapter.setData(items, currentIndex, enabled);
            // Scrolls the list to bring the row at currentIndex into view, for example row 7 of a
            // 20-item list.
            listView.setSelection(currentIndex);
        }
    }

    private void bindItemClick() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The selection is updated before the redraw so the tapped row is drawn as selected,
            // and both happen before the listener runs, so the listener already sees the new
            // position through getSelectedIndex.
            adapter.setCurrentIndex(position);
            adapter.notifyDataSetChanged();
            if (itemClickListener != null) {
                // The listener receives the row view, not its position; the position can be read
                // through getSelectedIndex.
                itemClickListener.onClick(view);
            }
        });
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setTopTitle(CharSequence title) {
        // Null and empty text both hide the title and its divider together.
        boolean visible = !TextUtils.isEmpty(title);
        if (visible) {
            topTitleView.setVisibility(View.VISIBLE);
            topTitleView.setText(title);
            topDivider.setVisibility(View.VISIBLE);
        } else {
            topTitleView.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
        }
    }

    public void setBottomTitle(CharSequence title, final View.OnClickListener listener) {
        boolean visible = !TextUtils.isEmpty(title);
        if (visible) {
            bottomTitleView.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            // The list gets bottom padding equal to the mini_bar_height dimension only while the
            // bottom title is shown; the else branch sets it back to zero.
            listView.setPadding(0, 0, 0, RadioUtil.getDimensionPixelSize2(R.dimen.mini_bar_height));
            bottomTitleView.setText(title);
            // The wrapper accepts a null listener, so a title can be shown that does nothing when
            // tapped.
            bottomTitleView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        } else {
            bottomTitleView.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
            listView.setPadding(0, 0, 0, 0);
        }
    }

    public int getSelectedIndex() {
        // Falls back to 0 without an adapter, the same value as the adapter's initial selection.
        return adapter != null ? adapter.getSelectedIndex() : 0;
    }

    public void setSelectedIndex(int index) {
        if (adapter != null) {
            adapter.setSelectedIndex(index);
        }
    }

    /**
     * Collects sheet options and applies them only in build; any option that was never set stays
     * null, 0 or false.
     */
    public static final class Builder {
        final Context context;
        View.OnClickListener itemClickListener;
        View.OnClickListener bottomClickListener;
        CharSequence bottomTitle;
        CharSequence topTitle;
        List<String> items;
        int selectedIndex;
        boolean keepSelection;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder bottomTitle(CharSequence title, View.OnClickListener clickListener) {
            this.bottomTitle = title;
            this.bottomClickListener = clickListener;
            return this;
        }

        public Builder itemClickListener(final View.OnClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * Shorthand for items with keepSelection false.
         */
        public Builder items(List<String> items, int selectedIndex) {
            return items(items, selectedIndex, false);
        }

        public Builder items(List<String> items, int selectedIndex, boolean keepSelection) {
            this.items = items;
            this.selectedIndex = selectedIndex;
            this.keepSelection = keepSelection;
            return this;
        }

        public ActionSheet build() {
            // Always uses the default adapter; a null top or bottom title hides that title, and
            // keepSelection true passes enabled true to every row.
            ActionSheet sheet = new ActionSheet(context);
            sheet.setTopTitle(topTitle);
            sheet.setBottomTitle(bottomTitle, bottomClickListener);
            sheet.setItemClickListener(itemClickListener);
            if (keepSelection) {
                sheet.setItemsWithFlag(items, selectedIndex, true);
            } else {
                sheet.setItems(items, selectedIndex);
            }
            return sheet;
        }
    }
}
