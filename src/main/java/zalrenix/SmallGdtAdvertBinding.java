/*
 * Binds a NativeAdVM to a layout whose root is a SmallGdtAdvertView. The view model's visible
 * observable sets the view's visibility, its ad-data observable is passed to
 * SmallAdvertBindingAdapters.bindAdData, and a close-button listener that forwards to the view
 * model is installed through bindCloseBtnClickListener. setViewModel keeps the model in the
 * inherited data field, and it and the two observable callbacks each set a bit in mDirtyFlags and
 * request a rebind. executeBindings clears the bits under the lock and updates only what their
 * masks cover. The bits are 1 visible, 2 data, 4 view model and 8 full invalidate.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.qq.e.tg.nativ.NativeUnifiedADData;
import com.tencent.radio.player.widget.SmallGdtAdvertView;

public class SmallGdtAdvertBinding extends ViewModelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private AdClickListener mClickListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final SmallGdtAdvertView mAdView;

    public SmallGdtAdvertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one slot, because the root itself is the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SmallGdtAdvertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields cover the visible observable (slot 0) and the ad-data observable (slot
        // 1).
        super(bindingComponent, root, 2);
        mAdView = (SmallGdtAdvertView) bindings[0];
        mAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 falls inside every mask that executeBindings tests (0xd, 0xe, 0xc), so visibility,
            // ad data and the close listener are all reapplied.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction on, since the field starts at -1 and only
            // executeBindings resets it to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((NativeAdVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NativeAdVM ViewModel) {
        // Stored in the inherited data field, which executeBindings reads back as the view model.
        this.data = ViewModel;
        synchronized (this) {
            // Bit 4 is in all three masks, so a new view model rebinds everything.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateRegistration in executeBindings.
        switch (localFieldId) {
        case 0 :
            return onChangeVisible((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeData((ObservableField<NativeUnifiedADData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Only a whole-value change (field id 0) marks the visibility dirty; onChangeData applies
        // the same rule to bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(ObservableField<NativeUnifiedADData> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means bits set while the views are being
        // written trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelVisible = null;
        NativeUnifiedADData viewModelDataGet1 = null;
        NativeAdVM viewModel = data;
        ObservableField<NativeUnifiedADData> viewModelData = null;
        AdClickListener viewModelVMOnCloseClickAndroidViewViewAndroidViewOnClickListenerNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // For example, if only the ad data changed, dirtyFlags is 2. Then 2 & 0xd is 0 and
            // visibility is untouched, 2 & 0xe is nonzero so the data is reread and rebound, and 2
            // & 0xc is 0 so the listener stays.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                // Registering the current value, null included, replaces the observable previously
                // held in slot 0.
                updateRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = viewModelVisible.get();
                }
                // This runs even without a view model, so the view then gets
                // BindingUtils.toVisibility(false).
                viewModelVisibleViewVISIBLEViewGONE = BindingUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getAdData();
                }
                // Slot 1 is re-registered the same way for the ad data, so later data changes
                // trigger a rebind.
                updateRegistration(1, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet1 = viewModelData.get();
                }
            }

            // With no view model, the listener variable stays null, and that null is what
            // bindCloseBtnClickListener receives.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // the listener is created once and reused for each new view model
                viewModelVMOnCloseClickAndroidViewViewAndroidViewOnClickListenerNull = this.mClickListener;
                viewModelVMOnCloseClickAndroidViewViewAndroidViewOnClickListenerNull = ((viewModelVMOnCloseClickAndroidViewViewAndroidViewOnClickListenerNull) != (null)) ? (viewModelVMOnCloseClickAndroidViewViewAndroidViewOnClickListenerNull) : (this.mClickListener = new AdClickListener());
                viewModelVMOnCloseClickAndroidViewViewAndroidViewOnClickListenerNull = viewModelVMOnCloseClickAndroidViewViewAndroidViewOnClickListenerNull.setViewModel(viewModel);
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.mAdView.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null view model or an empty field passes null ad data to the adapter.
            SmallAdvertBindingAdapters.bindAdData(this.mAdView, viewModelDataGet1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            SmallAdvertBindingAdapters.bindCloseBtnClickListener(this.mAdView, (viewModelVMOnCloseClickAndroidViewViewAndroidViewOnClickListenerNull));
        }
    }

    /**
     * Static, so it keeps no reference to the binding; clicks go to the view model from its latest
     * setViewModel.
     */
    public static class AdClickListener implements android.view.View.OnClickListener{
        private NativeAdVM mViewModel;
        public AdClickListener setViewModel(NativeAdVM value) {
            this.mViewModel = value;
            // A null view model yields null, so no listener object is handed out for it.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onCloseClick(arg0);
        }
    }
}
