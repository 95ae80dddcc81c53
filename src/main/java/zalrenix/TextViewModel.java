/*
 * Shows one sub-category name and opens its page on click. bindCategory must run before onClick,
 * which reads the stored category without a null check.
 */
package zalrenix;

import EVBEBEX.Category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.category.ui.CategoryAlbumFragment;
import com.tencent.radio.category.ui.CategoryFirstLevelFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class TextViewModel
        extends BaseViewModel
        implements View.OnClickListener {
    public final ObservableField<String> title = new ObservableField();
    private Category category;

    public TextViewModel(RadioBaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        // An empty id or an invalid fragment only logs a warning.
        if (!TextUtils.isEmpty(this.category.categoryId) && RadioUtil.isFragmentValid(this.fragment)) {
            Bundle args = new Bundle();
            args.putString("KEY_ACNHOR_CATEGORY_ID", this.category.categoryId);
            args.putString("KEY_TITLE", this.category.categoryName);
            // Level 1 opens the first-level page; other levels open the album list. The tap is
            // reported after navigation.
            if (this.category.level == 1) {
                this.fragment.startFragment(CategoryFirstLevelFragment.class, args);
            } else {
                this.fragment.startFragment(CategoryAlbumFragment.class, args);
            }
            ReportHelper5.reportStop(this.category.categoryId, this.category.sourceInfo);
            return;
        }
        Logger.warn("CategorySubViewModel", "start CategoryAlbumFragment error");
    }

    public void bindCategory(@NonNull Category category) {
        // The whole category is kept because onClick later needs its id, name, level and source
        // info.
        this.category = category;
        this.title.set(category.categoryName);
    }
}
