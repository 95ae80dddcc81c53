/*
 * Abstract base binding with no views of its own. It holds only a bindable FontViewModel, which
 * subclasses set through setViewModel, and passes the slot count straight up.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    @Bindable
    protected FontViewModel viewModel;

    protected SimpleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable FontViewModel fontViewModel);
}
