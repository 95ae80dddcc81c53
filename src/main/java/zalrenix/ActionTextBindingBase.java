/*
 * Abstract base for the action-text binding that passes construction to ViewDataBinding and holds
 * the LyricHeaderViewModel that setModel stores and executeBindings reads.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionTextBindingBase extends ViewDataBinding
{

    protected ActionTextBindingBase(DataBindingComponent databindingcomponent, View view, int i)
    {
        super(databindingcomponent, view, i);
    }

    public abstract void setModel(@Nullable LyricHeaderViewModel lyricheaderviewmodel);

    @Bindable
    protected LyricHeaderViewModel model;
}
