/*
 * Abstract data-binding base that holds four view references (an AsyncImageView, two TextViews and
 * a LinearLayout) and one StyleSingerHorizontalViewModel variable. Subclasses receive the views
 * from the layout mapping through the constructor and decide in setData how the model reaches
 * those views.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class ImageTextBaseBinding
extends ViewDataBinding {
    @NonNull
    public final AsyncImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleView;
    /**
     * Marked Bindable so that notifyPropertyChanged on its id reaches observers; getData returns
     * it unchanged, and it may be null.
     */
    @Bindable
    protected StyleSingerHorizontalViewModel data;

    protected ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AsyncImageView imageView, TextView titleView, LinearLayout container, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
    }

    @Nullable
    public StyleSingerHorizontalViewModel getData() {
        return this.data;
    }

    public abstract void setData(@Nullable StyleSingerHorizontalViewModel data);
}
