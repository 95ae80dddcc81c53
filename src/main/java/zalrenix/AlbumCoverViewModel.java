/*
 * Holds the wide cover image URL and a badge flag for an album cover view, while COVER_HEIGHT
 * fixes the view height as a constant ratio of the screen width minus 30 dp.
 */
package zalrenix;

import EVBEBEX.Picture;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class AlbumCoverViewModel extends FragmentViewModel
{
    /**
     * Computed once, when the class loads. Example: a 1080 px screen where 30 dp is 90 px gives
     * (1080 - 90) * 434 / 690 ≈ 622.7.
     */
    public static final float COVER_HEIGHT = (DisplayUtils.getScreenWidth() - DisplayUtils
            .dpToPx(30.0f)) * 434 / 690.0F;
    public final ObservableField<String> coverUrl = new ObservableField<>("");
    public final ObservableBoolean showBadge = new ObservableBoolean(false);

    public AlbumCoverViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindCover(Picture picture, boolean showBadge)
    {
        // A null picture leaves both the URL and the badge flag as they were.
        if (picture != null)
        {
            this.coverUrl.set(RadioUtil.getPictureUrlByType(picture, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
            this.showBadge.set(showBadge);
        }
    }
}
