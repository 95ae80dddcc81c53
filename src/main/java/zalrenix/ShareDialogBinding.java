/*
 * Abstract binding for a share dialog layout. It exposes the arrow image, the root container and
 * the share row as non-null views, and keeps a bindable ShareHandler model. Subclasses store the
 * model through setModel, and getModel returns whatever was last stored, which may be null.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ShareDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @Bindable
    protected ShareHandler model;

    protected ShareDialogBinding(DataBindingComponent component, View rootView, int localFieldCount, ImageView arrowView, RelativeLayout containerLayout, LinearLayout shareLayout) {
        super(component, rootView, localFieldCount);
        this.arrowView = arrowView;
        this.containerLayout = containerLayout;
        this.shareLayout = shareLayout;
    }

    /**
     * ShareDialogBindingImpl writes the protected field here and marks itself dirty; null is
     * accepted.
     */
    public abstract void setModel(@Nullable ShareHandler model);
    @Nullable
    public ShareHandler getModel() {
        return model;
    }
}
