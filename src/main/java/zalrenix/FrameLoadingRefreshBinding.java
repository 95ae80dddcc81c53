/*
 * Binds a RefreshListViewModel to a FrameLayout that holds a refresh list and a loading view.
 * Changes are kept as bits in dirtyFlags: 0x1 when the observed selected flag fires, 0x2 when
 * setViewModel replaces the model, 0x4 on a full invalidate. Setters and field handlers only set
 * bits; executeBindings later takes and clears them under the lock and pushes only the affected
 * values into the views.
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

public class FrameLoadingRefreshBinding extends RefreshListBaseBinding
{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long dirtyFlags;
	@NonNull
	private final FrameLayout root;

	public FrameLoadingRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private FrameLoadingRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// mapBindings returns the three views as index 0 the FrameLayout, 1 the refresh list and 2
		// the loading view; one local field slot is reserved for the selected observable.
		super(bindingComponent, root, 1, (FrameLoading) bindings[2], (RadioPullToRefreshRecycleView) bindings[1]);
		this.dirtyFlags = -1L;
		this.loading.setTag(null);
		this.root = (FrameLayout) bindings[0];
		this.root.setTag(null);
		this.refreshList.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			// 0x4 is covered by every mask in executeBindings (0x7, 0x6, 0x4), so a full
			// invalidate re-applies loading state, adapter and refresh mode together.
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue)
	{
		boolean variableSet = true;
		// Only variable id 24, the view model, is accepted; any other id returns false and changes
		// nothing.
		if (24 == variableId) {
			this.setViewModel((RefreshListViewModel) variableValue);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable RefreshListViewModel viewModel)
	{
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId)
	{
		switch (localFieldId) {
			case 0:
				return this.onChangeViewModelLoading((ObservableBoolean) observable, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelLoading(ObservableBoolean observable, int fieldId)
	{
		// Only a whole-object notification (BR._all) marks the selected bit; other field ids are
		// reported as unhandled.
		if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings()
	{
		// Bits are copied and cleared inside the lock so a change arriving during this pass sets
		// fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean selectedBoolean = false;
		RefreshListViewModel viewModel = this.viewModel;
		androidx.recyclerview.widget.RecyclerView.Adapter viewModelAdapter = null;
		androidx.databinding.ObservableBoolean selected = null;

		// The adapter is read only when 0x2 or 0x4 is set; after a selected-only change (0x1) it
		// stays null but is not applied either, because 0x6 is then clear.
		if ((dirtyFlags & 0x7L) != 0) {

				// read viewModel.adapter
				viewModelAdapter = (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) ? viewModel.adapter : null;
				// read viewModel.selected
				selected = viewModel != null ? viewModel.selected : null;
				// Registering on each pass moves the slot-0 listener to the current model's
				// selected field, or drops it when there is none.
				updateRegistration(0, selected);


			if (selected != null) {
				// read viewModel.selected.get()
				selectedBoolean = selected.get();
			}
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {
			FrameLoadingBindings.bindShowLoading(this.loading, selectedBoolean);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.refreshList.setAdapter(viewModelAdapter);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Pull-to-refresh is disabled only on a full invalidate, which happens at construction
			// and on explicit invalidateAll calls.
			this.refreshList.setMode(com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView.Mode.DISABLED);
		}
	}

}
