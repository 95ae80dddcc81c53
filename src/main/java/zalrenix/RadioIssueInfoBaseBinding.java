/*
 * Declares the views and the bindable IssueHeaderViewModel shared by issue header bindings.
 * Subclasses pass in views from their mapped layouts and implement setItem to store the model and
 * schedule a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.common.widget.textview.ExtendTextView;

public abstract class RadioIssueInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final LinearLayout issueInfoLayout;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final ExtendTextView description;
    /**
     * Held for the subclass's binding pass to read; RadioIssueInfoBinding assigns it in setItem.
     */
    @Bindable
    protected IssueHeaderViewModel item;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The views are only
     * stored here and are not changed.
     */
    protected RadioIssueInfoBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final ExtendTextView description, final AsyncImageView cover, final LinearLayout issueInfoLayout, final TextView statusView, final TextView titleView, final RelativeLayout rlTitle) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.cover = cover;
        this.issueInfoLayout = issueInfoLayout;
        this.statusView = statusView;
        this.titleView = titleView;
        this.rlTitle = rlTitle;
    }

    public abstract void setItem(@Nullable final IssueHeaderViewModel item);
}
