/*
 * Abstract data-binding base for a banner carousel. It holds the page indicator, the
 * auto-scrolling gallery and their container, plus the bindable AnchorBannerViewModel.
 * GalleryBindingImpl passes the mapped views up and implements setViewModel.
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

public abstract class GalleryBinding extends ViewDataBinding {
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final AutoScrollGallery gallery;
    @NonNull
    public final RelativeLayout container;

    /**
     * Returned as-is by getViewModel; null until a model is set.
     */
    @Bindable
    protected AnchorBannerViewModel viewModel;

    protected GalleryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             IndicatorView indicatorView, AutoScrollGallery gallery,
                             RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorView = indicatorView;
        this.gallery = gallery;
        this.container = container;
    }

    @Nullable
    public AnchorBannerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable AnchorBannerViewModel viewModel);
}
