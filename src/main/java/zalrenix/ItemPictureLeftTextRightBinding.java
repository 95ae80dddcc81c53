/*
 * Declares the views of a picture-left, text-right rank row and the RankPictureItem bound to it,
 * and leaves setItem to a subclass that does the actual binding. The constructor only stores the
 * view references handed to it and registers the included rank info binding as a child of this
 * one.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class ItemPictureLeftTextRightBinding extends ViewDataBinding {

    @NonNull
    public final AsyncImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final RankInfoBinding rankInfo;
    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView caption;
    /**
     * Current row model, returned by getItem and assigned by setItem implementations, which also
     * mark the binding dirty.
     */
    @Bindable
    protected RankPictureItem item;

    protected ItemPictureLeftTextRightBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, AsyncImageView icon, TextView title, RankInfoBinding rankInfo, ConstraintLayout panel, ImageView image, TextView subtitle, TextView label, TextView caption) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.rankInfo = rankInfo;
        // Marks the include as contained by this binding, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.rankInfo);
        this.panel = panel;
        this.image = image;
        this.subtitle = subtitle;
        this.label = label;
        this.caption = caption;
    }

    @Nullable
    public RankPictureItem getItem() {
        return this.item;
    }

    /**
     * Implementations store the item and schedule a rebind; a null item is allowed.
     */
    public abstract void setItem(@Nullable RankPictureItem item);
}
