/*
 * Holds a single AsyncImageView together with a PictureStyleViewModel. ImageCardBinding extends
 * it, adding the container, icon and click handling.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final AsyncImageView imageView;
    @Bindable
    protected PictureStyleViewModel viewModel;

    protected ImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AsyncImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Returns the stored model itself, null until one is given.
     */
    @Nullable
    public PictureStyleViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PictureStyleViewModel viewModel);
}
