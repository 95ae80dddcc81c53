/*
 * Base for generated bindings of a CategoryItemViewModel2: it holds the bindable item, while
 * subclasses find their own views and implement setItem.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding
{

    @Bindable
    protected CategoryItemViewModel2 item;

    protected TextItemBinding2(DataBindingComponent dataBindingcomponent, View view, int i)
    {
        super(dataBindingcomponent, view, i);
    }

    public abstract void setItem(@Nullable CategoryItemViewModel2 categoryitemviewmodel2);
}
