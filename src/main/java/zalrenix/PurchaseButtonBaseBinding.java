/*
 * Declares the abstract binding for a purchase button with a loading indicator. It holds the
 * button and loading view found by a concrete subclass, and the BuyIssueDialogViewModel that the
 * subclass binds into them.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class PurchaseButtonBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLoading loadingView;
    // variables
    @Bindable
    protected BuyIssueDialogViewModel mViewModel;


    protected PurchaseButtonBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button actionButton
        , FrameLoading loadingView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.loadingView = loadingView;
    }
    /**
     * Each concrete subclass decides how the model, or null, is applied to the button and the
     * loading view.
     */
    public abstract void setViewModel(@Nullable BuyIssueDialogViewModel viewModel);

}
