/*
 * Declares the binding base for a list screen. A title TextView and a
 * RadioPullToRefreshRecycleView arrive through the constructor and are kept as final fields, and
 * the AsmrPlayClickViewModel sits in the @Bindable item field that subclasses fill in setItem.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public abstract class RadioListBinding extends ViewDataBinding {
    @Bindable
    protected AsmrPlayClickViewModel item;

    protected RadioListBinding(DataBindingComponent localBindingComponent, View rootView, int localFieldCount,
            TextView titleView, RadioPullToRefreshRecycleView recyclerView) {
        super(localBindingComponent, rootView, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable AsmrPlayClickViewModel item);

    @NonNull
    public final TextView titleView;
    @NonNull
    public final RadioPullToRefreshRecycleView recyclerView;
}
