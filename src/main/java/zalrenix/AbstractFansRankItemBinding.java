/*
 * Abstract data-binding base for one row of a gift-sender rank list. It holds six non-null view
 * references and a bindable item view model, and leaves assigning that model to subclasses through
 * setViewModel. The constructor passes the binding component, root view and observed-field count
 * to ViewDataBinding, then stores each view.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AbstractFansRankItemBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final TextView flowerNumView;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final RelativeLayout radioLineView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected GiftSenderRankItemViewModel item;
    /**
     * The view parameters come in a different order from the field declarations: name, subtitle,
     * level, avatar, flower count, radio line. A subclass must pass its views in exactly this
     * order, or they land in the wrong fields.
     */
    protected AbstractFansRankItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          TextView nameView,
                                          TextView subtitleView,
                                          TextView levelView,
                                          AsyncImageView avatarView,
                                          TextView flowerNumView,
                                          RelativeLayout radioLineView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.levelView = levelView;
        this.avatarView = avatarView;
        this.flowerNumView = flowerNumView;
        this.radioLineView = radioLineView;
    }
    public abstract void setViewModel(@Nullable GiftSenderRankItemViewModel item);
}
