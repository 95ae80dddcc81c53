package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * Base for a list layout with pull-to-refresh and a loading frame. Fields are set once in the
 * constructor, and setModel is left to the subclass.
 */
public abstract class MineShowListBinding extends ViewDataBinding {

	@NonNull
	public final FrameLoading loading;
	@NonNull
	public final RadioPullToRefreshListView listView;
	@Bindable
	protected MineShowListViewModel model;

	protected MineShowListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, FrameLoading loading
		, RadioPullToRefreshListView listView
	) {
		super(bindingComponent, root, localFieldCount);
		this.loading = loading;
		this.listView = listView;
	}

	public abstract void setModel(@Nullable MineShowListViewModel model);

}
