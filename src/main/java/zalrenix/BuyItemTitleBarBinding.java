/*
 * Declares the contract for a title-bar binding with previous and next image buttons, a title text
 * view and a bindable TitleBarViewModel set through setItem. BuyItemPriceBindingImpl embeds it as
 * an included layout, passes it the item's titleBar model and forwards invalidation and lifecycle
 * calls to it.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BuyItemTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected TitleBarViewModel item;

    protected BuyItemTitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton prevButton,
                                     ImageButton nextButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable TitleBarViewModel item);
}
