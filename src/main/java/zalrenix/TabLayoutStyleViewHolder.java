/*
 * Binds a row whose data is a list to a multi-function grid view model. The model is reused from
 * the binding or created once. It is set to three columns and given the channel id as its title
 * before the list is bound. bottomMargin is then chosen from the previous row's style, and pending
 * bindings are run. This holder sends no exposure and sets no click callback.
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
public class TabLayoutStyleViewHolder extends BindingViewHolder {

    public TabLayoutStyleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewDataBinding binding, int position) {
    }

    @Override
    public void bind(ViewDataBinding binding, ItemDataHolder data) {
        GridViewBinding2 dataBinding = (GridViewBinding2) binding;
        RadioBaseFragment fragment = (RadioBaseFragment) data.get("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        final MultiFunctionViewModel viewModel;
        if (dataBinding.getItem() != null) {
            viewModel = dataBinding.getItem();
        } else {
            viewModel = new MultiFunctionViewModel(fragment);
            dataBinding.setItem(viewModel);
        }
        // Set on every bind, before the data, so a recycled model always lays out three columns.
        viewModel.columnCount.set(3);
        viewModel.setTitle(channelId);
        RowData rowData = (RowData) data.getData();
        // The row data is cast to a raw ArrayList and passed on unchecked.
        viewModel.bindData((ArrayList) rowData.mData);

        final RowData preRow = (RowData) data.get("PRE_ROW_DATA ");
        // With no previous row, or after a row of style 2, 13 or 21, the value is 0. Otherwise it
        // is style_item_margin in pixels.
        if (null != preRow && preRow.mDisplayStyle != 2
                && null != preRow && preRow.mDisplayStyle != 13
                && preRow.mDisplayStyle != 21) {
            viewModel.bottomMargin.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
        } else {
            viewModel.bottomMargin.set(0);
        }
        dataBinding.executePendingBindings();
    }
}
