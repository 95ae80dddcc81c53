/*
 * Holds the views and the model slot for a title layout binding: an image, a container and a title
 * text view supplied by a subclass constructor. It also keeps the @Bindable LiveTabItemVM, whose
 * setter subclasses implement.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView mImage;

    @NonNull
    public final RelativeLayout mContainer;

    @NonNull
    public final TextView mTitle;

    @Bindable
    protected LiveTabItemVM mViewModel;

    protected TitleBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView image,
            RelativeLayout container,
            TextView title) {
        // localFieldCount is passed straight to the base and sizes the observable registrations a
        // subclass can use.
        super(bindingComponent, root, localFieldCount);
        this.mImage = image;
        this.mContainer = container;
        this.mTitle = title;

    }

    public abstract void setViewModel(@Nullable LiveTabItemVM ViewModel);

}
