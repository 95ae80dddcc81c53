/*
 * Abstract data-binding base that holds a bindable ButtonPanelModel for subclasses and passes
 * component, root view and observable-field count to ViewDataBinding.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewModelBinding extends ViewDataBinding
{
    @Bindable
    protected ButtonPanelModel viewModel;

    protected BaseViewModelBinding(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        super(dataBindingComponent, view, n);
    }
}
