/*
 * Feeds a big-picture issue card through data-binding fields. bindData stores the style, publishes
 * its screen-wide picture URL and a description formatted from its title. onClick later uses the
 * stored style to dispatch its action and report the click. A null style clears the picture and
 * description but keeps any style stored earlier, so a later click still acts on that older style.
 * Clicks are ignored until some style has been bound. The reporter is an empty one until
 * setClickCallback replaces it.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.IssueBigPictureStyle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class IssueBigPictureViewModel extends FragmentViewModel
{
    public final ObservableField<String> picture = new ObservableField<>();

    public final ObservableField<String> description = new ObservableField<>("");

    public final ObservableField<DrawableTransformation> pictureCorner = new ObservableField<>();

    /**
     * ObservableInt starts at 0, which is View.VISIBLE, and nothing in this class changes either
     * visibility field.
     */
    public final ObservableInt pictureVisibility = new ObservableInt();

    public final ObservableInt descriptionVisibility = new ObservableInt();

    // 列表项宽度与间距，默认铺满、无间距
    public final ObservableInt itemWidth = new ObservableInt(ViewGroup.LayoutParams.MATCH_PARENT);

    public final ObservableInt itemMargin = new ObservableInt();

    private IssueBigPictureStyle style;

    protected StyleReporter clickCallback = new EmptyStyleReporter();

    public IssueBigPictureViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // The corner radius is read from a dimension resource once, so every bind reuses the same
        // transformation.
        pictureCorner.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));
    }

    public void bindData(IssueBigPictureStyle data)
    {
        if (data == null)
        {
            clearData();
            return;
        }

        style = data;
        // Picks the screen-wide variant of the picture, matching a card that spans the list width.
        picture.set(RadioUtil.getPictureUrlByType(data.stPicture, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));

        String title = data.strTitle;
        description.set(RadioUtil.getFormattedString(R.string.issue_big_picture_desc, title));
    }

    public void setClickCallback(StyleReporter callback)
    {
        clickCallback = callback;
    }

    public void onClick(View view)
    {
        if (style == null)
        {
            Logger3.warn("StyleIssueBigPictureViewModel", "data is error");
            return;
        }

        Action action = style.stAction;
        // The action is dispatched only while the fragment is active, so a tap that arrives after
        // the fragment stops is dropped without reporting.
        if (action == null || !fragment.isActive())
        {
            return;
        }

        RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), action);
        // Runs only after the action has been handed to the file manager, so skipped clicks are
        // never reported.
        clickCallback.appendClickParam();
    }

    private void clearData()
    {
        picture.set("");
        description.set("");
    }
}
