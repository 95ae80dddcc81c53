/*
 * Holds the button and CustomGallery of a gallery layout plus a bindable LoginTaskViewModel.
 * Concrete subclasses implement setViewModel and push the model's state into these two views.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.CustomGallery;

public abstract class AbstractGalleryBinding extends ViewDataBinding {
    @NonNull
    public final Button mButton;
    @NonNull
    public final CustomGallery mGallery;
    @Bindable
    protected LoginTaskViewModel viewModel;

    /**
     * Both fields are final and non-null, so the views must already be located in the inflated
     * view before construction.
     */
    protected AbstractGalleryBinding(DataBindingComponent component, View view, int localFieldCount, Button button, CustomGallery gallery) {
        super(component, view, localFieldCount);
        this.mButton = button;
        this.mGallery = gallery;
    }

    public abstract void setViewModel(@Nullable LoginTaskViewModel viewModel);
}
