/*
 * Abstract base for bindings whose layout is rooted at a FrameLayout. It keeps that view in
 * frameRoot and passes the rest of its arguments to ViewDataBinding's constructor.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FramePanelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameRoot;

    protected FramePanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout frameRoot) {
        super(bindingComponent, root, localFieldCount);
        this.frameRoot = frameRoot;
    }
}
