/*
 * Abstract binding base with no view fields of its own; it only carries a bindable
 * MemberDiscountViewModel that a concrete subclass stores and binds through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BindableItemBinding extends ViewDataBinding {

    @Bindable
    protected MemberDiscountViewModel mViewModel;
    protected BindableItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }
    public abstract void setViewModel(@Nullable MemberDiscountViewModel ViewModel);

}
