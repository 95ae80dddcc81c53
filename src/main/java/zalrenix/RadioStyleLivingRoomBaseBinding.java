/*
 * Abstract data-binding base for a row of two included ItemViewBinding children separated by a
 * Space, driven by one LivingRoomGroupViewModel. The concrete subclass maps the views and
 * implements setData.
 */
package zalrenix;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioStyleLivingRoomBaseBinding
extends ViewDataBinding {
    @NonNull
    public final ItemViewBinding leftInfo;
    @NonNull
    public final ItemViewBinding rightInfo;
    @NonNull
    public final Space spacer;
    @Bindable
    protected LivingRoomGroupViewModel data;

    protected RadioStyleLivingRoomBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ItemViewBinding leftInfo, ItemViewBinding rightInfo, Space spacer) {
        super(bindingComponent, root, localFieldCount);
        this.leftInfo = leftInfo;
        // Each included binding is registered as contained right after it is assigned, so a rebind
        // the child requests is routed through this parent binding.
        this.setContainedBinding((ViewDataBinding)this.leftInfo);
        this.rightInfo = rightInfo;
        this.setContainedBinding((ViewDataBinding)this.rightInfo);
        this.spacer = spacer;
    }

    @Nullable
    public LivingRoomGroupViewModel getData() {
        return this.data;
    }

    public abstract void setData(@Nullable LivingRoomGroupViewModel data);
}
