/*
 * Declares the contract for binding an arrow-style row. It holds the row's arrow image, title and
 * subtitle views as final references, plus two bindable variables: an AlbumItemViewModel item and
 * an int position. A concrete subclass fills these through setItem and setPosition, then writes
 * them into the views.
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

public abstract class ArrowItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected AlbumItemViewModel item;
    @Bindable
    protected int position;

    /**
     * localFieldCount sizes the base class's observable registration slots, and the three views
     * arrive already located by the subclass.
     */
    protected ArrowItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView arrowIcon,
                               TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable AlbumItemViewModel item);

    public abstract void setPosition(int position);
}
