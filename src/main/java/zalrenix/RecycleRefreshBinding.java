/*
 * Abstract binding base that exposes the RadioPullToRefreshRecycleView and FrameLoading of its
 * layout and holds a bindable MineActivityCenterViewModel; a subclass implements setModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public abstract class RecycleRefreshBinding extends ViewDataBinding {

	@NonNull
	public final RadioPullToRefreshRecycleView recyclerView;
	@NonNull
	public final FrameLoading loading;
	@Bindable
	protected MineActivityCenterViewModel model;

	/**
	 * localFieldCount is forwarded as the number of observable slots the subclass may register;
	 * the two views are kept as final fields.
	 */
	protected RecycleRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, RadioPullToRefreshRecycleView recyclerView
		, FrameLoading loading
	) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.loading = loading;
	}

	public abstract void setModel(@Nullable MineActivityCenterViewModel model);

}
