/*
 * Holds the state for a banner of MultiPictureStyle pages: the adapter that receives the pages and
 * report source, the real page count and the current page indicator.
 */
package zalrenix;

import EVBEBEX.MultiPictureStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class StyleBannerViewModel extends BaseViewModel
{
    public final ObservableInt currentIndex = new ObservableInt();
    public final ObservableInt count = new ObservableInt();
    /**
     * Field initializers run after super(fragment) returns, so the inherited fragment field is
     * read at that point.
     */
    public final MultiPictureBannerAdapter bannerData = new MultiPictureBannerAdapter(fragment);
    public final ObservableInt padding = new ObservableInt(0);
    public final ObservableInt topMargin = new ObservableInt(0);
    public StyleBannerViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setChannel(String channelId)
    {
        bannerData.setReportSource(channelId);
    }

    public void setData(@Nullable ArrayList<MultiPictureStyle> data)
    {
        // Null or empty lists only log, so the adapter keeps its previous pages and count.
        if (RadioUtil.isCollectionEmpty(data))
        {
            Logger3.warn("StyleBannerViewModel", "data is error");
        } else
        {
            bannerData.setItems(data);
            count.set(bannerData.getRealCount());
        }
    }

    public void onPageSelected(int position)
    {
        // Adapter positions are translated by getRealPosition before they become the indicator
        // index.
        currentIndex.set(bannerData.getRealPosition(position));
    }
}
