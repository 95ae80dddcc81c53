package zalrenix;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_record_bottom as the record page holds it; its implementation extends
 * UgcVolumeContainerBinding.
 */
public abstract class RecordVolumeContainerBinding extends ViewDataBinding {

    protected RecordVolumeContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
