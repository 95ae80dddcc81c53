/*
 * Declares the binding for the receive-success dialog layout. It exposes the seven views as public
 * final fields so callers can reach them directly. It also holds the
 * NewUserActivityReceiveSuccessViewModel that setItem supplies to the concrete subclass. Both
 * inflate methods build the view with no parent, so the caller decides where the root goes.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReceiveSuccessDialogBinding extends ViewDataBinding {

    @NonNull
    public static ReceiveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the library's default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    public static ReceiveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached view, and the root's layout
        // params are not resolved against any parent.
        return (ReceiveSuccessDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.tencent.radio.R.layout.new_user_activity_receive_success_dialog, null, false, bindingComponent);
    }


    @Bindable
    protected zalrenix.NewUserActivityReceiveSuccessViewModel mItem;
    @NonNull
    public final com.tencent.component.widget.AsyncImageView coverImage;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final com.tencent.component.widget.AsyncImageView backgroundImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.TextView messageText;

    /**
     * Receives views that the subclass has already located. It stores them only after the base
     * class has recorded the component, the root and the number of observable slots.
     */
    protected ReceiveSuccessDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
                                          , com.tencent.component.widget.AsyncImageView coverImage
                                          , android.widget.ImageButton closeButton
                                          , android.widget.RelativeLayout container
                                          , com.tencent.component.widget.AsyncImageView backgroundImage
                                          , android.widget.TextView titleText
                                          , android.widget.Button confirmButton
                                          , android.widget.TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.closeButton = closeButton;
        this.container = container;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    /**
     * The implementation stores the model in mItem and marks the item bit before requesting a
     * rebind.
     */
    public abstract void setItem(@Nullable zalrenix.NewUserActivityReceiveSuccessViewModel Item);

}
