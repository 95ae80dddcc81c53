/*
 * Declares the abstract binding that pairs a bindable StyleTitleViewModel with a title TextView
 * and an icon ImageView. Subclasses supply both views through the constructor and implement
 * setViewModel to store the model and trigger their own pass, while getViewModel returns the
 * stored model, which may be null.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected StyleTitleViewModel viewModel;
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;

    protected IconTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }
    public abstract void setViewModel(@Nullable StyleTitleViewModel viewModel);

    @Nullable
    public StyleTitleViewModel getViewModel() {
        return viewModel;
    }
}
