/*
 * Abstract binding base for a layout whose root is a LinearLayout. It holds that root and a
 * bindable CacheSettingViewModel. A subclass passes in the root along with its observer-slot count
 * and must implement setModel.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout layoutRoot;

    // variables
    @Bindable
    protected CacheSettingViewModel mViewModel;

    protected LinearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            LinearLayout layoutRoot) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
    }

    public abstract void setModel(@Nullable CacheSettingViewModel ViewModel);
}
