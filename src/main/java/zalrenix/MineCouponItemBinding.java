/*
 * Declares the view holder for one coupon row: it exposes the twelve views resolved from the
 * inflated layout (texts, a check box, a gradient title, and ConstraintLayout barrier and
 * guidelines). It holds a CouponItemViewModel as its bindable variable, supplied through the
 * abstract setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.textview.GradientTextView;

public abstract class MineCouponItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final CheckBox checkBox;
    /**
     * Barrier and the four guidelines are ConstraintLayout helpers that position other views and
     * draw nothing themselves.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final GradientTextView titleText;

    // variables
    @Bindable
    protected CouponItemViewModel viewModel;

    /**
     * Subclasses pass the views in this fixed order after resolving them, and each is stored once
     * in a final field; localFieldCount is handed straight to ViewDataBinding.
     */
    protected MineCouponItemBinding( DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameText
            , TextView priceText
            , CheckBox checkBox
            , Barrier barrier
            , TextView countText
            , TextView timeText
            , TextView statusText
            , Guideline startGuideline
            , Guideline topGuideline
            , Guideline endGuideline
            , Guideline bottomGuideline
            , GradientTextView titleText ) {
        super( bindingComponent, root, localFieldCount );
        this.nameText = nameText;
        this.priceText = priceText;
        this.checkBox = checkBox;
        this.barrier = barrier;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.endGuideline = endGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
    }

    public abstract void setViewModel( @Nullable CouponItemViewModel viewModel );
}
