/*
 * Declares the contract for a purchase-area binding. It holds a loading view and a content
 * LinearLayout as final view references, plus a bindable BuyItemSelectPurchaseAreaVM that a
 * concrete subclass receives through setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.pay.ui.viewmodel.BuyItemSelectPurchaseAreaVM;

public abstract class BuyItemSelectPurchaseAreaBinding extends ViewDataBinding {
    @NonNull
    public final FrameLoading loading;
    @NonNull
    public final LinearLayout content;
    @Bindable
    protected BuyItemSelectPurchaseAreaVM viewModel;

    /**
     * The two views arrive already located by the subclass, and localFieldCount sizes the base
     * class's observable slots.
     */
    protected BuyItemSelectPurchaseAreaBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLoading loading,
                                               LinearLayout content) {
        super(bindingComponent, root, localFieldCount);
        this.loading = loading;
        this.content = content;
    }

    public abstract void setViewModel(@Nullable BuyItemSelectPurchaseAreaVM viewModel);
}
