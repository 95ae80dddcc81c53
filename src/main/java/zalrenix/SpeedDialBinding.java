/*
 * Declares the binding for a layout that holds a SpeedDialView. It keeps that view as a final
 * field, along with a bindable RunningDataViewModel that subclasses set through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.running.ui.SpeedDialView;

public abstract class SpeedDialBinding extends ViewDataBinding {
    @Bindable
    protected RunningDataViewModel viewModel;
    @NonNull
    public final SpeedDialView speedDialView;

    protected SpeedDialBinding(DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            SpeedDialView speedDialView) {
        super(bindingComponent, root, localFieldCount);
        this.speedDialView = speedDialView;
    }

    public abstract void setViewModel(@Nullable RunningDataViewModel RunningViewModel);
}
