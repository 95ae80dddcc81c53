/*
 * Declares the view references and the bindable view model for a dialog layout with an icon, a
 * message and two buttons. A subclass passes in the views it looked up, and each is stored once in
 * a final field. The subclass also implements setViewModel to store the model and schedule a
 * rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class DialogBindingBase extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final AsyncImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button cancelButton;
    /**
     * Assigned in the subclass's setViewModel and read there during each binding pass.
     */
    @Bindable
    protected KidModeEntranceDialog viewModel;

    protected DialogBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button confirmButton, RelativeLayout contentLayout, AsyncImageView iconImage, TextView messageText, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(@Nullable KidModeEntranceDialog p0);
}
