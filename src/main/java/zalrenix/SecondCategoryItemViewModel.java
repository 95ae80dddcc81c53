/*
 * Shows one second-level category row whose highlight follows the category held by the shared
 * adapter. bindItem sets the enabled flag and the name, and marks the row selected when its
 * category id equals the adapter's; a null item only clears the name. A click stores the category
 * in the adapter, refreshes every row so the old highlight clears, and sets an OK result carrying
 * the category, leaving the host open.
 */
package zalrenix;

import EVBEBEX.Category;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.publish.adapter.CategoryAdapter;

/**
 * 描述：二级分类选项
 */
public class SecondCategoryItemViewModel extends CategoryItemViewModel4 {

    private Category selectedCategory;

    public SecondCategoryItemViewModel(CategoryAdapter adapter, RadioBaseFragment fragment) {
        super(adapter, fragment);
    }

    @Override
    public void bindItem(Object data, boolean enable) {
        enabled.set(enable);
        selectedCategory = (Category) data;
        if(selectedCategory != null)
        {
            this.categoryName.set(selectedCategory.categoryName);

            Category category = categoryAdapter.getCategory();
            selected.set( category != null && TextUtils.equals( category.categoryId, selectedCategory.categoryId) );
        }
        else
            this.categoryName.set("");
    }

    @Override
    public void onItemClick(View view) {
        if(selectedCategory != null )
        {
            categoryAdapter.setCategory(selectedCategory);
            categoryAdapter.notifyDataSetChanged();

            Intent intent = new Intent();
            intent.putExtra("KEY_SECOND_CATEGORY_SELECT_RESULT", selectedCategory);
            fragment.setHostResult(Activity.RESULT_OK, intent);
        }
    }

}
