/*
 * Declares the two bound fields that generated layout bindings share when they show a
 * PicGridItemViewModel in an async image view: the bindable item and the image view. Subclasses
 * implement setItem.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AsyncImageBinding2 extends ViewDataBinding
{

    @Bindable
    protected PicGridItemViewModel item;
    @NonNull
    public final AsyncImageView imageView;

    /**
     * The int goes straight to ViewDataBinding as the count of local observable slots the subclass
     * registers.
     */
    protected AsyncImageBinding2(DataBindingComponent dataBindingcomponent, View view, int i, AsyncImageView asyncimageview)
    {
        super(dataBindingcomponent, view, i);
        imageView = asyncimageview;
    }

    public abstract void setItem(@Nullable PicGridItemViewModel picgriditemviewmodel);
}
