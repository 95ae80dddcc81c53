/*
 * Holds what one banner card binds to: a background picture URL, which bindItem takes from the
 * item's anchor star at the screen-wide image size, and a cover-image transformation that crops
 * from the end.
 */
package zalrenix;

import EVBEBEX.AnchorColumnItem;
import EVBEBEX.AnchorStar;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class AnchorBannerItemViewModel extends BaseViewModel
{
    private final ScaleTransformation coverImage;
    private final ObservableField<String> backgroundCover;

    public AnchorBannerItemViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
        backgroundCover = new ObservableField<>();
        // The transformation is created once and never replaced, so getCoverImage returns the same
        // instance on every binding pass.
        coverImage = new ScaleTransformation(ScaleDrawable.ScaleType.CROP_END);
    }

    public ObservableField<String> getBackgroundCover()
    {
        return backgroundCover;
    }

    public DrawableTransformation getCoverImage()
    {
        return coverImage;
    }

    public void bindItem(@Nullable AnchorColumnItem item)
    {
        AnchorStar star;
        // A null item or a missing anchor star returns early and leaves the previous URL in place,
        // so a recycled card keeps its last picture.
        if (item == null || (star = item.anchorStar) == null)
        {
            return;
        }
        backgroundCover.set(RadioUtil.getPictureUrlByType(star.backgroundCover, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
    }
}
