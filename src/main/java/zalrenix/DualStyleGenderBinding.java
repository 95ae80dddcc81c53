/*
 * Declares the binding surface for a layout that holds two included cover-text bindings and one
 * bindable StyleTwoGenderViewModel. Concrete subclasses supply setViewModel and all of the binding
 * logic.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualStyleGenderBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and registered with setContainedBinding, so the base class
     * treats this include as a contained binding of this one. The female include below is handled
     * the same way.
     */
    @NonNull
    public final CoverTextBinding maleStyleInclude;
    @NonNull
    public final CoverTextBinding femaleStyleInclude;

    /**
     * Holds the last value passed to a subclass's setViewModel. It is null until one is set, and
     * getViewModel returns it as is.
     */
    @Bindable
    protected StyleTwoGenderViewModel viewModel;

    protected DualStyleGenderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CoverTextBinding maleStyleInclude, CoverTextBinding femaleStyleInclude) {
        super(bindingComponent, root, localFieldCount);
        this.maleStyleInclude = maleStyleInclude;
        setContainedBinding(this.maleStyleInclude);
        this.femaleStyleInclude = femaleStyleInclude;
        setContainedBinding(this.femaleStyleInclude);
    }

    public abstract void setViewModel(@Nullable StyleTwoGenderViewModel vm);

    @Nullable
    public StyleTwoGenderViewModel getViewModel() {
        return viewModel;
    }

}
