/*
 * Binds one category to a shortcut tile showing its cover, name and description, and opens that
 * category's page on click. bindCategory either fills the tile or, given null, hides it. onClick
 * reads the stored category, chooses the target fragment by category level and then reports the
 * tap.
 */
package zalrenix;

import EVBEBEX.Category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.category.ui.CategoryAlbumFragment;
import com.tencent.radio.category.ui.CategoryFirstLevelFragment;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CategoryCommonItemViewModel
        extends BaseViewModel
        implements View.OnClickListener {
    public final ObservableField<RoundedTransformation> cornerRadius = new ObservableField(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.category_round_radius_size)));
    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<String> coverUrl = new ObservableField();
    public final ObservableField<String> title = new ObservableField();
    public final ObservableField<String> description = new ObservableField();
    private Category category;

    public CategoryCommonItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * A null category hides the item (View.GONE) and blanks its text. The category bound
     * earlier stays stored.
     */
    public void bindCategory(Category category) {
        if (category == null) {
            this.visibility.set(View.GONE);
            this.coverUrl.set(null);
            this.title.set(null);
            this.description.set(null);
            return;
        }
        this.category = category;
        // Visibility is restored here because an earlier null bind may have set it to GONE.
        this.visibility.set(View.VISIBLE);
        // The cover picture is picked for the two-in-a-row image type.
        this.coverUrl.set(RadioUtil.getPictureUrlByType(category.cover, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW));
        this.title.set(category.categoryName);
        this.description.set(category.desc);
    }

    @Override
    public void onClick(View view) {
        // All three checks must pass: a stored category, a non-empty id and a valid fragment.
        // Otherwise only a warning is logged.
        if (this.category != null && !TextUtils.isEmpty(this.category.categoryId) && RadioUtil.isFragmentValid(this.fragment)) {
            Bundle args = new Bundle();
            // The receiving fragment reads the id and the title under these exact keys.
            args.putString("KEY_ACNHOR_CATEGORY_ID", this.category.categoryId);
            args.putString("KEY_TITLE", this.category.categoryName);
            // Level 1 opens the first-level page; any other level, including 0, opens the album
            // list.
            if (this.category.level == 1) {
                this.fragment.startFragment(CategoryFirstLevelFragment.class, args);
            } else {
                this.fragment.startFragment(CategoryAlbumFragment.class, args);
            }
            // Reporting happens only after a fragment has been started.
            ReportHelper5.reportPlay(this.category.categoryId, this.category.sourceInfo);
            return;
        }
        Logger.warn("CategoryCommonItemViewModel", "start CategoryAlbumFragment error");
    }
}
