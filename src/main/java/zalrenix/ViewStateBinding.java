/*
 * Declares the bindable ActionPresenter field viewState and the abstract setter that
 * ControlBarBinding implements, and passes the component, root view and observable slot count up
 * to ViewDataBinding.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewStateBinding extends ViewDataBinding {
    @Bindable
    protected ActionPresenter viewState;

    public abstract void setViewState(@Nullable ActionPresenter actionPresenter);

    protected ViewStateBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
