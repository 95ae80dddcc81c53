/*
 * Feeds a small-picture issue card, laid out two per row, through data-binding fields. bindData
 * stores the style and publishes the picture URL and a title. onClick dispatches the stored
 * style's action and appends click parameters to the reporter. Missing data hides only the picture
 * and leaves the style, title and URL from any earlier bind in place.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.IssueSmallPictureStyle;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class IssueSmallPictureViewModel extends FragmentViewModel
{
    public final ObservableField<String> picture = new ObservableField<>();
    public final ObservableInt pictureVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<DrawableTransformation> pictureCorner = new ObservableField<>(
            new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));

    private IssueSmallPictureStyle style;

    private StyleReporter clickCallback = new EmptyStyleReporter();

    public IssueSmallPictureViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindData(IssueSmallPictureStyle data)
    {
        // A style without stPicture counts as missing, because the card cannot be drawn without
        // its image.
        if (data == null || data.stPicture == null)
        {
            Logger3.warn("StyleIssueSmallPictureViewModel", "data is null");
            // INVISIBLE rather than GONE, so the empty cell keeps its size in the row.
            pictureVisibility.set(View.INVISIBLE);
            return;
        }

        pictureVisibility.set(View.VISIBLE);
        style = data;
        picture
                .set(RadioUtil.getPictureUrlByType(data.stPicture, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW));
        // An empty or null title falls back to a fixed resource string, so the card never shows a
        // blank title.
        if (TextUtils.isEmpty(data.strTitle))
        {
            title.set(RadioUtil.getString3(R.string.topic_detail_title));
        }
        else
        {
            title.set(data.strTitle);
        }
    }

    public void setClickCallback(StyleReporter reportHelper)
    {
        this.clickCallback = reportHelper;
    }

    public StyleReporter getClickCallback()
    {
        return clickCallback;
    }

    public void onClick(View view)
    {
        // style is set only by a successful bindData, so a click before that just logs and
        // returns.
        if(style == null)
        {
            Logger3.warn("StyleIssueSmallPictureViewModel", "data is error");
            return;
        }

        Action action = style.stAction;
        if(action == null || !fragment.isActive())
        {
            return;
        }

        RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), action);
        // Runs only when the action was actually dispatched.
        clickCallback.appendClickParam();
        Logger3.debug("StyleIssueSmallPictureViewModel", "onClick");
    }
}
