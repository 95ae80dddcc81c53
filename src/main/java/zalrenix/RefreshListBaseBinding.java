/*
 * Abstract binding base for refresh-list layouts: it holds the loading view and pull-to-refresh
 * list passed in by a subclass constructor, plus the bindable view model that subclasses write in
 * setViewModel and read when binding.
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

public abstract class RefreshListBaseBinding extends ViewDataBinding
{
	@NonNull
	public final FrameLoading loading;
	@NonNull
	public final RadioPullToRefreshRecycleView refreshList;
	/**
	 * Protected so the subclass setter and executeBindings use it directly.
	 */
	@Bindable
	protected RefreshListViewModel viewModel;

	protected RefreshListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLoading loading, RadioPullToRefreshRecycleView refreshList)
	{
		super(bindingComponent, root, localFieldCount);
		this.loading = loading;
		this.refreshList = refreshList;
	}

	public abstract void setViewModel(@Nullable RefreshListViewModel viewModel);

}
