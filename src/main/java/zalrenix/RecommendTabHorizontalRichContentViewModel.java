package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * The recommend-tab row with up to three sub items (HorizontalRichContentCell), under the names its
 * layouts read: the header fields are the cell's own fields, not copies.
 */
public class RecommendTabHorizontalRichContentViewModel extends HorizontalRichContentCell {
    public final ObservableField<String> title = titleField;
    public final ObservableField<String> subtitle = descField;
    public final ObservableField<String> avatarUrl = thumbnailUrl;
    public final ObservableBoolean indicatorVisible = hasAction;
    public final ObservableInt visibility = contentVisibility;
    public final DrawableTransformation avatarTransformation = viewState;
    // The row spans the screen width.
    public final ObservableInt itemWidth = new ObservableInt(DisplayUtils.getScreenWidth());

    public RecommendTabHorizontalRichContentViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public StylePictureUponTextBelowViewModel getFirstItemViewModel() {
        return getFirstItem();
    }

    public StylePictureUponTextBelowViewModel getSecondItemViewModel() {
        return getSecondItem();
    }

    public StylePictureUponTextBelowViewModel getThirdItemViewModel() {
        return getThirdItem();
    }

    public void onRootClick() {
        onItemClick();
    }

    // The avatar leads to the row's own action, reported like the action button.
    public void onAvatarClick() {
        onActionClick();
    }

    // The action image opens the "not interested" popup anchored on it.
    public void onActionClick(View view) {
        showUnlikePopup(view);
    }
}
