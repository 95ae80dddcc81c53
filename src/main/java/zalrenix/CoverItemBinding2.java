/*
 * Abstract binding for a cover item layout. It keeps four view references fixed at construction:
 * the cover image, action icon, duration text and title text. It also holds a bindable cover
 * model, which subclasses store and apply through setCoverModel.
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

import com.tencent.component.widget.AsyncImageView;

public abstract class CoverItemBinding2 extends ViewDataBinding
{

    @NonNull
    public final AsyncImageView coverImage;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView durationView;

    @Bindable
    protected AlbumItemViewModel mCoverModel;

    @NonNull
    public final TextView titleView;

    /**
     * Argument order differs from field order: the first TextView becomes titleView and the second
     * durationView, so swapping them at a call site would swap the two labels.
     */
    protected CoverItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, AsyncImageView paramAsyncImageView, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2)
    {
        super(paramDataBindingComponent, paramView, paramInt);
        this.coverImage = paramAsyncImageView;
        this.titleView = paramTextView1;
        this.actionIcon = paramImageView;
        this.durationView = paramTextView2;
    }

    public abstract void setCoverModel(@Nullable AlbumItemViewModel paramAlbumItemViewModel);
}
