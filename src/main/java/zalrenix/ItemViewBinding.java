/*
 * Holds the five item views and the bindable LivingRoomViewModel shared by item bindings. The
 * constructor hands the component, root view and observable count to ViewDataBinding and stores
 * the views. Subclasses such as RadioItemBinding5 implement setViewModel and the actual binding
 * logic.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

/**
 * class for data binding
 */
public abstract class ItemViewBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AsyncImageView coverView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Written by a subclass's setViewModel; RadioItemBinding5 reads it on every binding pass.
     */
    @Bindable
    protected LivingRoomViewModel viewModel;


    /**
     * Subclasses must pass the five views in this parameter order.
     */
    protected ItemViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              Button actionButton, TextView titleView, AsyncImageView coverView,
                              TextView priceView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.coverView = coverView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable LivingRoomViewModel viewModel);
}
