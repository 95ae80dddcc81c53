/*
 * Abstract data-binding holder for a big-picture cell. It keeps final references to the root
 * container, avatar image, icon, title and subtitle views, plus a bindable
 * DirectAreaBigPictureCell. Subclasses such as RadioItemBindingImpl2 supply the views through the
 * constructor and implement setItem to schedule a rebind.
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

import com.tencent.component.widget.AsyncImageView;

public abstract class DirectAreaBigPictureBinding extends ViewDataBinding
{

    @NonNull
    public final AsyncImageView avatar;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @Bindable
    protected DirectAreaBigPictureCell item;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The parameter order differs from the field order (icon, avatar, title, container, subtitle),
     * so subclasses must pass views in exactly this sequence.
     */
    protected DirectAreaBigPictureBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, ImageView paramImageView, AsyncImageView paramAsyncImageView, TextView paramTextView1, RelativeLayout paramRelativeLayout, TextView paramTextView2)
    {
        super(paramDataBindingComponent, paramView, paramInt);
        this.icon = paramImageView;
        this.avatar = paramAsyncImageView;
        this.title = paramTextView1;
        this.container = paramRelativeLayout;
        this.subtitle = paramTextView2;
    }

    public abstract void setItem(@Nullable DirectAreaBigPictureCell paramDirectAreaBigPictureCell);

    /**
     * Returns null until setItem has stored a cell, or after setItem stores null.
     */
    @Nullable
    public DirectAreaBigPictureCell getItem(){
    	return item;
    }

}
