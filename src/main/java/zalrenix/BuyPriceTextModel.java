package zalrenix;

import EVBEBEX.TopicPaymentAlbumInfo;

import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class BuyPriceTextModel extends FragmentViewModel
{
    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> chargeDesc = new ObservableField<>();

    public ObservableField<String> discountPrice = new ObservableField<>();

    public ObservableField<String> originalPrice = new ObservableField<>();

    public BuyPriceTextModel(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bind(TopicPaymentAlbumInfo item)
    {
        // A null item clears every field, so a recycled row shows nothing stale.
        if(item != null)
        {
            // Without album data the title is left as it was.
            if(item.album != null && item.album.album != null)
            {
                title.set(item.album.album.name);
            }
            chargeDesc.set(item.charge_desc);
            discountPrice.set(item.discountPrice);
            originalPrice.set(item.originalPrice);
        }
        else
        {
            title.set(null);
            chargeDesc.set(null);
            discountPrice.set(null);
            originalPrice.set(null);
        }
    }
}
