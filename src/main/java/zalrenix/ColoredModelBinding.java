/*
 * Abstract binding base that holds a TextMsgVM as its bindable model. getModel reads the field,
 * and ColoredModelBindingImpl implements setModel to store the model and request a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColoredModelBinding extends ViewDataBinding
{

    @Bindable
    protected TextMsgVM model;

    protected ColoredModelBinding(DataBindingComponent databindingcomponent, View view, int i)
    {
        super(databindingcomponent, view, i);
    }

    @Nullable
    public TextMsgVM getModel()
    {
        return model;
    }

    public abstract void setModel(@Nullable TextMsgVM textmsgvm);
}
