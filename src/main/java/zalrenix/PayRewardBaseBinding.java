/*
 * Declares the shared binding surface for a pay-reward layout: the views and included-layout
 * bindings that a concrete binding supplies, plus a bindable detail presenter. A subclass passes
 * every view into the constructor, which stores each one and registers each included binding as
 * contained by this one. The subclass provides setDetail, which supplies the presenter that the
 * bindings read.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class PayRewardBaseBinding extends ViewDataBinding
{
    @Bindable
    protected AlbumRankTaskPresenter detail;
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ButtonBinding payButton;
    @NonNull
    public final ButtonBinding shareButton;
    @NonNull
    public final ButtonBinding buyButton;
    @NonNull
    public final IncludedLayoutBinding countDownBinding;
    @NonNull
    public final IncludedLayoutBinding hintBinding;
    @NonNull
    public final ButtonBinding giftBinding;
    @NonNull
    public final TextView titleText;

    /**
     * Each ButtonBinding and IncludedLayoutBinding argument is passed to setContainedBinding once
     * it is stored, so it is attached to this binding as its container. The cover, guideline and
     * titleText arguments are plain views and are only stored.
     */
    protected PayRewardBaseBinding(
            DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            AsyncImageView cover,
            Guideline guideline,
            ButtonBinding payButton,
            ButtonBinding shareButton,
            ButtonBinding buyButton,
            IncludedLayoutBinding countDownBinding,
            IncludedLayoutBinding hintBinding,
            ButtonBinding giftBinding,
            TextView titleText
    )
    {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.guideline = guideline;
        this.payButton = payButton;
        setContainedBinding(this.payButton);
        this.shareButton = shareButton;
        setContainedBinding(this.shareButton);
        this.buyButton = buyButton;
        setContainedBinding(this.buyButton);
        this.countDownBinding = countDownBinding;
        setContainedBinding(this.countDownBinding);
        this.hintBinding = hintBinding;
        setContainedBinding(this.hintBinding);
        this.giftBinding = giftBinding;
        setContainedBinding(this.giftBinding);
        this.titleText = titleText;
    }

    /**
     * Subclasses store the presenter in detail and schedule the work that pushes its values to the
     * views.
     */
    public abstract void setDetail(@Nullable AlbumRankTaskPresenter detail);
}
