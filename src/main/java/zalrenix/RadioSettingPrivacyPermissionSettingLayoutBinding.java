package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_setting_privacy_permission_setting_layout, the system permission settings page.
 */
public abstract class RadioSettingPrivacyPermissionSettingLayoutBinding extends ViewDataBinding {
    @Bindable
    protected PrivacyPermissionViewModel viewModel;

    protected RadioSettingPrivacyPermissionSettingLayoutBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable PrivacyPermissionViewModel viewModel);

    @Nullable
    public PrivacyPermissionViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RadioSettingPrivacyPermissionSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy_permission_setting_layout, root, attachToRoot);
    }

    @NonNull
    public static RadioSettingPrivacyPermissionSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy_permission_setting_layout, null, false);
    }

    public static RadioSettingPrivacyPermissionSettingLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
