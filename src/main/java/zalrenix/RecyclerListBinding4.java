/*
 * Binds a RecyclerView root to a MineDownloadEmptyViewModel, taking its adapter and a layout
 * manager from the view model. No fields are observed, so only setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2) trigger a pass. Each pass applies the adapter and layout manager
 * together.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding4 extends RecyclerBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    @NonNull
    private final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;
    public RecyclerListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private RecyclerListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, changes inside the view model do not reach the list unless
        // setViewModel or invalidateAll is called again.
        super(bindingComponent, root, 0
        );
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((MineDownloadEmptyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineDownloadEmptyViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        RecyclerView.Adapter viewModelGetAdapter = null;
        RecyclerView.LayoutManager setLayoutManagerViewModelCreateLayoutManager = null;
        MineDownloadEmptyViewModel viewModel = this.viewModel;
        // createLayoutManager is called on every pass, so each rebind gives the RecyclerView a
        // fresh layout manager. A null view model sets both the layout manager and the adapter to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            viewModelGetAdapter = (viewModel != null) ? viewModel.getAdapter() : null;
            setLayoutManagerViewModelCreateLayoutManager = (viewModel != null) ? viewModel.createLayoutManager() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Within the pass, the layout manager is set before the adapter.
            this.recyclerView.setLayoutManager(setLayoutManagerViewModelCreateLayoutManager);
            this.recyclerView.setAdapter(viewModelGetAdapter);
        }
    }
}
