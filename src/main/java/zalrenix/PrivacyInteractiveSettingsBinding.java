/*
 * Abstract binding for the interactive settings layout. The static inflate methods build it
 * through DataBindingUtil and cast the result, while subclasses implement setViewModel over the
 * shared bindable field.
 */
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

public abstract class PrivacyInteractiveSettingsBinding extends ViewDataBinding {
    /**
     * Uses DataBindingUtil's default DataBindingComponent.
     */
    @NonNull
    public static PrivacyInteractiveSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the generated binding for this layout extends this class.
     */
    @NonNull
    public static PrivacyInteractiveSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (PrivacyInteractiveSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.radio_setting_privacy_interactive_settings, root, attachToParent, bindingComponent);
    }

    /**
     * localFieldCount is how many observable fields the subclass can register.
     */
    protected PrivacyInteractiveSettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Bindable
    protected RadioInteractiveSettingsViewModel viewModel;

    public abstract void setViewModel(@Nullable RadioInteractiveSettingsViewModel radioInteractiveSettingsViewModel);

    @Nullable
    public RadioInteractiveSettingsViewModel getViewModel() {
        return viewModel;
    }
}
