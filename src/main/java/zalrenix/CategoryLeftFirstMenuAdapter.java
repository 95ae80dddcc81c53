/*
 * Builds the left-hand first-level category menu. setLevelOneList turns server level-one entries
 * into CategoryItem rows and puts a hot entry in front. getView binds each row's title, subtitle,
 * selected state and icon. Row height is spread over the screen height on the first inflation and
 * then cached, and both setters redraw the list.
 */
package zalrenix;

import EVBEBEX.CategoryLevelOne;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * 分类首页左侧一级菜单适配器
 */

public class CategoryLeftFirstMenuAdapter extends BaseAdapter {
    private RadioBaseFragment fragment;

    private ArrayList<CategoryItem> items = new ArrayList<>();

    /**
     * Defaults to 0, which is the hot entry.
     */
    private int selectedIndex;
    /**
     * 0 means the height has not been computed yet.
     */
    private int itemHeight;

    public CategoryLeftFirstMenuAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setLevelOneList(@Nullable ArrayList<CategoryLevelOne> levelOneList) {
        // Null or empty input leaves the current items untouched.
        if (RadioUtil.isCollectionEmpty(levelOneList)) {
            Logger6.info("category.CategoryLeftFirstMenuAdapter", "levelOneList is null");
            return;
        }

        ArrayList<CategoryItem> temp = new ArrayList<>();
        for (CategoryLevelOne categoryLevelOne : levelOneList) {
            // Entries without a category or without a name are dropped.
            if (categoryLevelOne == null || categoryLevelOne.category == null || TextUtils.isEmpty(categoryLevelOne.category.categoryName)) {
                continue;
            }
            temp.add(new CategoryItem(categoryLevelOne.category.categoryId, categoryLevelOne.category.categoryName));
        }
        // The hot entry has a null id and always sits at index 0, so getCount is the number of
        // kept entries plus one; for example, 5 valid entries give 6 rows.
        temp.add(0, new CategoryItem(null, RadioUtil.getString(R.string.hot_category_menu)));
        this.items = temp;
        this.notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbstractSimpleBinding binding;
        CategoryLeftMenuItemViewModel viewModel;
        View view;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_category_left_first_menu_item, parent, false);
            viewModel = new CategoryLeftMenuItemViewModel(fragment);
            // Computed once, from the count at the first inflation, and later list changes keep
            // the old height. Example: a 1920 px screen, a 150 px mini bar and 100 dp = 300 px
            // give 1470 / 7 rows = 210 px, which is then raised to the minimum height if it falls
            // below it.
            if (itemHeight == 0) {
                itemHeight = (DisplayUtils.getScreenHeight() - RadioUtil.getDimensionPixelSize(R.dimen.mini_bar_height) - DisplayUtils.dpToPx(100.0F)) / getCount();
                itemHeight = Math.max(itemHeight, RadioUtil.getDimensionPixelSize(R.dimen.category_left_first_menu_item_min_height));
            }
            viewModel.minHeight.set(itemHeight);
            binding.setViewModel(viewModel);
            view = binding.getRoot();
        } else {
            binding = (AbstractSimpleBinding) DataBindingUtil.getBinding(convertView);
            viewModel = binding.getViewModel();
            view = convertView;
        }

        CategoryItem item = getCategoryItem(position);
        viewModel.title.set(item.name);
        // The subtitle formats the item name together with the total row count.
        viewModel.subtitle.set(RadioUtil.getFormattedString(R.string.category_left_first_menu_desc, item.name, getCount()));
        if (position == selectedIndex) {
            viewModel.selected.set(true);
        } else {
            viewModel.selected.set(false);
        }

        // 首项、末项与中间项使用不同的 skin_category_ 选择器
        if (position == 0) {
            viewModel.icon.set(ThemeUtils.getSkinDrawable(fragment.getContext(), R.attr.skin_category_scale_top_selector));
        } else if (position == getCount() - 1) {
            viewModel.icon.set(ThemeUtils.getSkinDrawable(fragment.getContext(), R.attr.skin_category_scale_bottom_selector));
        } else {
            viewModel.icon.set(ThemeUtils.getSkinDrawable(fragment.getContext(), R.attr.skin_category_scale_selector));
        }

        binding.executePendingBindings();

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object getItem(int position) {
        return getCategoryItem(position);
    }

    @NonNull
    public CategoryItem getCategoryItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
