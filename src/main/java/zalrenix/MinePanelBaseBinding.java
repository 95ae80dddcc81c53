package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_mine_panel_myinfo_layout as the mine page holds it; its implementation extends
 * RadioCardBinding.
 */
public abstract class MinePanelBaseBinding extends ViewDataBinding {

    protected MinePanelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable MinePanelMyInfoViewModel viewModel);
}
