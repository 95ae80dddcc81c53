/*
 * Abstract binding base that exposes four text views as public final fields, plus two bindable
 * fields, an int value and an AnthologyData view model. Subclasses implement setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioBuyItemFooterBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected int value;
    @Bindable
    protected AnthologyData viewModel;

    /**
     * Parameters arrive in the order subtitle, title, description, price; a subclass must pass its
     * mapped views in exactly this order, or the fields point at the wrong views.
     */
    protected RadioBuyItemFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView subtitleView, TextView titleView, TextView descriptionView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
    }

    public abstract void setViewModel(@Nullable AnthologyData ViewModel);
}
