/*
 * Declares the contract for a price block. It holds an included title-bar binding, a price text
 * view and a price-unit text view, plus a bindable BuyHeaderViewModel. A concrete subclass
 * receives the view model through setItem and binds it to those views.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.DINCondensedTextView;

public abstract class BuyItemPriceBinding extends ViewDataBinding {
    @NonNull
    public final BuyItemTitleBarBinding titleBar;
    @NonNull
    public final DINCondensedTextView priceText;
    @NonNull
    public final TextView priceUnitText;
    @Bindable
    protected BuyHeaderViewModel item;

    protected BuyItemPriceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BuyItemTitleBarBinding titleBar,
                                  DINCondensedTextView priceText, TextView priceUnitText) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Registering the title bar as a contained binding makes this binding its parent, so the
        // child's rebind requests go through this one.
        setContainedBinding(this.titleBar);
        this.priceText = priceText;
        this.priceUnitText = priceUnitText;
    }

    public abstract void setItem(@Nullable BuyHeaderViewModel item);
}
