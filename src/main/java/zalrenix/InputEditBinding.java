/*
 * Declares the input dialog's binding: an ExtendEditText, its LinearLayout container, a confirm
 * TextView and a bindable GiftQuantityInputViewModel. Subclasses set the model through
 * setViewModel and read it when they rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.ExtendEditText;

public abstract class InputEditBinding extends ViewDataBinding {
    @NonNull
    public final ExtendEditText inputEdit;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView confirmButton;
    @Bindable
    protected GiftQuantityInputViewModel mVm;

    protected InputEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ExtendEditText inputEdit
        , LinearLayout container
        , TextView confirmButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.container = container;
        this.confirmButton = confirmButton;
    }
    /**
     * InputEditBindingImpl stores the model in mVm, marks it dirty and notifies property 24.
     */
    public abstract void setViewModel(@Nullable GiftQuantityInputViewModel vm);
}
