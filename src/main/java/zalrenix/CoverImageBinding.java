/*
 * Declares the binding for a layout holding one AsyncImageView. Subclasses receive the view
 * through the constructor and store a bindable CoverModel through setCoverModel, which is left
 * abstract here.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CoverImageBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView coverImage;
    /**
     * Written by the subclass's setCoverModel, which also queues the rebind.
     */
    @Bindable
    protected CoverModel coverModel;

    protected CoverImageBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
            AsyncImageView asyncImageView) {
        super(dataBindingComponent, view, localFieldCount);
        this.coverImage = asyncImageView;
    }

    public abstract void setCoverModel(@Nullable CoverModel coverModel);
}
