/*
 * Models one entry in the category filter list, with three click routes tried in order. An item of
 * category 1 that holds an action with a scheme runs that action and reports it. Otherwise, if a
 * filter listener and a filter option are both set, the option, its position and the current
 * checked flag go to the listener. In any other case the click listener, if set, receives the
 * view. reset clears the bound data but keeps the listeners, position, item category and report
 * source.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.CategoryFilterOption;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.category.adapter.CategoryFilterListAdapter;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CategoryFilterItemViewModel
        extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField();
    public final ObservableBoolean selected;
    public final ObservableBoolean checked = new ObservableBoolean(false);
    public final ObservableInt textSize;
    private DismissViewModel.DismissListener clickListener;
    private FilterSelectListener filterListener;
    private CategoryFilterOption filterOption;
    private int position;
    @CategoryFilterListAdapter.ItemCategory
    private int itemCategory;
    private String reportSource;
    private Action action;

    public CategoryFilterItemViewModel(@NonNull RadioBaseFragment fragment, @CategoryFilterListAdapter.ItemCategory int itemCategory) {
        super(fragment);
        this.selected = new ObservableBoolean(false);
        // Text size is 10 dp converted to pixels for the current display.
        this.textSize = new ObservableInt(DisplayUtils.dpToPx(10.0f));
        this.itemCategory = itemCategory;
    }

    public void setFilter(CategoryFilterOption filterOption, int position) {
        this.filterOption = filterOption;
        this.position = position;
    }

    public void setAction(Action action, String reportSource) {
        this.action = action;
        this.reportSource = reportSource;
    }

    public void onClick(View view) {
        // An item of category 1 without an action or a scheme falls through to the filter and
        // click-listener routes below.
        if (this.itemCategory == 1 && this.action != null && this.action.scheme != null) {
            // With an invalid fragment the action is dropped and nothing is reported.
            if (!RadioUtil.isFragmentValid(this.fragment)) {
                Logger.warn("CategoryFilterItemVM", " fragment is invalid");
                return;
            }
            RadioContext.getInstance().getFileManager().handleAction(this.fragment.getContext(), this.action);
            ReportHelper5.reportAlbum812("10", this.reportSource);
        } else if (this.filterListener == null || this.filterOption == null) {
            if (this.clickListener != null) {
                this.clickListener.onClick(view);
            }
        } else {
            // checked is read at click time, so whatever set it before the click decides the value
            // passed.
            this.filterListener.onFilterSelected(this.filterOption, this.position, this.checked.get());
        }
    }

    public void reset() {
        this.filterOption = null;
        this.action = null;
        this.title.set("");
        this.selected.set(false);
        this.checked.set(false);
    }

    public void setFilterListener(FilterSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setClickListener(DismissViewModel.DismissListener listener) {
        this.clickListener = listener;
    }

    public static interface FilterSelectListener {
        public void onFilterSelected(CategoryFilterOption option, int position, boolean checked);
    }

}
