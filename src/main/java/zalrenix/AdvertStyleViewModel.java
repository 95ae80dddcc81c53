/*
 * Adapts the advert carried inside a MultiPictureStyle to the PictureStyleViewModel contract, on
 * top of GdtAdvertiseViewModel. bindStyle wraps the advert, with its video, cover and logo URLs,
 * into an AdvertiseCache and hands it to the inherited bind. The interface getters then expose the
 * inherited title and summary fields, and onClick3 forwards to the inherited onClick.
 */
package zalrenix;

import EVBEBEX.AdvertiseInfo;
import EVBEBEX.MultiPictureStyle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class AdvertStyleViewModel extends GdtAdvertiseViewModel implements PictureStyleViewModel
{
    public final ObservableInt marginStart = new ObservableInt();
    public final ObservableInt marginEnd = new ObservableInt();

    public AdvertStyleViewModel()
    {
        super(false);
    }

    @Override
    public ObservableField<String> getTitle()
    {
        return title;
    }

    @Override
    public ObservableField<CharSequence> getDesc()
    {
        return summary;
    }

    @Override
    public boolean isClickable()
    {
        return true;
    }

    @Override
    public ObservableField<DrawableTransformation> getPicCorner()
    {
        // A new, empty field is made on every call, so adverts never get a corner transformation
        // from here.
        return new ObservableField<>();
    }

    public void bindStyle(MultiPictureStyle data)
    {
        // A missing style or advert skips binding and leaves whatever was bound before.
        if (data == null || data.stAdvert == null)
        {
            return;
        }

        super.bind(toAdvertData(data.stAdvert));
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

    @Override
    public void onClick3()
    {
        onClick();
    }

    /**
     * Returns null only for a null advert, which bindStyle never passes.
     */
    private static AdvertiseCache toAdvertData(AdvertiseInfo advertise)
    {
        AdvertiseCache data = null;
        if (advertise != null)
        {
            data = new AdvertiseCache();
            data.advertiseInfo = advertise;
            data.videoPath = AdvertUtil.getVideoUrl(advertise);
            data.imagePath = AdvertUtil.getCoverUrl(advertise);
            data.logoPath = AdvertUtil.getLogoUrl(advertise);
        }
        return data;
    }
}
