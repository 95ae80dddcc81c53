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
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * Dirty bits: 0x1 hasShows, 0x2 model, 0x4 full rebind.
 */
public class MineShowListBindingImpl extends MineShowListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final FrameLayout root;

	// Bits of pending bindings; all set until the first invalidateAll()
	private long mDirtyFlags = -1L;

	public MineShowListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private MineShowListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is the loading frame, slot 1 the list view and slot 0 the root.
		super(bindingComponent, root, 1
				, (FrameLoading) bindings[2]
				, (RadioPullToRefreshListView) bindings[1]
		);
		this.loading.setTag(null);
		this.root = (FrameLayout) bindings[0];
		this.root.setTag(null);
		this.listView.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
			setModel((MineShowListViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable MineShowListViewModel model) {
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
				return onChangeModelHasShows((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelHasShows(ObservableBoolean model, int fieldId) {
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
		ObservableBoolean modelHasShows = null;
		boolean modelHasShowsGet = false;
		ShowInfoListAdapter modelListView = null;
		MineShowListViewModel model = this.model;

		if ((dirtyFlags & 0x7L) != 0) {


			if ((dirtyFlags & 0x7L) != 0) {

					if (model != null) {
						// read model.hasShows
						modelHasShows = model.hasShows;
					}
					// A null model registers null, which releases the previous hasShows
					// observable.
					updateRegistration(0, modelHasShows);


					if (modelHasShows != null) {
						// read model.hasShows.get()
						modelHasShowsGet = modelHasShows.get();
					}
			}
			// listData is not observed. A new list reaches the adapter only after setModel or
			// invalidateAll.
			if ((dirtyFlags & 0x6L) != 0) {

					if (model != null) {
						// read model.listData
						modelListView = model.getShowList();
					}
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// The loading frame follows hasShows. The value is false when the model or hasShows is
			// null.
			FrameLoadingBindings.bindShowLoading(this.loading, modelHasShowsGet);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			RadioPullToRefreshListViewBindings.bindAdapter(this.listView, modelListView);
		}
	}
}
