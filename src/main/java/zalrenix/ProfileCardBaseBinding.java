/*
 * Declares the shared views and the bindable UserCardVM of a profile card binding. The concrete
 * binding supplies the views from its mapped layout and implements setProfile to store the model
 * and schedule a rebind.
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

/**
 * Base class for {@link ProfileFollowBinding}.
 */
public abstract class ProfileCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View horizontalDivider;
    @NonNull
    public final AsyncImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView followText;
    /**
     * Set by the subclass's setProfile, which then notifies listeners and requests a rebind.
     */
    @Bindable
    protected UserCardVM mItem;

    protected ProfileCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     View divider,
                                     View horizontalDivider,
                                     AsyncImageView avatar,
                                     TextView nameText,
                                     TextView followText) {
        // localFieldCount fixes how many observable registration slots the subclass may use.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.horizontalDivider = horizontalDivider;
        this.avatar = avatar;
        this.nameText = nameText;
        this.followText = followText;
    }

    public abstract void setProfile(@Nullable UserCardVM profile);
}
