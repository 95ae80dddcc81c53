/*
 * Holds the views of a card layout as public, non-null final references, along with one bindable
 * model, for a concrete data-binding subclass to fill. The protected constructor only stores the
 * views it is given, and no binding logic runs in this class.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.component.widget.AsyncImageView;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AsyncImageView coverImage;

    @NonNull
    public final ViewStubProxy stubView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AsyncImageView avatarImage;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final View divider;

    /**
     * Protected and bindable, so only this class and its subclasses write it directly.
     */
    @Bindable
    protected BaseAdvertViewModel item;

    /**
     * The parameters come in a different order from the field declarations: divider follows
     * button, and button is stored as actionButton. Several parameters share a type, so a swapped
     * argument would still compile. Callers must keep this exact order.
     */
    protected CardBinding(DataBindingComponent component, View rootView, int localFieldCount, FrameLayout container, AsyncImageView coverImage, ViewStubProxy stubView, ImageView icon, Button button, View divider, AsyncImageView avatarImage, Button secondaryButton, TextView titleView, RelativeLayout footer) {
        super(component, rootView, localFieldCount);
        this.container = container;
        this.coverImage = coverImage;
        this.stubView = stubView;
        this.icon = icon;
        this.actionButton = button;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.footer = footer;
    }
}
