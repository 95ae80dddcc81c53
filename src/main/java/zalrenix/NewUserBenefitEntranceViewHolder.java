/*
 * Binds the row's entrance data to the view model held by its binding. bind casts the row data,
 * reuses the model on the binding or creates one for the fragment, and passes it the data through
 * update. It then runs pending bindings. Unlike the other holders, it builds no reporter, sends no
 * exposure, reads no position and sets no margin from the previous row.
 */
package zalrenix;

import EVBEBEX.NewUserBenefitEntrance;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

/**
 * <p>
 * 新人福利入口的ViewHolder
 *
 */
@RegisterRvHolder
public class NewUserBenefitEntranceViewHolder extends BindingViewHolder {

    public NewUserBenefitEntranceViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ViewDataBinding binding, int position) {

    }

    @Override
    public void bind(ViewDataBinding binding, ItemDataHolder data) {
        RadioBaseFragment fragment = (RadioBaseFragment) data.get("PARAM_RADIO_BASE_FRAGMENT");
        RowData rowData = (RowData) data.getData();
        CouponBindingBase couponBindingBase = (CouponBindingBase) binding;
        // The cast lets a null value through, and update receives it as is.
        NewUserBenefitEntrance extraData = (NewUserBenefitEntrance) rowData.mData;
        NewUserBenefitViewModel viewModel;
        if (couponBindingBase.getViewModel() != null) {
            viewModel = couponBindingBase.getViewModel();
        } else {
            viewModel = new NewUserBenefitViewModel(fragment);
            couponBindingBase.setViewModel(viewModel);
        }
        // Runs on every bind, including recycled ones, so the model is refreshed with this row's
        // data each time.
        viewModel.update(extraData);
        couponBindingBase.executePendingBindings();
    }
}
