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
 * Holds the views of radio_setting_account_manager_layout, the account page.
 */
public abstract class RadioSettingAccountManagerLayoutBinding extends ViewDataBinding {
    @Bindable
    protected AccountManagementViewModel viewModel;

    protected RadioSettingAccountManagerLayoutBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable AccountManagementViewModel viewModel);

    @Nullable
    public AccountManagementViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RadioSettingAccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_account_manager_layout, root, attachToRoot);
    }

    @NonNull
    public static RadioSettingAccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_account_manager_layout, null, false);
    }

    public static RadioSettingAccountManagerLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
