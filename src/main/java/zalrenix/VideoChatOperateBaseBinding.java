/*
 * Holds the root layout and two included button bindings of a video chat operation bar, plus the
 * bindable LiveActionBarPresenter. The subclass maps the views and implements setItem.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for {@link VideoChatOperateBinding2}.
 */
public abstract class VideoChatOperateBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout mRoot;
    @NonNull
    public final ChatOperateButtonBaseBinding mOperateLeft;
    @NonNull
    public final ChatOperateButtonBaseBinding mOperateRight;
    /**
     * Set by the subclass's setItem, which then notifies listeners and schedules a rebind.
     */
    @Bindable
    protected LiveActionBarPresenter mItem;

    protected VideoChatOperateBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          RelativeLayout mRoot,
                                          ChatOperateButtonBaseBinding mOperateLeft,
                                          ChatOperateButtonBaseBinding mOperateRight) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot;
        this.mOperateLeft = mOperateLeft;
        // Registers each included binding as contained in this one, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.mOperateLeft);
        this.mOperateRight = mOperateRight;
        setContainedBinding(this.mOperateRight);
    }

    public abstract void setItem(@Nullable LiveActionBarPresenter item);
}
