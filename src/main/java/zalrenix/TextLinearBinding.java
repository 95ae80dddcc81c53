/*
 * Abstract binding base holding a LinearLayout root, a title TextView and a bindable
 * GiftQuantityLabelViewModel. TextItemBinding3 maps the two views, passes them in with its
 * observer-slot count, and fills mViewModel through its setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextLinearBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView titleView;

    // variables
    @Bindable
    protected GiftQuantityLabelViewModel mViewModel;

    protected TextLinearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                LinearLayout layoutRoot, TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
    }
}
