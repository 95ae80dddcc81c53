/*
 * Abstract binding base for a card layout. It keeps nine view references, which a concrete
 * subclass hands in from its mapped view array, and a bindable RankItemViewModel that subclasses
 * fill through setViewModel. Every view field is final, so the set of views is fixed for the
 * binding's lifetime.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.albumdetail.ui.DINAlterBoldTextView;

public abstract class AlbumCardBaseBinding extends IncludedLayoutBinding {

    /**
     * Each view field is assigned exactly once, in the constructor, and is never reassigned.
     */
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final DINAlterBoldTextView priceView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View background;
    @NonNull
    public final DINAlterBoldTextView durationView;
    @Bindable
    protected RankItemViewModel mViewModel;
    protected AlbumCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AsyncImageView coverImage, TextView titleView, TextView subtitleView, TextView tagView, DINAlterBoldTextView priceView, View dividerTop, View dividerBottom, View background, DINAlterBoldTextView durationView) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
        this.priceView = priceView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.background = background;
        this.durationView = durationView;
    }
    public abstract void setViewModel(@Nullable RankItemViewModel ViewModel);

}
