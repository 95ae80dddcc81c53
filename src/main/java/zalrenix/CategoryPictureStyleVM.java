/*
 * Holds the text, picture URL and tap target of one category card for data binding. bind copies a
 * CategoryPictureStyle into the observable fields and keeps its Action, while a null style logs
 * and clears them all. onClick hands that stored Action to the app context's file manager only
 * when one is bound and the fragment state check passes, then appends click parameters to the
 * reporter.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.CategoryPictureStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 类目,图片样式vm
 */
public class CategoryPictureStyleVM extends FragmentViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> picture = new ObservableField<>();
    /**
     * The radius is read from a dimension resource once per instance and wrapped in a
     * transformation that the layout applies to the picture.
     */
    public final ObservableField<RoundedTransformation> cornerRadius = new ObservableField<>(
            new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.category_picture_radius_size)));
    private Action action;

    private StyleReporter reporter = new EmptyStyleReporter();

    public CategoryPictureStyleVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * 绑定数据
     */
    public void bind(@Nullable CategoryPictureStyle categoryPictureStyle) {
        if (null == categoryPictureStyle) {
            Logger3.error("StyleCategoryPictureVM", "data is null");
            clear();
        } else {
            title.set(categoryPictureStyle.strTitle);
            desc.set(categoryPictureStyle.strDesc);
            // Picks the URL variant for the two-in-a-row image type.
            picture.set(RadioUtil.getPictureUrlByType(categoryPictureStyle.stPicture, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW));
            action = categoryPictureStyle.stAction;
        }
    }

    private void clear() {
        title.set(null);
        desc.set(null);
        picture.set(null);
        action = null;
    }

    /**
     * 点击条目
     */
    public void onClick(View v) {
        // A null action covers both a card that was never bound and one cleared by bind(null), so
        // a click on either only logs.
        if (action != null && RadioUtil.isProgramStateValid(fragment)) {
            RadioContext.getInstance().getFileManager().handleAction(getContext2(), action);
            reporter.appendClickParam();
        } else {
            Logger3.error("StyleCategoryPictureVM", "Action is null or fragment is inValid!");
        }
    }

}
