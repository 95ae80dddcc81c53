/*
 * Binds one level-one category to a row showing its name, album count, sub-categories and top
 * spacing, and opens its album page on click. bindData hides the row when the category or its
 * sub-list is missing. Otherwise it stores the data, which onClick reads later.
 */
package zalrenix;

import EVBEBEX.Category;
import EVBEBEX.CategoryLevelOne;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.category.ui.CategoryAlbumFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.Collection;

public class CategoryItemViewModel
        extends BaseViewModel
        implements View.OnClickListener {
    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<String> countText = new ObservableField();
    public final ObservableInt countVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt idVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt topMargin = new ObservableInt();
    public final CategorySubAdapter subList;
    private CategoryLevelOne levelOneCategory;

    public CategoryItemViewModel(RadioBaseFragment fragment) {
        super(fragment);
        this.subList = new CategorySubAdapter(this.fragment);
    }

    public void bindData(@NonNull CategoryLevelOne categoryLevelOne, boolean showTopMargin) {
        // A row needs both a category and at least one sub-category. If either is missing, the row
        // is hidden and an error is logged.
        if (categoryLevelOne.category == null || RadioUtil.isCollectionEmpty((Collection) categoryLevelOne.categoryList)) {
            Logger.error("CategoryItemViewModel", "setData() categoryLevelOne is null");
            this.visibility.set(View.GONE);
            return;
        }
        this.visibility.set(View.VISIBLE);
        this.levelOneCategory = categoryLevelOne;
        this.subList.setCategories(categoryLevelOne.categoryList);
        Category category = categoryLevelOne.category;
        this.title.set(category.categoryName);
        // A count of 0 or less hides the count and clears its text. A positive count, such as
        // 1200, is passed through formatCount and inserted into the category_count string.
        if (categoryLevelOne.categoryAlbumNum <= 0) {
            this.countVisibility.set(View.GONE);
            this.countText.set(null);
        } else {
            this.countVisibility.set(View.VISIBLE);
            this.countText.set(RadioUtil.getFormattedString(R.string.category_count, RadioUtil.formatCount(categoryLevelOne.categoryAlbumNum)));
        }
        // The id view is hidden when the category id is empty.
        this.idVisibility.set(TextUtils.isEmpty(this.levelOneCategory.category.categoryId) ? View.GONE : View.VISIBLE);
        // Only rows that ask for it get 25 dp of top margin; the others get none.
        this.topMargin.set(showTopMargin ? DisplayUtils.dpToPx(25.0f) : 0);
    }

    @Override
    public void onClick(View view) {
        // A row never bound, or one whose category or id is missing, only logs an error.
        if (this.levelOneCategory == null || this.levelOneCategory.category == null || TextUtils.isEmpty(this.levelOneCategory.category.categoryId)) {
            Logger.error("CategoryItemViewModel", "start levelOneCategory error");
            return;
        }
        Category category = this.levelOneCategory.category;
        Bundle args = new Bundle();
        // Only the id is passed here, unlike the shortcut tiles, which also pass a title.
        args.putString("KEY_ACNHOR_CATEGORY_ID", category.categoryId);
        this.fragment.startFragment(CategoryAlbumFragment.class, args);
        // Reporting follows the navigation and uses the same category's id and source info.
        ReportHelper5.reportPause(category.categoryId, category.sourceInfo);
    }
}
