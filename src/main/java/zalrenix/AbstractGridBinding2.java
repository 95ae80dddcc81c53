/*
 * Base for a binding that keeps no view handles of its own, only a bindable LevelUpViewModel that
 * subclasses store and apply through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractGridBinding2 extends ViewDataBinding {
    @Bindable
    protected LevelUpViewModel mViewModel;

    protected AbstractGridBinding2(DataBindingComponent component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LevelUpViewModel viewModel);
}
