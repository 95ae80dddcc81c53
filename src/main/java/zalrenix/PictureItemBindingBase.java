/*
 * Abstract binding for the single-picture layout. It holds the cover image and title views, and a
 * bindable CompactAdViewModel that subclasses assign in setItem. The inflate overloads delegate to
 * DataBindingUtil and cast the result to this type, so the binding produced for that layout must
 * extend it.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class PictureItemBindingBase extends ViewDataBinding
{
    
    @NonNull
    public final AsyncImageView coverImage;
    
    /**
     * Assigned by subclass setItem; it is null until set, and getItem returns it as it stands.
     */
    @Bindable
    protected CompactAdViewModel item;
    
    @NonNull
    public final TextView titleView;
    
    protected PictureItemBindingBase(final DataBindingComponent dataBindingComponent, final View view, final int n, final AsyncImageView coverImage, final TextView titleView) {
        super(dataBindingComponent, view, n);
        this.coverImage = coverImage;
        this.titleView = titleView;
    }
    
    @Nullable
    public CompactAdViewModel getItem() {
        return this.item;
    }
    
    @NonNull
    public static PictureItemBindingBase inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses DataBindingUtil's default component when the caller passes none.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PictureItemBindingBase inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // The boolean is forwarded as DataBindingUtil's attach-to-parent flag for viewGroup.
        return (PictureItemBindingBase)DataBindingUtil.inflate(layoutInflater, R.layout.radio_style_adt_single_picture_layout, viewGroup, b, dataBindingComponent);
    }
    
    /**
     * PictureItemBinding's version stores the item, sets dirty bit 0x8 and requests a rebind.
     */
    public abstract void setItem(@Nullable final CompactAdViewModel item);
}
