/*
 * Binds a row whose data is a list of styles to a dual-style layout. The view model stored on the
 * binding is reused, or created once. It receives the whole list with the channel id and reports
 * its own exposure when the fragment is visible. firstSelected is then set from the previous row's
 * style, and pending bindings are run so the values apply before the row is drawn.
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
public class CardListViewHolder extends BindingViewHolder {

    public CardListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewDataBinding binding, int position) {
    }

    @Override
    public void bind(ViewDataBinding binding, ItemDataHolder data) {
        RadioBaseFragment fragment = (RadioBaseFragment) data.get("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION",-1);
        ListExposureReporter.RecyclerViewChecker exposureChecker = (ListExposureReporter.RecyclerViewChecker) data.get("PARAM_REPORT_REFER");
        RowData rowData = (RowData) data.getData();
        final StyleTwoGenderViewModel viewModel;
        DualStyleGenderBinding dataBinding = (DualStyleGenderBinding) binding;

        if (dataBinding.getViewModel() != null) {
            viewModel = dataBinding.getViewModel();
        } else {
            viewModel = new StyleTwoGenderViewModel(fragment);
            dataBinding.setViewModel(viewModel);
        }
        // The row data is cast to a raw ArrayList and passed on unchecked.
        viewModel.bindStyles((ArrayList) rowData.mData, channelId);
        if (fragment.getUserVisibleHint()) {
            // No reporter is built in this holder; exposure for the list goes through the view
            // model, tied to this row's position.
            viewModel.reportExposure(exposureChecker, position);
        }
        RowData tmp = (RowData) data.get("PRE_ROW_DATA ");
        // With no previous row, or after a row of style 17, 13 or 21, the value is 0. Otherwise it
        // is style_item_margin in pixels.
        if (null != tmp && tmp.mDisplayStyle != 17
                && null != tmp && tmp.mDisplayStyle != 13
                && tmp.mDisplayStyle != 21) {
            viewModel.firstSelected.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
        } else {
            viewModel.firstSelected.set(0);
        }
        dataBinding.executePendingBindings();
    }
}
