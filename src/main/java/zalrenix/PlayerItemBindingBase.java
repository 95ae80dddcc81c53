/*
 * Declares the abstract base of a row binding whose layout holds three ActionButtonBinding2
 * sub-bindings, two Space views and a bindable detail view model. The constructor stores each view
 * and links the three sub-bindings to this binding with setContainedBinding. Subclasses implement
 * setDetail.
 */
package zalrenix;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ActionButtonBinding2 coverButton;
    /**
     * Subclasses store the value given to setDetail here, and getDetail returns it unchanged, or
     * null before any is set.
     */
    @Bindable
    protected ThreeUponPicBelowGoldBeanInRowVM detail;
    @NonNull
    public final Space bottomSpacer;
    @NonNull
    public final ActionButtonBinding2 moreButton;
    @NonNull
    public final ActionButtonBinding2 shareButton;
    @NonNull
    public final Space topSpacer;

    public abstract void setDetail(@Nullable ThreeUponPicBelowGoldBeanInRowVM threeUponPicBelowGoldBeanInRowVM);

    protected PlayerItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ActionButtonBinding2 coverButton, ActionButtonBinding2 shareButton, ActionButtonBinding2 moreButton, Space topSpacer, Space bottomSpacer) {
        super(bindingComponent, root, localFieldCount);
        this.coverButton = coverButton;
        setContainedBinding(this.coverButton);
        this.shareButton = shareButton;
        setContainedBinding(this.shareButton);
        this.moreButton = moreButton;
        setContainedBinding(this.moreButton);
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

    @Nullable
    public ThreeUponPicBelowGoldBeanInRowVM getDetail() {
        return this.detail;
    }
}
