/*
 * Connects a SettingViewModel to a layout holding a FrameLoading indicator and a RecyclerView.
 * setViewModel and the two observable callbacks each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock and rereads only the view-model
 * parts whose masks match. It re-registers the observables it read, so later changes come back
 * through onFieldChange, and then writes the loading state, the adapter and the list visibility.
 * The bits are 0x1 count, 0x2 loading, 0x4 view model and 0x8 full invalidate.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.FrameLoading;

public class FrameLoadingListBinding extends FrameLoadingRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRoot;

    public FrameLoadingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills the three slots from the layout itself; slot 1 must be
        // the indicator and slot 2 the list, as the casts in the private constructor require.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameLoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 for the count observable and slot 1 for the loading
        // observable, matching the ids given to updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (FrameLoading) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Resets the tags that mapBindings read, so these views carry no binding tags afterwards.
        this.loading.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies inside every mask that executeBindings tests (0xe, 0xc, 0xd), so a full
                // invalidate rewrites all three view properties.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 is the only variable accepted; any other id returns false, so the caller can tell
        // the value was not taken.
        if (24 == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in masks 0xe, 0xc and 0xd, so a new view model refreshes the indicator,
            // the adapter and the visibility together.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 24 that setVariable accepts, so observers of this bindable property are
        // told of the new model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the count observable and 1
        // for the loading observable. Returning true marks the change as relevant, so a rebind
        // follows.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelCount((ObservableInt) object, fieldId);
        case 1 :
            return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelLoading, int fieldId) {
        // Only field id 0, a change to the whole observable value, marks the visibility dirty;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views below
        // are being written sets fresh bits and causes another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;
        SettingViewModel viewModel = mViewModel;
        ListAdapter2 viewModelPresenter = null;
        ObservableInt viewModelCount = null;
        int viewModelCountGet = 0;

        // 0xf covers all four bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, if only the loading observable fired, dirtyFlags is 0x2. Then 0x2 & 0xe
            // is nonzero and this block runs, while 0x2 & 0xc and 0x2 & 0xd are zero, so the
            // adapter and the visibility are left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registering even a null value moves slot 1 off any previous view model's
                // observable, so stale loading changes stop reaching this binding.
                updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.presenter
                        viewModelPresenter = viewModel.getPresenter();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.visibility;
                    }
                    // Slot 0 is re-registered the same way; with a null view model,
                    // viewModelCountGet stays 0 and that value goes to setVisibility.
                    updateRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // With a null view model, the indicator receives false.
            FrameLoadingBindings.bindShowLoading(this.loading, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model installs a null adapter, which detaches the previous one.
            this.list.setAdapter(viewModelPresenter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // the count field holds the list's visibility value
            this.list.setVisibility(viewModelCountGet);
        }
    }
}
