/*
 * Binds a BaseEmptyStateViewModel to a frame holding a list, a loading view and a container. It
 * switches which of them is visible from the model's integer state and feeds the list its adapter
 * and layout manager. Changes are recorded as bits in mDirtyFlags: 0x1 for the adapter, 0x2 for
 * the state, 0x4 for the layout manager, 0x8 for a new model and 0x10 for a full refresh.
 * executeBindings snapshots these bits under the lock, reads and re-registers the observables,
 * then updates only the views whose masks match.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingListBinding extends FrameLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to the full-refresh
     * bit 0x10.
     */
    private long mDirtyFlags = -1l;
    @NonNull
    private final FrameLayout rootView;

    public LoadingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Four slots, indices 0 to 3, with no included layouts and no views located through an id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Three observed fields, matching cases 0 to 2 of onFieldChange; slots 3, 2 and 1 become
        // container, loadingView and recyclerView.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[3]
                , (com.tencent.radio.common.widget.FrameLoading) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.container.setTag(null);
        this.loadingView.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough, because every mask checked in executeBindings includes
                // it.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
            // Id 24 matches the id passed to notifyPropertyChanged in setViewModel. Other ids
            // return false, and their value is ignored.
            if (24 == variableId) {
                setViewModel((BaseEmptyStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseEmptyStateViewModel ViewModel) {
        // Bit 0x8 appears in every view mask, so a new model refreshes the adapter, the state and
        // the layout manager together.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId )
    {
        // The ids match the updateRegistration calls: 0 is the adapter, 1 the state and 2 the
        // layout manager. A true result asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapter((androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter>) object, fieldId);
            case 1 :
                return onChangeState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.LayoutManager>) object, fieldId);
        }
        return false;
    }
    /**
     * A change of the whole value arrives with field id 0, and each handler here sets the bit 1 <<
     * localFieldId.
     */
    private boolean onChangeAdapter(androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableInt observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutManager(androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.LayoutManager> observableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        // Snapshots and clears the flags under the lock, so a notification during the pass
        // triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateLoading = 0;
        int viewModelStateError = 0;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter> viewModelAdapter = null;
        int viewModelStateReady = 0;
        boolean boolViewModelStateLoading = false;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.LayoutManager> viewModelLayoutManager = null;
        int viewModelState = 0;
        androidx.databinding.ObservableInt viewModelState1 = null;
        androidx.recyclerview.widget.RecyclerView.Adapter viewModelAdapterGet = null;
        boolean boolViewModelStateError = false;
        boolean boolViewModelStateReady = false;
        BaseEmptyStateViewModel viewModel = this.viewModel;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManagerGet = null;

        if ((dirtyFlags & 0x1fl) != 0) {

            // With a null model or a null observable, the list receives a null adapter.
            if ((dirtyFlags & 0x19l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                    updateRegistration(0, viewModelAdapter);
                if (viewModelAdapter != null) {
                    // read viewModel.adapter.get()
                    viewModelAdapterGet = viewModelAdapter.get();
                }
            }
            // A null model or observable leaves the state at 0, which counts as ready and shows
            // the list.
            if ((dirtyFlags & 0x1al) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState1 = viewModel.getState();
                    }
                    updateRegistration(1, viewModelState1);
                if (viewModelState1 != null) {
                    // read viewModel.state.get()
                    viewModelState = viewModelState1.get();
                }
            // state 1 shows the loading view, 2 the container and 0 the list
            boolViewModelStateLoading = (viewModelState) == (1);
            boolViewModelStateError = (viewModelState) == (2);
            boolViewModelStateReady = (viewModelState) == (0);
            if((dirtyFlags & 0x1al) != 0) {
                if(boolViewModelStateLoading) {
                        dirtyFlags |= 0x100l;
                }
                else {
                        dirtyFlags |= 0x80l;
                }
            }
            if((dirtyFlags & 0x1al) != 0) {
                if(boolViewModelStateError) {
                        dirtyFlags |= 0x40l;
                }
                else {
                        dirtyFlags |= 0x20l;
                }
            }
            if((dirtyFlags & 0x1al) != 0) {
                if(boolViewModelStateReady) {
                        dirtyFlags |= 0x400l;
                }
                else {
                        dirtyFlags |= 0x200l;
                }
            }
                // Example: state 2 makes only the container VISIBLE and the other two views
                // INVISIBLE. Any value other than 0, 1 or 2 leaves all three INVISIBLE, and
                // INVISIBLE views keep their layout space.
                viewModelStateLoading = boolViewModelStateLoading ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                viewModelStateError = boolViewModelStateError ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                viewModelStateReady = boolViewModelStateReady ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1cl) != 0) {
                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
                    updateRegistration(2, viewModelLayoutManager);
                if (viewModelLayoutManager != null) {
                    // read viewModel.layoutManager.get()
                    viewModelLayoutManagerGet = viewModelLayoutManager.get();
                }
            }
        }
        // All three visibilities and the loading view's show flag come from one state read, so
        // they are always written together.
        if ((dirtyFlags & 0x1al) != 0) {
            this.container.setVisibility(viewModelStateError);
            this.loadingView.setVisibility(viewModelStateLoading);
            FrameLoadingBindings.bindShowLoading(this.loadingView, boolViewModelStateLoading);
            this.recyclerView.setVisibility(viewModelStateReady);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            // Runs on an adapter change or a new model, so a swapped model replaces the list's
            // adapter even when the new value is null.
            this.recyclerView.setAdapter(viewModelAdapterGet);
        }
        if ((dirtyFlags & 0x1cl) != 0) {
            // A null layout manager from a null model or observable is passed to the list
            // unchanged.
            this.recyclerView.setLayoutManager(viewModelLayoutManagerGet);
        }
    }
}
