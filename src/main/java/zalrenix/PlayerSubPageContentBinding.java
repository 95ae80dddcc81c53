/*
 * Binds a PlayerSubPageFragmentViewModel to a sub-page layout made of a frame container, a
 * FrameLoading indicator and a RecyclerView. The comment-loading observable sets the container's
 * visibility, the loading observable drives the indicator, and the view model's adapter is
 * installed on the list. setViewModel and the two observable callbacks each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and updates only
 * the views whose masks they hit. The bits are 0x1 container visibility, 0x2 loading, 0x4 view
 * model and 0x8 full invalidate.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.player.viewmodel.PlayerSubPageFragmentViewModel;

public class PlayerSubPageContentBinding extends PlayerSubPageFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public PlayerSubPageContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the list, slot 2 the container and slot 3 the indicator,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayerSubPageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 for the comment-loading observable and slot 1 for the
        // loading observable.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[2]
            , (FrameLoading) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.frameContainer.setTag(null);
        this.loading.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies inside masks 0xd, 0xe and 0xc, so all three views are rewritten.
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
        // Id 24 routes to setViewModel; any other id is reported as not set.
        if (24 == variableId) {
            setViewModel((PlayerSubPageFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerSubPageFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 also falls in all three masks, so a new view model refreshes the container, the
            // indicator and the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 is the comment-loading observable and 1
        // the loading observable.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only a whole-value change (field id 0) marks the container dirty.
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
        // Taking and zeroing the bits under the lock lets a change that arrives during the writes
        // start a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;
        PlayerCommentAdapter viewModelAdapter = null;
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;
        PlayerSubPageFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // For example, if only the comment-loading observable fired, dirtyFlags is 0x1. Then
            // 0x1 & 0xd is nonzero and the container visibility is recomputed, while 0x1 & 0xc and
            // 0x1 & 0xe are zero, so the adapter and the indicator are untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // The container's visibility follows getCommentLoading, which is read into the
                    // variable named for visibility.
                    viewModelVisible = viewModel.getCommentLoading();
                }
                // Registering the current value, null included, drops the previous view model's
                // observable from slot 0.
                updateRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = viewModelVisible.get();
                }
                // With no view model, the flag stays false and BindingUtils.toVisibility(false) is
                // applied.
                viewModelVisibleViewVISIBLEViewGONE = BindingUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet);
            }

            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Slot 1 is re-registered in the same way for the loading observable, so the
                    // indicator follows later changes.
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.frameContainer.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model, the indicator receives false.
            FrameLoadingBindings.bindShowLoading(this.loading, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model installs a null adapter on the list.
            this.recyclerView.setAdapter(viewModelAdapter);
        }
    }
}
