/*
 * Holds the two image views of a guide layout and the bindable DrawableViewModel for a
 * data-binding subclass to fill. The constructor forwards the component, root and observable slot
 * count to ViewDataBinding and stores the views.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GuideImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    /**
     * Assigned by setViewModel in GuideImageBindingImpl.
     */
    @Bindable
    protected DrawableViewModel mViewModel;

    protected GuideImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView primaryImage
        , ImageView secondaryImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }
}
