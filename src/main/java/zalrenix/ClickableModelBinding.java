/*
 * Abstract binding base that holds a UserStatusMsgVM as its bindable model. getModel reads the
 * field, and ClickableModelBindingImpl implements setModel to store the model and request a rebind
 * of the views.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableModelBinding extends ViewDataBinding
{

    @Bindable
    protected UserStatusMsgVM model;

    protected ClickableModelBinding(DataBindingComponent databindingcomponent, View view, int i)
    {
        super(databindingcomponent, view, i);
    }

    @Nullable
    public UserStatusMsgVM getModel()
    {
        return model;
    }

    public abstract void setModel(@Nullable UserStatusMsgVM userstatusmsgvm);
}
