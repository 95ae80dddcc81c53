/*
 * Binds a vertical layout holding three included setting-item rows to a PlaySettingViewModel.
 * setViewModel or setVariable stores the model in the inherited field and sets a dirty bit, while
 * invalidateAll sets the full-refresh bit and cascades to the rows. executeBindings takes and
 * clears the flags, reads three item models from the model's fields, and gives one to each row. It
 * then runs the rows' own pending bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioSettingThreeItemsBinding extends RadioSettingBinding {
    /**
     * Four slots: slot 0 is the root LinearLayout, and slots 1 to 3 receive the three included
     * item layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private final RadioSettingItemBinding item1;
    @Nullable
    private final RadioSettingItemBinding item2;
    @Nullable
    private final RadioSettingItemBinding item3;
    // bit 0: view model changed, bit 1: full invalidation
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout"}, new int[]{1, 2, 3}, new int[]{R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout});
        sViewsWithIds = null;
    }

    public RadioSettingThreeItemsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private RadioSettingThreeItemsBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0);
        this.item1 = (RadioSettingItemBinding) objs[1];
        setContainedBinding(this.item1);
        // The root comes from slot 0. Its tag is cleared so that only the root tag set below marks
        // this binding.
        this.mRootLayout = (LinearLayout) objs[0];
        this.mRootLayout.setTag(null);
        this.item2 = (RadioSettingItemBinding) objs[2];
        setContainedBinding(this.item2);
        this.item3 = (RadioSettingItemBinding) objs[3];
        setContainedBinding(this.item3);
        setRootTag(view);
        // Schedules the first full bind once all rows are registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 2, which folds a pending model bit into the full refresh.
            // Both bits fall inside mask 3.
            this.mDirtyFlags = 2;
        }
        this.item1.invalidateAll();
        this.item2.invalidateAll();
        this.item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits on the first row that still has pending work.
        if (this.item1.hasPendingBindings() || this.item2.hasPendingBindings() || this.item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 24 is handled, and any other id returns false.
        if (24 != variableId) {
            return false;
        }
        setViewModel((PlaySettingViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PlaySettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps a pending full-refresh bit: invalidateAll followed by setViewModel
            // leaves the flags at 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.item1.setLifecycleOwner(lifecycleOwner);
        this.item2.setLifecycleOwner(lifecycleOwner);
        this.item3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        SettingItemViewModel item1ViewModel = null;
        SettingItemViewModel item2ViewModel = null;
        SettingItemViewModel item3ViewModel = null;
        // Reading and resetting under the lock lets changes made during the bind set bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlaySettingViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 3) != 0) {
            // A null model leaves all three item models null, so each row is bound to null.
            if (viewModel != null) {
                item1ViewModel = viewModel.qplayItem;
                item2ViewModel = viewModel.carBluetoothItem;
                item3ViewModel = viewModel.autoPlayItem;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Rows are not fed in field order: row 1 gets carBluetoothItem, row 2 gets
            // autoPlayItem, and row 3 gets qplayItem.
            this.item1.setViewModel(item2ViewModel);
            this.item2.setViewModel(item3ViewModel);
            this.item3.setViewModel(item1ViewModel);
        }
        // Each row's pending bindings run on every pass, even when this binding's flags were zero.
        executeBindingsOn(this.item1);
        executeBindingsOn(this.item2);
        executeBindingsOn(this.item3);
    }
}
