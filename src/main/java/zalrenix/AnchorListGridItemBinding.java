/*
 * Declares the binding for a single anchor cell. It exposes the cell's container, follow icon,
 * title and avatar views plus the bindable cell view model, while a subclass decides how that view
 * model is written and bound.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AnchorListGridItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final AsyncImageView avatar;

    @Bindable
    protected AnchorListItemViewModel viewModel;

    /**
     * The views arrive already located by the subclass; this constructor only stores them.
     */
    protected AnchorListGridItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout container, ImageView icon, TextView title, AsyncImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.avatar = avatar;
    }

    public abstract void setViewModel(@Nullable AnchorListItemViewModel viewModel);

}
