/*
 * Declares the binding surface for a header layout made of a title TextView, a ConstraintLayout
 * container, a divider view and an AsyncImageView avatar. It has two bindable variables, a
 * CoverViewModel user and an AppBaseActivity, and only the user has an abstract setter here.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.widget.AsyncImageView;

public abstract class ProfileHeaderBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final AsyncImageView avatarView;

    @Bindable
    protected CoverViewModel user;
    @Bindable
    protected AppBaseActivity activity;

    /**
     * Each view reference is final and assigned once here. localFieldCount tells the base class
     * how many observables a subclass may register as local fields.
     */
    protected ProfileHeaderBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, ConstraintLayout headerLayout, View divider, AsyncImageView avatarView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.avatarView = avatarView;
    }

    public abstract void setUser(@Nullable CoverViewModel user);

}
