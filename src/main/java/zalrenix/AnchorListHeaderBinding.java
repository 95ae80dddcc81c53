/*
 * Declares the binding for the anchor list header. It exposes the cover image, an icon view and
 * the container, plus the bindable banner view model that a subclass writes and binds.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AnchorListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AsyncImageView coverImage;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @Bindable
    protected AnchorBannerItemViewModel viewModel;

    /**
     * The three views are stored as given; this class reads and binds nothing itself.
     */
    protected AnchorListHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView coverImage, ImageView icon, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.icon = icon;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable AnchorBannerItemViewModel viewModel);

}
