/*
 * Shows one first-level album category as a list row and, when clicked, opens the second-level
 * picker for it. bindItem stores the category and publishes its enabled state and name to the
 * observable fields. onItemClick then hands that stored category to the shared adapter and passes
 * its sub-category list to the picker under request code 13.
 */
package zalrenix;

import EVBEBEX.CategoryLevelOne;

import android.os.Bundle;
import android.view.View;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.publish.adapter.CategoryAdapter;
import com.tencent.radio.ugc.publish.ui.SelectAlbumSecondCatFragment;

/**
 *      专辑一级分类项，点击进入二级分类选择
 */
public class CategoryItemViewModel5 extends CategoryItemViewModel4
{
    /**
     * Replaced on every bindItem call; while it or its category is null, clicks are ignored and
     * the row shows an empty name.
     */
    private CategoryLevelOne selectedCategory;

    public CategoryItemViewModel5(CategoryAdapter categoryAdapter, RadioBaseFragment fragment)
    {
        super(categoryAdapter, fragment);
    }

    @Override
    public void onItemClick(View v)
    {
        if (selectedCategory == null || selectedCategory.category == null)
        {
            return;
        }

        // Recorded in the adapter before the picker opens, so the first-level choice is already
        // set when the second-level result comes back.
        categoryAdapter.setCategory(selectedCategory.category);
        Bundle data = new Bundle();
        data.putSerializable("EXTRA_KEY_CATEGORY_LIST", selectedCategory.categoryList);
        fragment.startHostActivityForResult(SelectAlbumSecondCatFragment.class, data, 13);
    }

    @Override
    public void bindItem(Object item, boolean enable)
    {
        enabled.set(enable);
        selectedCategory = (CategoryLevelOne) item;
        if (selectedCategory == null || selectedCategory.category == null)
        {
            // Set to empty rather than skipped, so the row never keeps the name from an earlier
            // bind.
            categoryName.set("");
        }
        else
        {
            categoryName.set(selectedCategory.category.categoryName);
        }
    }
}
