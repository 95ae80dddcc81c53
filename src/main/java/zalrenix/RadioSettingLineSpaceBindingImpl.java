package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper builds for a radio_setting_line_space inflated with a single root view.
 */
public class RadioSettingLineSpaceBindingImpl extends RadioSettingLineSpaceBinding {

    public RadioSettingLineSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
