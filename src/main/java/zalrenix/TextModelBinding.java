/*
 * Abstract binding base that holds a GiftTextMsgVM as its bindable model. getModel reads the
 * field, and TextModelBindingImpl implements setModel to store the model and request a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextModelBinding extends ViewDataBinding
{

    @Bindable
    protected GiftTextMsgVM model;

    protected TextModelBinding(DataBindingComponent databindingcomponent, View view, int i)
    {
        super(databindingcomponent, view, i);
    }

    @Nullable
    public GiftTextMsgVM getModel()
    {
        return model;
    }

    public abstract void setModel(@Nullable GiftTextMsgVM gifttextmsgvm);
}
