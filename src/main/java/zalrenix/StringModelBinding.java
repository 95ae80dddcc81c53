/*
 * Abstract binding base that holds a SysTipsMsgVM as its bindable model. getModel reads the field,
 * and StringModelBindingImpl implements setModel to store the model and request a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StringModelBinding extends ViewDataBinding
{

    @Bindable
    protected SysTipsMsgVM model;

    protected StringModelBinding(DataBindingComponent databindingcomponent, View view, int i)
    {
        super(databindingcomponent, view, i);
    }

    @Nullable
    public SysTipsMsgVM getModel()
    {
        return model;
    }

    public abstract void setModel(@Nullable SysTipsMsgVM systipsmsgvm);
}
