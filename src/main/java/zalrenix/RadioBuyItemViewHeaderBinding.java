/*
 * Abstract binding base that exposes title, subtitle and price text views and a plain gap view,
 * plus a bindable BuyPriceTextModel. Subclasses implement setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioBuyItemViewHeaderBinding extends ViewDataBinding {

    @NonNull
    public final View gapView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected BuyPriceTextModel viewModel;

    /**
     * Parameters arrive as title, subtitle, gap, price; subclasses must pass their mapped slots in
     * this order.
     */
    protected RadioBuyItemViewHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, View gapView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.gapView = gapView;
        this.priceView = priceView;
    }

    public abstract void setViewModel(@Nullable BuyPriceTextModel ViewModel);
}
