/*
 * Abstract data binding for a layout with one title TextView. It keeps the bound
 * RecordModeViewModel in a bindable field and leaves setViewModel to a concrete subclass, which
 * has to store the model and schedule the rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecordEffectTitleBinding extends ViewDataBinding {
    @Bindable
    protected RecordModeViewModel viewModel;
    @NonNull
    public final TextView titleView;

    protected RecordEffectTitleBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final TextView titleView) {
        super(dataBindingComponent, view, n);
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable final RecordModeViewModel p0);
}
