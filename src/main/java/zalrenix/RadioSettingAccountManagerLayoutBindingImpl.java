package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.BR;
import com.tencent.radio.R;

/**
 * The account management page bound to its AccountManagementViewModel: two included setting rows,
 * the logout row and the bind-QQ row, each bound to the view model's item that the fragment fills.
 */
public class RadioSettingAccountManagerLayoutBindingImpl extends RadioSettingAccountManagerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"radio_setting_item_layout", "radio_setting_item_layout"}, new int[]{1, 2}, new int[]{R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout});
    }

    @NonNull
    private final LinearLayout rootView;
    @Nullable
    private final RadioSettingItemBinding logoutRow;
    @Nullable
    private final RadioSettingItemBinding bindQqRow;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioSettingAccountManagerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioSettingAccountManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.logoutRow = (RadioSettingItemBinding) bindings[1];
        setContainedBinding(this.logoutRow);
        this.bindQqRow = (RadioSettingItemBinding) bindings[2];
        setContainedBinding(this.bindQqRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.logoutRow.invalidateAll();
        this.bindQqRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.logoutRow.hasPendingBindings() || this.bindQqRow.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AccountManagementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountManagementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logoutRow.setLifecycleOwner(lifecycleOwner);
        this.bindQqRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountManagementViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 1L) != 0) {
            // A missing view model leaves both rows without an item.
            this.logoutRow.setViewModel(viewModel != null ? viewModel.getLogoutItem() : null);
            this.bindQqRow.setViewModel(viewModel != null ? viewModel.getBindQqItem() : null);
        }
        // The rows run on their own too, since their items change without this binding.
        executeBindingsOn(this.logoutRow);
        executeBindingsOn(this.bindQqRow);
    }
}
