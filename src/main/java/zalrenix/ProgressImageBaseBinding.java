/*
 * Abstract holder for a grid cell that shows an AsyncImageView cover and a ProgressBar. The
 * subclass constructor passes both views up to it, and the bindable FontGridItemViewModel is
 * filled in through setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class ProgressImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView coverImage;

    @Bindable
    protected FontGridItemViewModel viewModel;

    @NonNull
    public final ProgressBar progressBar;

    protected ProgressImageBaseBinding(DataBindingComponent bindingComponent, View root,
                                       int localFieldCount, AsyncImageView coverImage,
                                       ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.progressBar = progressBar;
    }

    /**
     * ProgressImageBinding implements this by storing the model, setting dirty bit 256 and
     * notifying property 24.
     */
    public abstract void setViewModel(@Nullable FontGridItemViewModel viewModel);
}
