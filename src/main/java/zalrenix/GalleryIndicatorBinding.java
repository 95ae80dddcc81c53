/*
 * Holds a page indicator, an auto-scrolling gallery and their RelativeLayout, together with a
 * StyleBannerViewModel. AutoScrollGalleryBinding is the concrete subclass that fills and binds
 * them. The view references are fixed at construction, while the model changes through
 * setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.AutoScrollGallery;
import com.tencent.radio.playback.ui.widget.IndicatorView;

public abstract class GalleryIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final AutoScrollGallery gallery;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected StyleBannerViewModel viewModel;

    protected GalleryIndicatorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, IndicatorView indicator, AutoScrollGallery gallery, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.gallery = gallery;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the model last stored by setViewModel, or null before one is set.
     */
    @Nullable
    public StyleBannerViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable StyleBannerViewModel viewModel);
}
