/*
 * Abstract data-binding base that holds the AlbumPayViewModel a concrete layout binding reads.
 * Subclasses implement setViewModel to store the model and schedule a rebind, and the constructor
 * passes through the number of observables they track.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioStyleBaseBinding extends ViewDataBinding
{
    @Bindable
    protected AlbumPayViewModel mViewModel;

    protected RadioStyleBaseBinding(DataBindingComponent component, View view, int localFieldCount)
    {
        super(component, view, localFieldCount);
    }

    public abstract void setViewModel(@Nullable AlbumPayViewModel viewModel);
}
