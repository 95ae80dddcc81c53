/*
 * Binds a category row by reusing or creating a StyleCategoryViewModel on the binding and handing
 * it the row's item list and the channel id from the ItemDataHolder. It then sets the model's
 * visibility field from the previous row's display style and flushes the binding.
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
public class ChannelItemHolder extends BindingViewHolder {

    public ChannelItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(ViewDataBinding binding, ItemDataHolder itemData) {
        RadioBaseFragment fragment = (RadioBaseFragment) itemData.getExtra("PARAM_RADIO_BASE_FRAGMENT");
        String channel = itemData.getString("PARAM_CHANNEL_ID");
        RowData data = (RowData) itemData.getData();
        StyleCategoryViewModel viewModel;
        StyleCategoryBinding categoryBinding = (StyleCategoryBinding) binding;
        // A recycled holder keeps its model, so a new one is built only on the first bind.
        if (categoryBinding.getModel() == null) {
            viewModel = new StyleCategoryViewModel(fragment);
            categoryBinding.setModel(viewModel);
        } else {
            viewModel = categoryBinding.getModel();
        }
        viewModel.setData((ArrayList) data.mData);
        viewModel.setChannel(channel);
        RowData preData = (RowData) itemData.getExtra("PRE_ROW_DATA ");
        // With no previous row, or one of style 12, 13 or 21 (the category, title and
        // title-refresh rows in RowDataConverter), the VISIBLE constant is used; any other
        // predecessor gives the item margin dimension.
        if (preData == null || preData.mDisplayStyle == 12 || preData.mDisplayStyle == 13 || preData
                .mDisplayStyle == 21) {
            viewModel.visibility.set(View.VISIBLE);
        } else {
            viewModel.visibility.set(ResourceUtils.getDimensionPixelSize(R.dimen.style_item_margin));
        }
        binding.executePendingBindings();
    }

    @Override
    public void onRecycled(ViewDataBinding binding, int position) {

    }

}
