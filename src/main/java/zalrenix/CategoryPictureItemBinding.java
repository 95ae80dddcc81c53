package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

/**
 * Base for a picture item with a cover, a title and a subtitle bound to a CategoryPictureStyleVM.
 * The constructor takes the views in the order cover, subtitle, title.
 */
public abstract class CategoryPictureItemBinding extends ViewDataBinding {

    @NonNull
    public final AsyncImageView coverView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Set through the subclass setModel and returned by getModel. It may be null.
     */
    @Bindable
    protected CategoryPictureStyleVM model;

    protected CategoryPictureItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         AsyncImageView coverView, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable CategoryPictureStyleVM model);

    @Nullable
    public CategoryPictureStyleVM getModel() {
        return model;
    }

}
