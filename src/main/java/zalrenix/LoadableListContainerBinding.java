/*
 * Hosts an included loadable recycler view layout inside a frame and passes this binding's
 * BaseEmptyStateViewModel down to it. Bit 0x2 marks a new view model, 0x4 a full invalidation and
 * 0x1 a change reported through local slot 0. executeBindings hands the view model to the child
 * only on 0x2 or 0x4, then runs the child's pending bindings in the same pass. Invalidation,
 * pending-binding checks and the lifecycle owner are all forwarded to the child.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class LoadableListContainerBinding extends ContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mContainer;

    static {
        sIncludes.setIncludes(0, new String[]{"radio_common_loadable_recycler_view"}, new int[]{1},
                new int[]{R.layout.radio_common_loadable_recycler_view});
        sViewsWithIds = null;
    }

    public LoadableListContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadableListContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding at index 1 goes to the superclass, which registers it as a
        // contained binding.
        super(bindingComponent, root, 1
            , (LoadableRecyclerViewBinding) bindings[1]
            );
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind here also refreshes every view of the
        // included layout.
        loadableRecyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's executeBindings
        // is what flushes it.
        if (loadableRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 36 is accepted; other ids return false and leave the view model
            // unchanged.
            if (36 == variableId) {
                setViewModel((BaseEmptyStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseEmptyStateViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        this.loadableRecyclerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadableRecyclerView((LoadableRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadableRecyclerView(LoadableRecyclerViewBinding loadableRecyclerView, int fieldId) {
        // Only property id 0 marks bit 0x1, and that bit alone does not push the view model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BaseEmptyStateViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {
                // Also runs when the view model is null, which passes null on to the child.
                this.loadableRecyclerView.setViewModel(viewModel);
        }
        // Runs on every pass, even when no bits are set here, so the child's own changes are
        // applied whenever this binding rebinds.
        executeBindingsOn(loadableRecyclerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
