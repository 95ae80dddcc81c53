package zalrenix;

import EVBEBEX.Category;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.category.ui.CategoryFirstLevelFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * One sub-category row: shows the category's name and opens its list on click.
 */
public class CategorySubViewModel extends FragmentViewModel implements View.OnClickListener {
    public final ObservableField<String> title = new ObservableField<>();
    private Category category;

    public CategorySubViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void bindCategory(Category category) {
        this.category = category;
        title.set(category != null ? category.categoryName : null);
    }

    @Override
    public void onClick(View v) {
        // A row without a category name or id opens nothing.
        if (category == null || category.categoryName == null || category.categoryId == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("KEY_ACNHOR_CATEGORY_ID", category.categoryId);
        extras.putString("KEY_TITLE", category.categoryName);
        fragment.startFragment(CategoryFirstLevelFragment.class, extras);
    }
}
