package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_setting_privacy for its binding PrivacyItemsBinding.
 */
public abstract class BasePrivacyItemsBinding extends ViewDataBinding {
    @NonNull
    public final TextView logoutView;
    @NonNull
    public final TextView interactiveSettingsView;
    @NonNull
    public final TextView adsOptOutView;
    @NonNull
    public final TextView contentManageView;
    @NonNull
    public final TextView personalInfoView;
    @NonNull
    public final TextView privacyPermissionView;
    @NonNull
    public final TextView privacyPolicyView;
    @Bindable
    protected RadioSettingPrivacyViewModel viewModel;

    protected BasePrivacyItemsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView logoutView, TextView interactiveSettingsView, TextView adsOptOutView,
            TextView contentManageView, TextView personalInfoView, TextView privacyPermissionView,
            TextView privacyPolicyView) {
        super(bindingComponent, root, localFieldCount);
        this.logoutView = logoutView;
        this.interactiveSettingsView = interactiveSettingsView;
        this.adsOptOutView = adsOptOutView;
        this.contentManageView = contentManageView;
        this.personalInfoView = personalInfoView;
        this.privacyPermissionView = privacyPermissionView;
        this.privacyPolicyView = privacyPolicyView;
    }

    public abstract void setViewModel(@Nullable RadioSettingPrivacyViewModel viewModel);

    @Nullable
    public RadioSettingPrivacyViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BasePrivacyItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy, root, attachToRoot);
    }

    @NonNull
    public static BasePrivacyItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy, null, false);
    }

    public static BasePrivacyItemsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
