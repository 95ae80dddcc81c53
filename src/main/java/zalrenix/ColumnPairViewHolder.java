/*
 * Binds a row whose data is a Pair to the offline-radio view model of its layout. The model is
 * created once per binding and then receives the pair. Its click callback is a reporter whose
 * report parameters are fixed, not taken from the row. Exposure is sent only when the fragment is
 * visible, and pending bindings are run last.
 */
package zalrenix;

import android.util.Pair;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.HashMap;

@RegisterRvHolder
public class ColumnPairViewHolder extends BindingViewHolder {

    public ColumnPairViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewDataBinding binding, int position) {

    }

    @Override
    public void bind(ViewDataBinding binding, ItemDataHolder data) {
        RowData rowData = (RowData) data.getData();
        CoverBinding2 dataBinding = (CoverBinding2) binding;
        RadioBaseFragment fragment = (RadioBaseFragment) data.get("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION",-1);
        // This is null on a fresh binding, and the check below replaces it with a new model tied
        // to the fragment.
        OfflineRadioViewModel viewModel = dataBinding.getItem();
        if (dataBinding.getItem()==null){
            viewModel = new OfflineRadioViewModel(fragment);
            dataBinding.setItem(viewModel);
        }
        viewModel.bindData((Pair) rowData.mData);
        ListExposureReporter.RecyclerViewChecker exposureChecker = (ListExposureReporter.RecyclerViewChecker) data.get("PARAM_REPORT_REFER");
        final BaseStyleReporter reporter = new BaseStyleReporter(channelId,String.valueOf(rowData.mDisplayStyle));
        // Every row bound by this holder reports col_id 58 with the same source string, whatever
        // the pair holds.
        HashMap<String,String> mapReportKV = new HashMap<>();
        mapReportKV.put("col_id","58");
        reporter.setReportParams(mapReportKV,"adpos=20001&col_id=58");
        viewModel.setClickCallback(reporter);
        if (fragment.getUserVisibleHint()) {
            // The root view's hash code identifies this row to the exposure checker.
            reporter.reportExpose(exposureChecker, binding.getRoot().hashCode(), position);
        }
        binding.executePendingBindings();
    }

}
