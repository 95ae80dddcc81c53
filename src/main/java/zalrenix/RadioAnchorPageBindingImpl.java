/*
 * Binds the anchor page layout to a RadioAnchorPageViewModel with four dirty bits. 0x1 is the
 * data-loaded observable, 0x2 the loading-state observable, 0x4 a new view model and 0x8 a full
 * invalidate. executeBindings uses them to show or hide the coordinator layout, drive the loading
 * view, and hand the header view model to the binding inflated from the header stub. Each pass
 * ends by running that child binding's pending work, so the header updates within the same pass as
 * the page.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;

public class RadioAnchorPageBindingImpl extends RadioAnchorPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sIncludesViewsMap = new SparseIntArray();
    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Slots 3 to 5 are found by id; slots 0 to 2 come by binding tag, and slot 0 is kept as
        // rootLayout.
        sIncludesViewsMap.put(R.id.radio_anchor_profile_header_stub, 3);
        sIncludesViewsMap.put(R.id.main_tabs, 4);
        sIncludesViewsMap.put(R.id.tab_viewPager, 5);
    }

    public RadioAnchorPageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includedLayouts, sIncludesViewsMap));
    }

    private RadioAnchorPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 2 is the number of observable slots, one for each onFieldChange case. The stub in slot 3
        // is wrapped in a ViewStubProxy before reaching the super constructor.
        super(dataBindingComponent, view, 2
                , (RadioCoordinatorLayout) bindings[2]
                , (FrameLoading) bindings[1]
                , (TabLayout) bindings[4]
                , new ViewStubProxy((ViewStub) bindings[3])
                , (SafeViewPager) bindings[5]
        );
        this.coordinatorLayout.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the proxy link the binding it creates on inflation back to this one.
        this.headerStub.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (0xd, 0xe, 0xc) contains 0x8, so this single bit
            // reruns all three blocks.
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
        if (24 == variableId) {
            setViewModel((RadioAnchorPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RadioAnchorPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in the same three masks, so a new model re-reads both observables and the
            // header view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableBoolean from getDataLoaded and slot 1 the one from
        // getLoadingState, matching the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Like onChangeVisible, it accepts only fieldId 0, which an ObservableBoolean reports on set,
     * and returns true so a rebind follows.
     */
    private boolean onChangeExpanded(ObservableBoolean expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean visible, int fieldId) {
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
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so a change arriving mid-pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelExpanded = null;
        int viewModelExpandedViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelVisible = false;
        boolean viewModelExpandedGet = false;
        ObservableBoolean viewModelVisibleObservableBoolean = null;
        AnchorProfileHeaderViewModel viewModelHeaderViewModel = null;
        RadioAnchorPageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xf) != 0) {

            // 0xd is 0x8 | 0x4 | 0x1. With a null view model the observable stays null,
            // updateRegistration(0, null) drops any earlier listener, and the coordinator becomes
            // View.INVISIBLE.
            if ((dirtyFlags & 0xd) != 0) {

                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpanded = viewModel.getDataLoaded();
                }
                updateRegistration(0, viewModelExpanded);

                if (viewModelExpanded != null) {
                    // read viewModel.expanded.get()
                    viewModelExpandedGet = viewModelExpanded.get();
                }
                if ((dirtyFlags & 0xd) != 0) {
                    if (viewModelExpandedGet) {
                        dirtyFlags |= 0x20;
                    } else {
                        dirtyFlags |= 0x10;
                    }
                }

                // read viewModel.expanded ? View.VISIBLE : View.INVISIBLE
                viewModelExpandedViewVISIBLEViewINVISIBLE = viewModelExpandedGet ? View.VISIBLE : View.INVISIBLE;
            }
            // 0xc leaves out both observable bits, so the header view model is re-read only on a
            // new page model or a full invalidate, not when dataLoaded or loadingState changes.
            if ((dirtyFlags & 0xc) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeaderViewModel()
                    viewModelHeaderViewModel = viewModel.getHeaderViewModel();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2; a missing model or observable leaves the loading flag false.
            if ((dirtyFlags & 0xe) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisibleObservableBoolean = viewModel.getLoadingState();
                }
                updateRegistration(1, viewModelVisibleObservableBoolean);

                if (viewModelVisibleObservableBoolean != null) {
                    // read viewModel.visible.get()
                    viewModelVisible = viewModelVisibleObservableBoolean.get();
                }
            }
        }
        if ((dirtyFlags & 0xd) != 0) {
            this.coordinatorLayout.setVisibility(viewModelExpandedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xe) != 0) {
            FrameLoadingBindings.bindShowLoading(this.loadingView, viewModelVisible);
        }
        if ((dirtyFlags & 0xc) != 0) {
            // The header model is pushed only if the stub has already inflated. If it inflates
            // later, nothing here sends the model again until the next setViewModel or
            // invalidateAll sets 0x4 or 0x8.
            if (this.headerStub.isInflated()) this.headerStub.getBinding().setVariable(24, viewModelHeaderViewModel);
        }
        // Runs on every pass, whatever the bits, so the header binding's pending work is executed
        // now. getBinding is null before inflation or when the stub's layout has no binding.
        if (this.headerStub.getBinding() != null) {
            executeBindingsOn(headerStub.getBinding());
        }
    }
}
