/*
 * Declares the header views of an anthology detail page, a cover image, a spacer, a title and a
 * subtitle, along with the header view model slot. A subclass supplies the views and implements
 * setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class RadioAnthologyHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView cover;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @Bindable
    protected AnthologyDetailHeaderViewModel model;

    /**
     * The arguments come in cover, spacer, subtitle, title order, which callers must follow when
     * passing views.
     */
    protected RadioAnthologyHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        AsyncImageView cover, Space spacer, TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.spacer = spacer;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable AnthologyDetailHeaderViewModel ViewModel);
}
