/*
 * Abstract data binding that exposes a pull-to-refresh recycler view and a bindable
 * MineCouponListViewModel named refreshData. Concrete subclasses map the views, pass the list view
 * up through the constructor and implement setRefreshData.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
	@NonNull
	public final RadioPullToRefreshRecycleView listView;
	@Bindable
	protected MineCouponListViewModel refreshData;

	protected AbstractRefreshListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, RadioPullToRefreshRecycleView listView
	) {
		super(bindingComponent, root, localFieldCount);
		this.listView = listView;
	}

	/**
	 * Null is allowed; how it is handled is up to the subclass.
	 */
	public abstract void setRefreshData(@Nullable MineCouponListViewModel refreshData);
}
