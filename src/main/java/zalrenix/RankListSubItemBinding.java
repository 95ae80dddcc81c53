/*
 * Abstract base for a binding over a layout with three text views and a RelativeLayout container,
 * bound to a GoodCommentVM. Subclasses find the views and pass them to the constructor in the
 * order primary, secondary, container, tertiary, then implement setViewModel. The bindable value
 * lives in the protected viewModel field, and this class offers no getter for it.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RankListSubItemBinding extends ViewDataBinding{

    // views
    @NonNull
    public final TextView primaryTextView;
    @NonNull
    public final TextView secondaryTextView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView tertiaryTextView;
    // variables
    @Bindable
    protected GoodCommentVM viewModel;

    protected RankListSubItemBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount, TextView primaryTextView,
                                     TextView secondaryTextView, RelativeLayout containerLayout,
                                     TextView tertiaryTextView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.containerLayout = containerLayout;
        this.tertiaryTextView = tertiaryTextView;
    }
    public abstract void setViewModel(@Nullable GoodCommentVM model);

}
