/*
 * Abstract view holder for a cover row. It keeps the two text views and two image views found in
 * the layout, plus the bound OfflineRadioViewModel, which subclasses store through setItem and
 * getItem returns.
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

public abstract class CoverBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView title;

    /**
     * Set by subclass implementations of setItem and read back by getItem; it stays null until one
     * is set.
     */
    @Bindable
    protected OfflineRadioViewModel item;

    protected CoverBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView desc
        , ImageView image
        , ImageView playIcon
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.desc = desc;
        this.image = image;
        this.playIcon = playIcon;
        this.title = title;
    }
    public abstract void setItem(@Nullable OfflineRadioViewModel item);

    @Nullable
    public OfflineRadioViewModel getItem() {
        return item;
    }
}
