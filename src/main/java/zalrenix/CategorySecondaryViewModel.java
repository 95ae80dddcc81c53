/*
 * Backs a view of one category's name and subcategory count, and opens that category's list page
 * through openCategoryList.
 */
package zalrenix;

import EVBEBEX.BroadcastCategory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.broadcast.category.ui.RadioBroadcastCategoryListNextFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CategorySecondaryViewModel extends BaseViewModel
{

    private BroadcastCategory category;

    public final ObservableField<CharSequence> categoryName = new ObservableField<>();
    public final ObservableField<CharSequence> subcategoryCount = new ObservableField<>();

    public CategorySecondaryViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    /**
     * Null clears both fields to empty text. The count is shown as its decimal string, so 12
     * becomes "12".
     */
    public void setCategory(BroadcastCategory category) {
        this.category = category;
        if (category != null) {
            categoryName.set(category.categoryName);
            subcategoryCount.set(String.valueOf(category.subcategoryNum));
        } else {
            categoryName.set("");
            subcategoryCount.set("");
        }
    }

    public void openCategoryList()
    {
        // Opening needs a live fragment and a category set through setCategory; otherwise only a
        // warning is logged.
        if (fragment.isActive() && category != null)
        {
            Bundle args = new Bundle();
            // The next fragment reads the id and name under these two keys.
            args.putString("key_category_id", category.categoryId);
            args.putString("key_category_name", category.categoryName);
            fragment.startHostActivity(RadioBroadcastCategoryListNextFragment.class, args);
        }
        else
        {
            Logger3.warn("BCCategorySecondaryVM", " fragment is not alive or mCategoryInfo is null");
        }
    }

}
