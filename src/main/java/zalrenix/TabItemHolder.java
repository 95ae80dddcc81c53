/*
 * Binds a banner row by reusing or creating a StyleBannerViewModel and giving it the row's item
 * list and the channel id. It then picks the model's top margin from the row's position and the
 * previous row's display style.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.ArrayList;

@RegisterRvHolder
public class TabItemHolder extends BindingViewHolder {

    public TabItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(ViewDataBinding binding, ItemDataHolder itemData) {
        RowData data = (RowData) itemData.getData();
        StyleBannerViewModel styleBannerViewModel;
        GalleryIndicatorBinding galleryIndicatorBinding = (GalleryIndicatorBinding) binding;
        RadioBaseFragment fragment = (RadioBaseFragment) itemData.getExtra("PARAM_RADIO_BASE_FRAGMENT");
        if (galleryIndicatorBinding.getViewModel() == null) {
            styleBannerViewModel = new StyleBannerViewModel(fragment);
            galleryIndicatorBinding.setViewModel(styleBannerViewModel);
        } else {
            styleBannerViewModel = galleryIndicatorBinding.getViewModel();
        }
        styleBannerViewModel.setData((ArrayList) data.mData);
        styleBannerViewModel.setChannel(itemData.getString("PARAM_CHANNEL_ID"));
        // Only position 0 gets the margin below the tab layout; a missing POSITION reads as -1 and
        // takes the other branch.
        if (itemData.getInt("POSITION", -1) == 0) {
            styleBannerViewModel.topMargin.set(ResourceUtils.getDimensionPixelSize(R.dimen.tablayout_below_margin));
        } else {
            Object preObject = itemData.getExtra("PRE_ROW_DATA ");
            RowData preRowData;
            // The extra is checked by type, so a missing or non-RowData value is treated as no
            // previous row.
            if (preObject instanceof RowData) {
                preRowData = (RowData) preObject;
            } else {
                preRowData = null;
            }
            // No margin is used after no previous row or a style 1, 13 or 21 row (multi-picture,
            // title and title-refresh in RowDataConverter); any other predecessor gives the
            // standard item margin.
            if (preRowData == null || preRowData.mDisplayStyle == 1 || preRowData.mDisplayStyle == 13 || preRowData
                    .mDisplayStyle == 21) {
                styleBannerViewModel.topMargin.set(0);
            } else {
                styleBannerViewModel.topMargin.set(ResourceUtils.getDimensionPixelSize(R.dimen.style_item_margin));
            }
        }
        binding.executePendingBindings();
    }

    @Override
    public void onRecycled(ViewDataBinding binding, int position) {

    }
}
