/*
 * Declares the views and the view model slot for a product list screen that shows a loading frame
 * over a nested-scroll list inside a relative layout. A subclass supplies the view references
 * through the constructor and implements setModel, while getModel returns whatever was last stored
 * in the protected model field, null until a model is set.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView;

public abstract class AnchorProfileProductBinding extends ViewDataBinding {
    @NonNull
    public final FrameLoading loadingView;

    @NonNull
    public final RadioNestedScrollListView productList;

    @NonNull
    public final RelativeLayout container;

    @Bindable
    protected AnchorProfileProductViewModel model;

    /**
     * The constructor only stores the three views it is given; finding them in the inflated layout
     * is left to the caller.
     */
    protected AnchorProfileProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RadioNestedScrollListView productList, FrameLoading loadingView, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.productList = productList;
        this.loadingView = loadingView;
        this.container = container;
    }

    @Nullable
    public AnchorProfileProductViewModel getModel() {
        return model;
    }

    public abstract void setModel(@Nullable AnchorProfileProductViewModel model);
}
