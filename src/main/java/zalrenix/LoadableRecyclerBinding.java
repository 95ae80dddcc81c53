/*
 * Binds a FrameLayout root that includes the loadable recycler layout, and hands its
 * RecyclerViewModel down to the included FrameLoadingBinding. Invalidation, pending-binding checks
 * and the lifecycle owner are all forwarded to that child. Each executeBindings pass ends by
 * running the child's bindings, so the child catches up in the same pass as the parent.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class LoadableRecyclerBinding extends LoadableBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots, the root at 0 and the include at 1. The include in layout 0 is
        // resolved from the named layout during mapping.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[] {"radio_common_loadable_recycler_view"}, new int[] {1}, new int[] {R.layout.radio_common_loadable_recycler_view});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bits: 0x1 child binding changed, 0x2 model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    private LoadableRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: registration 0 is the child binding, handled by onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLoadingBinding) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public LoadableRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also redraws the included layout.
        mRecyclerBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the
        // child's bindings.
        if (mRecyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is this layout's id for viewModel; other ids return false.
        if (36 == variableId) {
            setViewModel((RecyclerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecyclerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        mRecyclerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerBinding((FrameLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerBinding(FrameLoadingBinding RecyclerBinding, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        RecyclerViewModel viewModel = mViewModel;

        // Only 0x2 or 0x4 pass the model down. A child change alone (0x1) skips this step and only
        // runs the child's pending bindings below.
        if ((dirtyFlags & 0x6L) != 0) {

            mRecyclerBinding.setViewModel(viewModel);
        }
        // Runs on every pass, after the model is handed down, so the child applies a new model in
        // this same pass.
        executeBindingsOn(mRecyclerBinding);
    }
}
