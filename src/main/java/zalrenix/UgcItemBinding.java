/*
 * Declares the typed surface of a data-binding class for one layout: the frame container and
 * progress bar views are fixed at construction as final fields, and the bindable model field is
 * changed only through setModel, which each subclass must implement.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UgcItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected BGMManageItemViewModel model;

    protected UgcItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
    }

    public abstract void setModel(@Nullable BGMManageItemViewModel model);
}
