/*
 * Backs a single picture entry of a multi-picture style row behind PictureStyleViewModel.
 * bindStyle records the style and channel id and fills the picture URL, and bindTitle sets the
 * caption separately. onClick3 later uses the stored style to run its action and send click
 * reports tagged with that channel id. Through the interface, getTitle hands out the picture URL
 * field and getDesc hands out the caption field.
 */
package zalrenix;

import EVBEBEX.MultiPictureStyle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class MultiPictureViewModel extends BaseViewModel implements PictureStyleViewModel
{
    private MultiPictureStyle style;
    private String channelId;

    private final ObservableField<String> picture = new ObservableField<>();
    private final ObservableField<CharSequence> title = new ObservableField<>();
    public final ObservableInt marginStart = new ObservableInt(0);
    public final ObservableInt marginEnd = new ObservableInt(0);

    private final ObservableField<DrawableTransformation> picCorner = new ObservableField<>();

    public MultiPictureViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
        // Corners use CROP_END scaling with a radius from the pic_corner dimension, set once per
        // instance.
        picCorner.set(new CornerScaleDrawable(ScaleDrawable.ScaleType.CROP_END, RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));
    }

    @Override
    public ObservableField<DrawableTransformation> getPicCorner()
    {
        return picCorner;
    }

    @Override
    public ObservableField<String> getTitle()
    {
        return picture;
    }

    @Override
    public ObservableField<CharSequence> getDesc()
    {
        return title;
    }

    @Override
    public boolean isClickable()
    {
        return false;
    }

    @Override
    public ObservableInt getMarginStart()
    {
        return marginStart;
    }

    @Override
    public ObservableInt getMarginEnd()
    {
        return marginEnd;
    }

    public void bindStyle(MultiPictureStyle data, String refer)
    {
        style = data;
        channelId = refer;
        // A null style still replaces the stored style and channel, so later clicks do nothing,
        // but the old picture URL stays.
        if (data != null)
        {
            picture.set(RadioUtil.getPictureUrlByType(data.stPicture, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
        }
    }

    @Override
    public void onClick3()
    {
        // The style is read once into a local so every check and call below sees the same style.
        MultiPictureStyle style = this.style;
        if (style != null && style.stAction != null && fragment.isActive())
        {
            AppRuntime.getInstance().getFileManager().handleAction(
                    fragment.getActivity(), style.stAction);
            // Event "358" is reported with the action's own report values. Then a
            // BaseStyleReporter tagged with the channel id and display style "1" adds the style's
            // report map and appends the click parameters.
            CommonReportHelper.reportMap("358", style.stAction.reportKV, RadioUtil.getActionSourceInfo(style.stAction));
            BaseStyleReporter reporter = new BaseStyleReporter(channelId, String.valueOf(1));
            reporter.setReportParams(style.mapReportKV, RadioUtil.getActionSourceInfo(style.stAction));
            reporter.appendClickParam();
        }
    }

    public void bindTitle(MultiPictureStyle data)
    {
        if (data != null)
        {
            title.set(data.strTitle);
        } else
        {
            title.set(null);
        }
    }
}
