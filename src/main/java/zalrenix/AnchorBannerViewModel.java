/*
 * Backs one banner gallery row. setItems forwards column items to one BannerGalleryAdapter, and
 * onPageChanged turns the gallery's page position into an item index for the bound currentPosition
 * and sends an exposure report on every page change.
 */
package zalrenix;

import EVBEBEX.AnchorColumnItem;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class AnchorBannerViewModel extends BaseViewModel
{
    public final BannerGalleryAdapter galleryAdapter;
    public final ObservableInt currentPosition = new ObservableInt();

    public AnchorBannerViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
        galleryAdapter = new BannerGalleryAdapter(fragment);
    }

    public void setItems(@Nullable ArrayList<AnchorColumnItem> items)
    {
        galleryAdapter.setItems(items);
    }

    public void onPageChanged(int position)
    {
        // The raw gallery position goes through getRealPosition before it is published, so the
        // bound value is an index into the items.
        currentPosition.set(galleryAdapter.getRealPosition(position));
        AnchorReporter.reportTab1102Exposure();
    }
}
