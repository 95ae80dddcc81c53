/*
 * Holds typed references to the six views of a bar layout (a back button, an action button, a
 * divider, an avatar image, and name and time text views) and a bindable CouponDialogViewModel. A
 * concrete subclass receives the view model through setViewModel and applies it to those views.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class ActionBarBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AsyncImageView avatar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @Bindable
    protected CouponDialogViewModel viewModel;
    
    /**
     * Subclasses must pass the views in this parameter order, which differs from the field
     * declaration order; localFieldCount is handed straight to ViewDataBinding.
     */
    protected ActionBarBinding(final DataBindingComponent databindingComponent, final View root, final int localFieldCount, final ImageButton backButton, final Button actionButton, final View divider, final AsyncImageView avatar, final TextView nameView, final TextView timeView) {
        super(databindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.divider = divider;
        this.avatar = avatar;
        this.nameView = nameView;
        this.timeView = timeView;
    }
    
    public abstract void setViewModel(@Nullable final CouponDialogViewModel viewModel);
}
