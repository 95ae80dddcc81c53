/*
 * Binds a row whose data is a list to the same multi-function grid model as
 * TabLayoutStyleViewHolder, but leaves its column count unchanged. The model is reused from the
 * binding or created once. It receives the list and then the channel id as its title. bottomMargin
 * depends on the position: the row at position 0 always gets tablayout_below_margin. Other rows
 * take their value from the previous row's style, and pending bindings are run last.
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
public class TabLayoutViewHolder extends BindingViewHolder {

    public TabLayoutViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewDataBinding binding, int position) {
    }

    @Override
    public void bind(ViewDataBinding binding, ItemDataHolder data) {
        RowData rowData = (RowData) data.getData();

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
        viewModel.bindData((ArrayList) rowData.mData);
        viewModel.setTitle(channelId);
        // A missing position falls back to -1, which is not 0, so such a row goes through the
        // previous-row check.
        if (data.getInt("POSITION", -1) != 0) {
            RowData tmp = (RowData) data.get("PRE_ROW_DATA ");
            // With no previous row, or after a row of style 2, 13 or 21, the value is 0. Otherwise
            // it is style_item_margin in pixels.
            if (null != tmp && tmp.mDisplayStyle != 2
                    && null != tmp && tmp.mDisplayStyle != 13
                    && tmp.mDisplayStyle != 21) {
                viewModel.bottomMargin.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
            } else {
                viewModel.bottomMargin.set(0);
            }
        } else {
            // The first row ignores any previous row and always uses tablayout_below_margin in
            // pixels.
            viewModel.bottomMargin.set(ResourceUtils.getDimensionPixelSize2(R.dimen.tablayout_below_margin));
        }
        dataBinding.executePendingBindings();
    }
}
