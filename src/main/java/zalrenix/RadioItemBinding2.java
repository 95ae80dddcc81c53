/*
 * Abstract binding base that only stores the hero item view model; getViewModel returns whatever a
 * subclass's setViewModel last stored, or null before that.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding2 extends ViewDataBinding
{

    @Bindable
    protected HeroItemViewModel mViewModel;

    protected RadioItemBinding2(DataBindingComponent databindingcomponent, View view, int i)
    {
        super(databindingcomponent, view, i);
    }

    @Nullable
    public HeroItemViewModel getViewModel()
    {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable HeroItemViewModel heroitemviewmodel);
}
