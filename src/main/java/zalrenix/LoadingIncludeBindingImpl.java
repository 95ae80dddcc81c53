/*
 * Binds a RecentShowsFragment to a layout with a FrameLoading and an included pull-to-refresh list
 * layout, whose own ListLayoutBinding receives the fragment's listView. The fragment's loading
 * ObservableBoolean is the only observable, held in slot 0, and it drives the FrameLoading.
 * Invalidation, pending-binding checks, the lifecycle owner and binding passes are forwarded to
 * the included binding, so both rebind as one unit.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class LoadingIncludeBindingImpl extends LoadingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Root view index 0 includes radio_pull_to_refresh_listview_layout, and that layout's
		// binding is placed at bindings[2].
		sIncludes.setIncludes(0
			, new String[] {"radio_pull_to_refresh_listview_layout"}
			, new int[] {2}
			, new int[] {R.layout.radio_pull_to_refresh_listview_layout});
		sViewsWithIds = null;
	};
	
	@NonNull
	private final RelativeLayout root;
	@Nullable
	private final ListLayoutBinding listLayout;

	// Bits of pending bindings; all set until the first invalidateAll()
	private long mDirtyFlags = -1L;

	public LoadingIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private LoadingIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (FrameLoading) bindings[1]
		);
		this.loading.setTag(null);
		this.listLayout = (ListLayoutBinding) bindings[2];
		setContainedBinding(this.listLayout);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		// The included binding is invalidated too, so a full refresh also rewrites the list
		// layout.
		this.listLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding also counts as pending here.
		if (this.listLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (24 == variableId) {
			setViewModel((RecentShowsFragment) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable RecentShowsFragment viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x2 marks a new view model; 0x1 is the loading field and 0x4 is a full refresh.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.listLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelLoading(ObservableBoolean viewModel, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableBoolean viewModelLoading = null;
		boolean viewModelLoadingGet = false;
		RecentShowsFragment viewModel = this.viewModel;
		zalrenix.ListViewModel viewModelListView = null;

		if ((dirtyFlags & 0x7L) != 0) {


			// listView is a plain field rather than an observable, so it is reread only on a new
			// view model or a full refresh (0x6), not when loading changes.
			if ((dirtyFlags & 0x6L) != 0) {

				if (viewModel != null) {
					// read viewModel.listView
					viewModelListView = viewModel.listView;
				}
			}
			if ((dirtyFlags & 0x7L) != 0) {

					if (viewModel != null) {
						// read viewModel.loading
						viewModelLoading = viewModel.loading;
					}
					updateRegistration(0, viewModelLoading);


					if (viewModelLoading != null) {
						// read viewModel.loading.get()
						viewModelLoadingGet = viewModelLoading.get();
					}
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// With no view model or no loading observable, false is passed.
			FrameLoadingBindings.bindShowLoading(this.loading, viewModelLoadingGet);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			this.listLayout.setViewModel(viewModelListView);
		}
		// Runs after setViewModel so the included binding sees the new list model within the same
		// pass; it also flushes anything pending in the child even when this binding had nothing
		// to do.
		executeBindingsOn(this.listLayout);
	}
}
