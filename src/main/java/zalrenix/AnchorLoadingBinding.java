/*
 * Binds an anchor-category tab screen to AnchorCategoryTabViewModel, and uses only the model's
 * loading flag, which drives the FrameLoading indicator. Pending work is a bit set in mDirtyFlags:
 * 0x1 means the loading observable fired, 0x2 means a new model was set, and 0x4 means a full
 * refresh. setViewModel and the observable callback set bits and request a rebind. executeBindings
 * later takes the bits, re-registers the observable and pushes its value to the loading view.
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

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public class AnchorLoadingBinding extends AnchorTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings fills: the tab strip lands at 2 and the
        // pager at 3, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.anchor_main_tabs, 2);
        sViewsWithIds.put(R.id.anchor_tab_viewPager, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    public AnchorLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AnchorLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TabLayout) bindings[2]
                , (SafeViewPager) bindings[3]
                , (FrameLoading) bindings[1]
        );
        this.loadingView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; no pending work is lost because every mask in
            // executeBindings includes 0x4.
            mDirtyFlags = 0x4L;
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
        // 24 is the id of the viewModel variable; any other id returns false so the caller knows
        // the value was not used.
        if (24 == variableId) {
            setViewModel((AnchorCategoryTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnchorCategoryTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty; other ids return
        // false and cause no rebind.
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
            // Taking and clearing the bits under the lock means a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewModelLoadingGet = false;
        AnchorCategoryTabViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.loading;
            }
            // Moves the slot-0 listener to the current loading observable; with a null model or
            // field, nothing stays registered.
            updateRegistration(0, viewModelLoading);


            if (viewModelLoading != null) {
                // read viewModel.loading.get()
                viewModelViewModelLoadingGet = viewModelLoading.get();
            }
        }
        // Example: setting a model whose loading is true after the first bind gives dirty 0x2,
        // reads true and calls bindShowLoading with true; a null model passes false.
        if ((dirtyFlags & 0x7L) != 0) {
            FrameLoadingBindings.bindShowLoading(this.loadingView, viewModelViewModelLoadingGet);
        }
    }
}
