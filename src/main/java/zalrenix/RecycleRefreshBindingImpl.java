/*
 * Binds a MineActivityCenterViewModel to a FrameLayout that holds a pull-to-refresh recycler view
 * and a FrameLoading. The model's showEmptyState ObservableBoolean, in slot 0, is the only
 * observed value, and it is fed to the FrameLoading through bindShowLoading. The recycler's mode
 * is a constant set on a full refresh. Setters and change callbacks only set dirty bits, and
 * executeBindings applies them.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RecycleRefreshBindingImpl extends RecycleRefreshBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final FrameLayout root;

	// Bits of pending bindings; all set until the first invalidateAll()
	private long mDirtyFlags = -1L;

	public RecycleRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private RecycleRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable slot; bindings[0] is the root, [1] the recycler view and [2] the
		// FrameLoading, as found by mapBindings.
		super(bindingComponent, root, 1
				, (RadioPullToRefreshRecycleView) bindings[1]
				, (FrameLoading) bindings[2]
		);
		this.recyclerView.setTag(null);
		this.loading.setTag(null);
		this.root = (FrameLayout) bindings[0];
		this.root.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-refresh bit, 0x2 a new model and 0x1 a showEmptyState change.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (24 == variableId) {
			setModel((MineActivityCenterViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable MineActivityCenterViewModel model) {
		this.model = model;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeModelShowEmptyState((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelShowEmptyState(ObservableBoolean model, int fieldId) {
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
		ObservableBoolean modelShowEmptyState = null;
		boolean modelShowEmptyStateGet = false;
		RadioPullToRefreshRecycleView.Mode recyclerViewModelMode1 = null;
		MineActivityCenterViewModel model = this.model;

		if ((dirtyFlags & 0x7L) != 0) {


			if ((dirtyFlags & 0x7L) != 0) {

					if (model != null) {
						// read model.showEmptyState
						modelShowEmptyState = model.getShowEmptyState();
					}
					// Re-registering slot 0 follows the current model's observable; with no model
					// the slot is unregistered and false is used.
					updateRegistration(0, modelShowEmptyState);


					if (modelShowEmptyState != null) {
						// read model.showEmptyState.get()
						modelShowEmptyStateGet = modelShowEmptyState.get();
					}
			}
			// The mode is set only when 0x4 is present, which happens after invalidateAll, as in
			// the constructor; replacing the model leaves the mode as it is.
			if ((dirtyFlags & 0x4L) != 0) {

					// read RadioPullToRefreshRecycleView.Mode.PULL_DOWN_TO_REFRESH
					recyclerViewModelMode1 = RadioPullToRefreshRecycleView.Mode.PULL_DOWN_TO_REFRESH;
			}
		}
		if ((dirtyFlags & 0x4L) != 0) {

			this.recyclerView.setMode(recyclerViewModelMode1);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// Example: showEmptyState.set(true) sets 0x1, so mask 0x7 matches and bindShowLoading
			// gets true, while the mode block is skipped.
			FrameLoadingBindings.bindShowLoading(this.loading, modelShowEmptyStateGet);
		}
	}
}
