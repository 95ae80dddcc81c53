/*
 * Abstract data-binding base for a settings layout bound to a PlaySettingViewModel; concrete
 * subclasses implement setViewModel to store the model and schedule a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSettingBinding extends ViewDataBinding {
    @Bindable
    protected PlaySettingViewModel viewModel;

    protected RadioSettingBinding(DataBindingComponent component, View view, int index) {
        super(component, view, index);
    }

    public abstract void setViewModel(@Nullable PlaySettingViewModel viewModel);
}
