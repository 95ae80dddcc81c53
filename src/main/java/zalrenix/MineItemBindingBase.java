/*
 * Declares the public view fields and the bindable state of a download-panel list row, with
 * MineItemBinding supplying the views from its binding array. The constructor marks the included
 * display binding as contained in this one. Subclasses implement setSelected and setModel, which
 * are expected to mark the change dirty and request a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MineItemBindingBase extends ViewDataBinding {
    @NonNull
    public final MineDisplayBinding displayLayout;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Read by the subclass in executeBindings; only the setters mark them dirty, so assigning
     * these fields directly updates no view.
     */
    @Bindable
    protected boolean editable;
    @Bindable
    protected boolean selected;
    @Bindable
    protected DownloadPanelViewModel model;

    protected MineItemBindingBase(DataBindingComponent bindingComponent, View root,
                                  int localFieldCount, MineDisplayBinding displayLayout, ImageView arrowView,
                                  RelativeLayout itemLayout, ImageView iconView,
                                  TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.displayLayout = displayLayout;
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.displayLayout);
        this.arrowView = arrowView;
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setModel(@Nullable DownloadPanelViewModel model);
}
