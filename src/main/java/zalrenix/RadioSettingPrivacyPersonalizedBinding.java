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
 * Holds the views of radio_setting_privacy_personalized_content_manage, the personalized content settings page.
 */
public abstract class RadioSettingPrivacyPersonalizedBinding extends ViewDataBinding {
    @Bindable
    protected RadioPersonalRecommendViewModel viewModel;

    protected RadioSettingPrivacyPersonalizedBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable RadioPersonalRecommendViewModel viewModel);

    @Nullable
    public RadioPersonalRecommendViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RadioSettingPrivacyPersonalizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy_personalized_content_manage, root, attachToRoot);
    }

    @NonNull
    public static RadioSettingPrivacyPersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy_personalized_content_manage, null, false);
    }

    public static RadioSettingPrivacyPersonalizedBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
