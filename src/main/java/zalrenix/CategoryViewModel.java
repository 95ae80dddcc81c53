/*
 * Holds a category's name for display, and shows empty text when the category is null.
 */
package zalrenix;

import EVBEBEX.BroadcastCategory;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class CategoryViewModel extends BaseViewModel
{
    public final ObservableField<CharSequence> categoryName = new ObservableField<>();

    public CategoryViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setCategory(BroadcastCategory category) {
        if (category == null) {
            categoryName.set("");
        } else {
            categoryName.set(category.categoryName);
        }
    }
}
