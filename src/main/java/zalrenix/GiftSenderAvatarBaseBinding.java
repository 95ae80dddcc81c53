/*
 * Declares the views and the bindable item for a row that holds an avatar image, a name text and a
 * confirm button, bound to a SilenceListItemVM; a subclass implements setItem and the update
 * logic. The constructor only stores the views it is given and passes localFieldCount on to the
 * base class.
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

public abstract class GiftSenderAvatarBaseBinding extends ViewDataBinding {

    @NonNull
    public final AsyncImageView avatarImage;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Bound item; the subclass reads its observables and listeners when it executes.
     */
    @Bindable
    protected SilenceListItemVM item;

    /**
     * localFieldCount is the number of observable slots the subclass will register.
     */
    protected GiftSenderAvatarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button confirmButton, AsyncImageView avatarImage, RelativeLayout rootLayout
        , TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }
    public abstract void setItem(@Nullable SilenceListItemVM item);

}
