/*
 * Fills the anthology detail header from an Anthology: the title, a cover taken from the first
 * album, and that album's update time. Each goes into an observable field for data binding. The
 * cover is drawn through a blur transform and a rounded-corner transform sized from a dimension
 * resource.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Anthology;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 选集详情页的背景 ViewModel。
 */

public class AnthologyDetailHeaderViewModel extends FragmentViewModel
{
    public final ObservableField<String> coverUrl = new ObservableField<>();
    public final ObservableField<String> updateTimeText = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final BitmapTransform coverImageLoader = new BlurTransformation();
    public final DrawableTransformation cornerStyle = new RoundedTransformation(
            RadioUtil.getDimensionPixelSize(R.dimen.pic_corner));

    public AnthologyDetailHeaderViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindAnthology(@Nullable Anthology anthology)
    {
        // A null anthology or an empty album list returns early, so the fields keep any earlier
        // values.
        if (anthology == null || RadioUtil.isCollectionEmpty(anthology.albumList))
        {
            Logger3.warn("AnthologyDetailHeaderViewModel", "setData error, anthology is null");
            return;
        }

        // Only the first album supplies the cover and date; it may be null, and getCoverUrl
        // handles that case.
        Album album = anthology.albumList.get(0);
        String albumCover = getCoverUrl(album);
        coverUrl.set(albumCover);
        // An empty name falls back to the generic anthology-detail string.
        String anthologyName = TextUtils.isEmpty(anthology.name)
                ? RadioUtil.getString(R.string.anthology_detail) : anthology.name;
        title.set(anthologyName);

        if (album != null)
        {
            // updateTime is treated as seconds and scaled to milliseconds; for example, 1000
            // becomes 1000000 before formatting.
            String myUpdateTime = RadioUtil.formatDateKey(album.updateTime * 1000L);
            updateTimeText.set(String.format(RadioUtil.getString(R.string.album_detail_update_time), myUpdateTime));
        }
    }

    private static String getCoverUrl(@Nullable Album item)
    {
        String coverUrl;
        if (item != null)
        {
            coverUrl = RadioUtil.getPictureUrlByType(item.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW);
        }
        else
        {
            // Without an album, the default drawable's resource name is used as the cover value.
            coverUrl = ResourceUtils.getResourceName(R.drawable.bg_anthology_default);
        }
        return coverUrl;
    }
}
