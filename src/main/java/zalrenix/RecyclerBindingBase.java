/*
 * Abstract data-binding base that holds a bindable MineDownloadEmptyViewModel for subclasses and
 * leaves setViewModel to them.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    @Bindable
    protected MineDownloadEmptyViewModel viewModel;
    protected RecyclerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable MineDownloadEmptyViewModel ViewModel);
}
