/*
 * Abstract data binding for a panel layout that exposes four image views and two text views as
 * public final fields, and keeps a bindable PlayerMultiPanelViewModel for subclasses to push into
 * those views.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MiniGameBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final ImageView quaternaryImage;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView tertiaryImage;
    @Bindable
    protected PlayerMultiPanelViewModel viewModel;

    /**
     * Passes localFieldCount up to ViewDataBinding, which sizes its table of observed fields by
     * it; the view arguments arrive in a different order from the field declarations, so each one
     * is assigned by name.
     */
    protected MiniGameBaseBinding(DataBindingComponent bindingComponent, View view0, int localFieldCount,
                                  TextView primaryText, ImageView primaryImage,
                                  ImageView secondaryImage, TextView secondaryText,
                                  ImageView tertiaryImage, ImageView quaternaryImage) {
        super(bindingComponent, view0, localFieldCount);
        this.primaryText = primaryText;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.secondaryText = secondaryText;
        this.tertiaryImage = tertiaryImage;
        this.quaternaryImage = quaternaryImage;
    }

    public abstract void setViewModel(@Nullable PlayerMultiPanelViewModel playerMultiPanelViewModel);
}
