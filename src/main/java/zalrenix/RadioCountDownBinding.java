package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_count_down_layout as the layouts that include it hold it; its implementation extends
 * AbstractTitleBinding.
 */
public abstract class RadioCountDownBinding extends ViewDataBinding {

    protected RadioCountDownBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable CountdownTipViewModel item);

    /** Some includers set the countdown as their view model; it is the same item. */
    public void setViewModel(@Nullable CountdownTipViewModel viewModel) {
        setItem(viewModel);
    }
}
