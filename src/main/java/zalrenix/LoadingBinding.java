package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

/**
 * Base for layouts with a FrameLoading driven by a RecentShowsFragment. The subclass implements
 * setViewModel and tracks the pending bindings.
 */
public abstract class LoadingBinding extends ViewDataBinding {

	@NonNull
	public final FrameLoading loading;
	@Bindable
	protected RecentShowsFragment viewModel;

	protected LoadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, FrameLoading loading
	) {
		super(bindingComponent, root, localFieldCount);
		this.loading = loading;
	}

	public abstract void setViewModel(@Nullable RecentShowsFragment viewModel);

}
