/*
 * Binds the theme settings layout by asking its ThemeSettingPresenter for a SettingItemViewModel
 * and handing that item to the binding of the included setting item layout. setViewModel sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings re-reads the item when either bit is set and
 * then always runs the included binding's pending work; this class registers no observables
 * itself.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class RadioSettingThemeBinding extends RadioSettingThemeBaseBinding {

    /**
     * Four mapped slots: root at 0, the included item layout at 1, and the RecyclerView and
     * TextView found by id at 2 and 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include sits under root index 0, and its binding fills slot 1.
        sIncludes.setIncludes(0
                , new String[]{"radio_setting_item_layout"}
                , new int[]{1}
                , new int[]{R.layout.radio_setting_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_setting_theme_choose, 2);
        sViewsWithIds.put(R.id.setting_theme_text, 3);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private final RadioSettingItemBinding mIncludedBinding;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    public RadioSettingThemeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RadioSettingThemeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        // setContainedBinding attaches the included binding, so its rebind requests are scheduled
        // through this binding.
        mIncludedBinding = (RadioSettingItemBinding) bindings[1];
        setContainedBinding(mIncludedBinding);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the include too, so a full refresh also rewrites the item views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mIncludedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also counts as pending while the included binding has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 here, as in RadioSettingStorageBinding and RadioSettingSubscribeBinding.
        if (24 == variableId) {
            setViewModel((ThemeSettingPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass ask this presenter for its setting item.
     */
    @Override
    public void setViewModel(@Nullable ThemeSettingPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable slots are registered, so no field change ever needs handling.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingItemViewModel viewModelSettingItem = null;
        ThemeSettingPresenter viewModel = mViewModel;

        // getSettingItem is called only when bit 0x1 or 0x2 is set. If the presenter later returns
        // a different item, the include sees it only after another setViewModel or invalidateAll;
        // a null presenter sends a null item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.settingItem
                viewModelSettingItem = viewModel.getSettingItem();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mIncludedBinding.setViewModel(viewModelSettingItem);
        }
        // Runs on every pass so the included binding applies changes from its own observables even
        // when this binding had nothing dirty.
        executeBindingsOn(mIncludedBinding);
    }
}
