/*
 * Declares the binding for the rule dialog layout. It exposes five views as public final fields
 * and holds the RuleDialogViewModel that setItem hands to the concrete subclass. Inflation always
 * builds the view detached, with no parent.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RuleDialogBinding extends ViewDataBinding {

    @NonNull
    public static RuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the library's default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    public static RuleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast fails unless the binding built for this layout is a RuleDialogBinding. The null
        // parent leaves the root unattached.
        return (RuleDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.tencent.radio.R.layout.new_user_activity_rule_dialog_layout, null, false, bindingComponent);
    }


    @Bindable
    protected zalrenix.RuleDialogViewModel mItem;
    @NonNull
    public final android.view.View background;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View topBar;

    /**
     * Stores the views after the base class has recorded the component, the root and the number of
     * observable slots.
     */
    protected RuleDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                , android.view.View background
                                , android.widget.ImageView closeButton
                                , android.widget.TextView contentText
                                , android.widget.TextView titleText
                                , android.view.View topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.topBar = topBar;
    }

    /**
     * The implementation stores the model in mItem, which onItemClick also reads when the close
     * button is clicked.
     */
    public abstract void setItem(@Nullable zalrenix.RuleDialogViewModel Item);

}
