/*
 * Declares the views and the bindable item for a row made of a click area, an avatar image and a
 * name text, bound to a SilenceOperateVM; a subclass implements setItem and the updates. The
 * constructor stores the given views and passes localFieldCount to the base class as its number of
 * observable slots.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class GiftSenderItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final AsyncImageView avatarImage;

    @NonNull
    public final View clickArea;

    @NonNull
    public final TextView nameText;

    /**
     * Bound item; it is set through the subclass's setItem.
     */
    @Bindable
    protected SilenceOperateVM item;

    protected GiftSenderItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View clickArea, AsyncImageView avatarImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.clickArea = clickArea;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
    public abstract void setItem(@Nullable SilenceOperateVM item);

}
