/*
 * Binds a MineBoughtViewModel to a frame that wraps a FrameLoading view and an included
 * pull-to-refresh list layout. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, reads the model, pushes
 * the loading flag to loadingView and the refresh controller to the included ListLayoutBinding.
 * The included binding is invalidated, given the lifecycle owner and executed together with this
 * one, so both update in the same pass.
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
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class PullToRefreshLoadingBinding extends FrameLoadingBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Three mapped slots: 0 is the root FrameLayout, 1 the FrameLoading, and 2 the included
        // list layout, which setIncludes places at index 2 under root index 0.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"radio_pull_to_refresh_listview_layout",},
                new int[]{2,}, new int[]{R.layout.radio_pull_to_refresh_listview_layout});
        viewIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameContainer;
    @Nullable
    private final ListLayoutBinding listInclude;

    public PullToRefreshLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the three views or bindings at the indexes declared
        // in includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private PullToRefreshLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked: local field 0, which executeBindings registers on the
        // view model's isLoading flag.
        super(bindingComponent, root, 1, (FrameLoading) bindings[1]);
        this.loadingView.setTag(null);
        this.listInclude = (ListLayoutBinding) bindings[2];
        setContainedBinding(this.listInclude);


        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        setRootTag(root);
        // listInclude must already be assigned because invalidateAll dereferences it; marking
        // everything dirty makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means rebind everything; it lies inside both the 0x7 and 0x6 masks checked
            // in executeBindings.
            mDirtyFlags = 4L;
        }
        listInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list also counts, so a caller flushing bindings waits for
        // both layouts.
        if (listInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it was not handled.
        if (24 == variableId) {
            setViewModel((MineBoughtViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineBoughtViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model, which makes the next pass re-read both isLoading and
            // the refresh controller.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included list so both bindings observe lifecycle-aware
        // data under one lifecycle.
        listInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean ViewModelloading, int fieldId) {
        // fieldId 0 means the whole ObservableBoolean changed, which is what its set() reports;
        // other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set by another thread after this point
            // triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        ListViewModel viewModelRefreshController = null;
        MineBoughtViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.isLoading;
            }
            // Re-points the listener on local field 0 at the current isLoading; passing null drops
            // the old listener, for example after the model is cleared.
            updateRegistration(0, viewModelLoading);


            if (viewModelLoading != null) {
                // read viewModel.loading.get()
                viewModelLoadingGet = viewModelLoading.get();
            }
            // The refresh controller is re-read only for bits 0x2 or 0x4; a loading change alone
            // (flags 0x1, and 0x1 & 0x6 is 0) leaves the list's model untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshController
                    viewModelRefreshController = viewModel.getRefreshController();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model or a null isLoading, false is bound.
            FrameLoadingBindings.bindShowLoading(this.loadingView, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.listInclude.setViewModel(viewModelRefreshController);
        }
        // Runs the included list's pending bindings now so it updates in the same pass as this
        // layout.
        executeBindingsOn(listInclude);
    }

}
