/*
 * Abstract base binding with no view fields that only holds a bindable BoughtPromptViewModel,
 * which a subclass stores and applies through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding
{
    
    @Bindable
    protected BoughtPromptViewModel mViewModel;

    protected TextItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount)
    {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BoughtPromptViewModel boughtpromptviewmodel);
}
