/*
 * Abstract base binding that holds eighteen view references for its layout and a bindable
 * MineBalanceBannerViewModel. A subclass must supply the resolved views through the constructor
 * and implement setViewModel; nothing here reads the model or touches the views.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.common.widget.DINCondensedTextView;

public abstract class PlayerCardBinding extends ViewDataBinding
{
    /**
     * Every view field is final and non-null, fixed at construction and public, so callers can
     * reach the views directly without finding them in the tree.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AsyncImageView avatarImage;
    @NonNull
    public final DINCondensedTextView durationText;
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final Space leftSpace;
    @NonNull
    public final Space rightSpace;
    @NonNull
    public final DINCondensedTextView timeText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final DINCondensedTextView scoreText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;
   
    @Bindable
    protected MineBalanceBannerViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observables the subclass can
     * register. The views are stored exactly as passed, in parameter order.
     */
    protected PlayerCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, AsyncImageView avatarImage, DINCondensedTextView durationText, TextView subtitleText, ImageView playIcon, Space leftSpace, Space rightSpace, DINCondensedTextView timeText, ImageView badgeImage, TextView countText, ImageView moreIcon, DINCondensedTextView scoreText, TextView labelText, ImageView arrowImage, View topDivider, View middleDivider, View bottomDivider)
    {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.durationText = durationText;
        this.subtitleText  = subtitleText;
        
        this.playIcon = playIcon;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.timeText = timeText;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.moreIcon = moreIcon;
        this.scoreText = scoreText;
        this.labelText = labelText;
        this.arrowImage  = arrowImage;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider  = bottomDivider;
    }

    /**
     * Storing the model and scheduling a rebind are left to the subclass.
     */
    public abstract void setViewModel(@Nullable MineBalanceBannerViewModel minebalancebannerviewmodel);
}
