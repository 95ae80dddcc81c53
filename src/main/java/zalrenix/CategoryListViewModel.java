/*
 * Keeps four shortcut tiles that are created once and reused. bindCategories refills them by
 * index, and the list starts hidden until its owner shows it.
 */
package zalrenix;

import EVBEBEX.Category;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class CategoryListViewModel
        extends BaseViewModel {
    public final ObservableList<CategoryCommonItemViewModel> items;
    /**
     * Starts hidden.
     */
    public final ObservableInt visibility = new ObservableInt(View.GONE);

    public CategoryListViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        this.items = new ObservableArrayList();
        for (int i = 0; i < 4; ++i) {
            this.items.add(new CategoryCommonItemViewModel(this.fragment));
        }
    }

    public void bindCategories(@NonNull ArrayList<Category> categories) {
        int length = categories.size();
        for (int i = 0; i < 4; ++i) {
            // Missing entries bind null, which hides the tile. Two categories fill tiles 0 and 1
            // and hide 2 and 3, and entries past the fourth are ignored.
            Category c = length > i ? categories.get(i) : null;
            this.items.get(i).bindCategory(c);
        }
    }
}
