/*
 * Holds final references to six inflated views and a bindable SearchShowViewModel for a concrete
 * subclass. The subclass passes the views in through the constructor and implements setModel to
 * store the model and apply it to those views.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.pay.widget.ShowPayViewLock;

public abstract class PayLockBinding extends ViewDataBinding
{
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final ShowPayViewLock payViewLock;
    @NonNull
    public final FrameLayout flLock;
    /**
     * Protected so a subclass's setModel can assign it; getModel returns whatever was last stored
     * here, which is null until then.
     */
    @Bindable
    protected SearchShowViewModel model;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Passes the binding component, root view and n (the number of observable fields the binding
     * tracks) to ViewDataBinding, then stores each view once; because the fields are final, the
     * views cannot be swapped later.
     */
    protected PayLockBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final LinearLayout layoutContainer, final ImageView ivIcon, final FrameLayout flLock, final ShowPayViewLock payViewLock, final TextView tvTitle, final ImageView ivBackground) {
        super(dataBindingComponent, view, n);
        this.layoutContainer = layoutContainer;
        this.ivIcon = ivIcon;
        this.flLock = flLock;
        this.payViewLock = payViewLock;
        this.tvTitle = tvTitle;
        this.ivBackground = ivBackground;
    }
    
    @Nullable
    public SearchShowViewModel getModel() {
        return this.model;
    }
    
    public abstract void setModel(@Nullable final SearchShowViewModel model);
}
