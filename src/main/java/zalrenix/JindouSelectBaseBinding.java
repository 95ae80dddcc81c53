/*
 * Abstract base for the purchase dialog binding. It holds the located views, the included layout
 * binding and the @Bindable view model, and leaves setViewModel and the binding logic to the
 * subclass.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class JindouSelectBaseBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Guideline titleGuideline;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View dialogView;
    @NonNull
    public final PayButtonsBaseBinding jindouLayout;
    /**
     * Written by the subclass's setViewModel and read at the start of each executeBindings.
     */
    @Bindable
    protected BuyJindouViewModel viewModel;

    public abstract void setViewModel(@Nullable BuyJindouViewModel buyJindouViewModel);

    protected JindouSelectBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View view1, ImageButton imageButton, Guideline guideline, ImageButton imageButton2, TextView textView, TextView textView2, View view2, PayButtonsBaseBinding _boundView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = view1;
        this.backButton = imageButton;
        this.titleGuideline = guideline;
        this.confirmButton = imageButton2;
        this.titleText = textView;
        this.descriptionText = textView2;
        this.dialogView = view2;
        this.jindouLayout = _boundView9;
        // Registers the included binding as a child, so the framework treats it as part of this
        // binding rather than as a separate root.
        setContainedBinding(this.jindouLayout);
    }
}
