/*
 * Declares the base binding for a layout with a spacer, a frame container and two nested child
 * bindings, plus a bindable RecordControlViewModel that subclasses apply in setViewModel. The
 * constructor registers titleBar and bottomPanel as contained bindings of this one.
 * RecordActivityBinding takes an instance from its include slot 9.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecordOriginalSelectBinding bottomPanel;
    @NonNull
    public final Space spacer;
    @NonNull
    public final RecyclerBaseBinding2 titleBar;
    @Bindable
    protected RecordControlViewModel viewModel;

    protected RecordLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Space spacer, FrameLayout container, RecyclerBaseBinding2 titleBar, RecordOriginalSelectBinding bottomPanel) {
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.container = container;
        this.titleBar = titleBar;
        // setContainedBinding receives the field's current value, so it has to follow the
        // assignment just above.
        setContainedBinding(this.titleBar);
        this.bottomPanel = bottomPanel;
        setContainedBinding(this.bottomPanel);
    }

    public abstract void setViewModel(@Nullable RecordControlViewModel recordControlViewModel);
}
