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
 * Holds the views of radio_setting_privacy_device_info for its binding DeviceInfoBinding.
 */
public abstract class BaseDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView appVersionLabel;
    @NonNull
    public final TextView copyAppNameView;
    @NonNull
    public final TextView copyAndroidIdView;
    @NonNull
    public final TextView copyModelView;
    @NonNull
    public final TextView copyPlatformView;
    @NonNull
    public final TextView copyImeiView;
    @NonNull
    public final TextView copyOsVersionView;
    @NonNull
    public final TextView deviceIdLabel;
    @NonNull
    public final TextView deviceModelLabel;
    @NonNull
    public final TextView deviceOsLabel;
    @NonNull
    public final TextView imeiLabel;
    @NonNull
    public final TextView imsiLabel;
    @NonNull
    public final TextView copyImsiView;
    @NonNull
    public final TextView osVersionLabel;
    @Bindable
    protected RadioPrivacyDeviceInfoViewModel viewModel;

    protected BaseDeviceInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView appVersionLabel, TextView copyAppNameView, TextView copyAndroidIdView, TextView copyModelView,
            TextView copyPlatformView, TextView copyImeiView, TextView copyOsVersionView, TextView deviceIdLabel,
            TextView deviceModelLabel, TextView deviceOsLabel, TextView imeiLabel, TextView imsiLabel,
            TextView copyImsiView, TextView osVersionLabel) {
        super(bindingComponent, root, localFieldCount);
        this.appVersionLabel = appVersionLabel;
        this.copyAppNameView = copyAppNameView;
        this.copyAndroidIdView = copyAndroidIdView;
        this.copyModelView = copyModelView;
        this.copyPlatformView = copyPlatformView;
        this.copyImeiView = copyImeiView;
        this.copyOsVersionView = copyOsVersionView;
        this.deviceIdLabel = deviceIdLabel;
        this.deviceModelLabel = deviceModelLabel;
        this.deviceOsLabel = deviceOsLabel;
        this.imeiLabel = imeiLabel;
        this.imsiLabel = imsiLabel;
        this.copyImsiView = copyImsiView;
        this.osVersionLabel = osVersionLabel;
    }

    public abstract void setViewModel(@Nullable RadioPrivacyDeviceInfoViewModel viewModel);

    @Nullable
    public RadioPrivacyDeviceInfoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy_device_info, root, attachToRoot);
    }

    @NonNull
    public static BaseDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy_device_info, null, false);
    }

    public static BaseDeviceInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
