/*
 * Abstract data-binding holder for a notice row: it keeps typed references to a root
 * RelativeLayout and three TextViews, plus a bindable MultiButtonViewModel item that a concrete
 * subclass applies to those views through setItem.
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

public abstract class SearchNoticeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    // variables
    @Bindable
    protected MultiButtonViewModel item;

    /**
     * Hands the binding component, root view and count of observed fields to ViewDataBinding, then
     * stores the four view references, which stay fixed for the binding's lifetime.
     */
    protected SearchNoticeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, RelativeLayout rootLayout, TextView subtitleText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    /**
     * A null model is permitted, so an implementation must cope with having nothing to show.
     */
    public abstract void setItem(@Nullable MultiButtonViewModel Item);

}
