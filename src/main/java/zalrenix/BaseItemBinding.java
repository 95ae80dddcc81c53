/*
 * Base data-binding holder for a list item layout that shows a title, an asynchronously loaded
 * cover image, a badge image, a subtitle and a description, all driven by one
 * AnthologyItemViewModel. The constructor only records the views. A concrete subclass implements
 * setItemViewModel and does the actual binding, and getItemViewModel exposes whichever model was
 * last stored in the protected field.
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

import com.tencent.component.widget.AsyncImageView;

public abstract class BaseItemBinding extends ViewDataBinding {

    @Bindable
    protected AnthologyItemViewModel itemViewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView descriptionView;

    protected BaseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleView
            , AsyncImageView coverImage
            , ImageView badgeImage
            , TextView subtitleView
            , TextView descriptionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    /**
     * Returns the stored field directly, so it is null until a subclass assigns a model.
     */
    @Nullable
    public AnthologyItemViewModel getItemViewModel() {
        return itemViewModel;
    }

    public abstract void setItemViewModel(@Nullable AnthologyItemViewModel itemViewModel);
}
