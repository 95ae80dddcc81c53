/*
 * Abstract binding for the video layout. It exposes five views: a cover image, a badge image, a
 * title, a play image and a subtitle. It also holds a bindable StyleAdtVM that implementing
 * classes assign through setItem. The two inflate overloads go through DataBindingUtil, the
 * shorter one supplying the default component. Both cast the result to this type, so the binding
 * produced for radio_style_adt_video must extend this class. The view references are final and are
 * set once in the constructor.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class VideoItemBinding extends ViewDataBinding
{
    
    @NonNull
    public final ImageView badgeImage;
    
    @NonNull
    public final AsyncImageView coverImage;
    
    /**
     * Null until a subclass's setItem assigns it; getItem returns it unchanged.
     */
    @Bindable
    protected StyleAdtVM item;
    
    @NonNull
    public final ImageView playImage;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final TextView titleView;
    
    /**
     * n is passed on to ViewDataBinding as the count of observed fields; the five views are stored
     * in the order given.
     */
    protected VideoItemBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final AsyncImageView coverImage, final ImageView badgeImage, final TextView titleView, final ImageView playImage, final TextView subtitleView) {
        super(dataBindingComponent, view, n);
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.titleView = titleView;
        this.playImage = playImage;
        this.subtitleView = subtitleView;
    }
    
    @Nullable
    public StyleAdtVM getItem() {
        return this.item;
    }
    
    @NonNull
    public static VideoItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Delegates with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static VideoItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // The boolean is forwarded as the attach-to-parent flag for viewGroup.
        return (VideoItemBinding)DataBindingUtil.inflate(layoutInflater, R.layout.radio_style_adt_video, viewGroup, b, dataBindingComponent);
    }
    
    /**
     * Each concrete binding decides how setting the item marks views for rebinding.
     */
    public abstract void setItem(@Nullable final StyleAdtVM item);
}
