/*
 * Abstract binding parent for the global advert popup layout: it keeps the four bound views and
 * the bindable model, and offers inflate helpers that create the binding through DataBindingUtil.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class AdvertGlobalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView background;
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;
    @Bindable
    protected AdvertPopupViewModel model;

    @NonNull
    public static AdvertGlobalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdvertGlobalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
        // view hierarchy itself; the cast relies on DataBindingUtil returning the binding class
        // registered for this layout.
        return (AdvertGlobalLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.radio_advertise_global_layout, null, false, component);
    }

    /**
     * Parameter order is cover, background, icon, container, which the subclass must match when
     * passing slots from its bindings array.
     */
    protected AdvertGlobalLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AsyncImageView cover, AsyncImageView background, ImageView icon, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.background = background;
        this.icon = icon;
        this.container = container;
    }

    public abstract void setModel(@Nullable AdvertPopupViewModel model);
}
