package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.BR;
import com.tencent.radio.R;

/**
 * The system permission settings page: five included setting rows, the view model's phone, location,
 * record, camera and notification items.
 */
public class RadioSettingPrivacyPermissionSettingLayoutBindingImpl extends RadioSettingPrivacyPermissionSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout",
                        "radio_setting_item_layout", "radio_setting_item_layout"},
                new int[] {1, 2, 3, 4, 5},
                new int[] {R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout,
                        R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout,
                        R.layout.radio_setting_item_layout});
    }

    @NonNull
    private final LinearLayout rootView;
    private final RadioSettingItemBinding[] items = new RadioSettingItemBinding[5];
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioSettingPrivacyPermissionSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RadioSettingPrivacyPermissionSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        for (int i = 0; i < items.length; i++) {
            items[i] = (RadioSettingItemBinding) bindings[i + 1];
            setContainedBinding(items[i]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        for (RadioSettingItemBinding item : items) {
            if (item.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PrivacyPermissionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PrivacyPermissionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final PrivacyPermissionViewModel viewModel = this.viewModel;
        SettingItemViewModel[] models = viewModel == null ? new SettingItemViewModel[5] : new SettingItemViewModel[] {
                viewModel.phoneItem, viewModel.locationItem, viewModel.recordItem, viewModel.cameraItem, viewModel.notificationItem};
        for (int i = 0; i < items.length; i++) {
            items[i].setViewModel(models[i]);
            executeBindingsOn(items[i]);
        }
    }
}
