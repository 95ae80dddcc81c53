/*
 * Base binding for anchor rows. It holds the AnchorViewModel variable and the avatar, title,
 * subtitle and status views, which subclasses such as AnchorCardBinding2 fill in their
 * constructors. The views are assigned once and are final, and the superclass receives the number
 * of local observable fields.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AnchorHeaderBinding2 extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel. It is read in executeBindings, where a null model leaves
     * all texts null.
     */
    @Bindable
    protected AnchorViewModel viewModel;
    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView statusView;
    /**
     * The views are passed in already resolved from the bindings array. The subclass then clears
     * their tags.
     */
    protected AnchorHeaderBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AsyncImageView avatarView
        , TextView titleView
        , TextView subtitleView
        , TextView statusView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
    }

}
