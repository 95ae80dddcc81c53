/*
 * Declares the abstract binding for the bulk-selection layout. It holds the checkbox, title text,
 * expandable list, header layout and loading indicator that a concrete subclass locates. It also
 * holds the BuyBulkViewModel that the subclass reads when it pushes state into those views.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class BulkSelectorBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ExpandableListView listView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLoading loadingView;
    // variables
    @Bindable
    protected BuyBulkViewModel mViewModel;


    /**
     * The views arrive already resolved; localFieldCount sizes the table of observables that the
     * subclass can register.
     */
    protected BulkSelectorBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , TextView titleText
        , ExpandableListView listView
        , ConstraintLayout rootLayout
        , FrameLoading loadingView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
    }
    /**
     * A concrete binding stores the model in mViewModel and decides how it reaches the views; an
     * enclosing binding uses this to hand over a new model or null.
     */
    public abstract void setViewModel(@Nullable BuyBulkViewModel viewModel);

}
