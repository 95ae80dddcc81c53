/*
 * Binds a countdown title row by reusing or creating a StyleTitleVM and passing it the whole
 * ItemDataHolder, then stops the countdown when the view is recycled.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class ContentHolder extends BindingViewHolder {

    public ContentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(ViewDataBinding binding, ItemDataHolder itemData) {
        StyleTitleVM viewModel;
        RadioBaseFragment fragment = (RadioBaseFragment) itemData.getExtra("PARAM_RADIO_BASE_FRAGMENT");
        CountDownTitleBinding titleBinding = (CountDownTitleBinding) binding;
        if (titleBinding.getViewModel() != null) {
            viewModel = titleBinding.getViewModel();
        } else {
            viewModel = new StyleTitleVM(fragment);
            titleBinding.setViewModel(viewModel);
        }
        viewModel.bindData(itemData);
        // Flushing now makes the bound values show in this frame rather than on the next binding
        // pass.
        binding.executePendingBindings();
    }

    @Override
    public void onRecycled(ViewDataBinding binding, int position) {
        // The type check guards the cast; the model is expected to be set already, which onBind
        // ensures.
        if (binding instanceof CountDownTitleBinding) {
            ((CountDownTitleBinding) binding).getViewModel().stopCountDown();
        }

    }
}
