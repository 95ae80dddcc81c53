/*
 * Abstract base for an album title binding: it holds three text views and the bindable
 * ThirdPartyInfoViewModel, and AlbumTitleBindingImpl supplies the binding logic.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AlbumTitleBinding extends ViewDataBinding {
    @Bindable
    protected ThirdPartyInfoViewModel viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView authorText;

    /**
     * Implementations store the model and schedule a rebind; null is accepted and clears the bound
     * values.
     */
    public abstract void setViewModel(@Nullable ThirdPartyInfoViewModel vm);

    /**
     * localFieldCount is how many observables the subclass can register; AlbumTitleBindingImpl
     * passes 3.
     */
    protected AlbumTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView authorText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
    }
}
