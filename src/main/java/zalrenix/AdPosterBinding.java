/*
 * Abstract binding base for an advert poster layout. Subclasses pass in the poster, ad container,
 * image and label views found in the layout, and the bound AdvertTextViewModel is kept in adData.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.component.widget.AsyncImageView;

public abstract class AdPosterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView poster;
    @NonNull
    public final NativeAdContainer adContainer;
    @NonNull
    public final AsyncImageView image;
    @NonNull
    public final TextView label;
    /**
     * Subclasses set this field; nothing in this class reads it.
     */
    @Bindable
    protected AdvertTextViewModel adData;

    protected AdPosterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView poster, NativeAdContainer adContainer, AsyncImageView image, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.poster = poster;
        this.adContainer = adContainer;
        this.image = image;
        this.label = label;
    }
}
