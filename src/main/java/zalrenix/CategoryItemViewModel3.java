/*
 * Opens the first-level category screen when a category item is tapped. Call setCategory before
 * any click, because openCategory ignores a null category or one whose name or id is null.
 * Otherwise it reports a pause and starts the fragment with the id and title as extras.
 */
package zalrenix;

import EVBEBEX.Category;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.category.ui.CategoryFirstLevelFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CategoryItemViewModel3 extends FragmentViewModel
{
    private Category category;

    public CategoryItemViewModel3(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void onCategoryClick(View view)
    {
        openCategory(this.fragment, this.category);
    }

    private void openCategory(RadioBaseFragment fragment, Category category)
    {
        // The name and the id both go into the bundle below, so if either is null the method
        // returns without navigating.
        if ((category == null) || (category.categoryName == null) || (category.categoryId == null))
        {
            return;
        }
        RunningReporter.reportPause();

        Bundle extras = new Bundle();
        extras.putString("KEY_ACNHOR_CATEGORY_ID", category.categoryId);
        extras.putString("KEY_TITLE", category.categoryName);
        fragment.startFragment(CategoryFirstLevelFragment.class, extras);
    }
}
