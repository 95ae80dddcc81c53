/*
 * Declares an avatar image, a guideline, and title and subtitle text views for a header layout,
 * with a bindable CommentLikeItemViewModel that a subclass applies to them through setViewModel.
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

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView avatar;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected CommentLikeItemViewModel viewModel;
    
    /**
     * Views arrive as guideline, avatar, title, subtitle; ProfileHeaderWithGuidelineBinding
     * supplies them from array slots 4, 1, 2 and 3.
     */
    protected ProfileHeaderBinding(final DataBindingComponent databindingComponent, final View root, final int localFieldCount, final Guideline guideline, final AsyncImageView avatar, final TextView titleView, final TextView subtitleView) {
        super(databindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.avatar = avatar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    /**
     * Returns the stored view model as is, which may be null.
     */
    @Nullable
    public CommentLikeItemViewModel getViewModel() {
        return this.viewModel;
    }
    
    public abstract void setViewModel(@Nullable final CommentLikeItemViewModel viewModel);
}
