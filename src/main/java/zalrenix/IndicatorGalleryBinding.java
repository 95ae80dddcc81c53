/*
 * Abstract binding for a gallery layout with an indicator. It exposes the IndicatorView, the
 * AutoScrollGallery and the root RelativeLayout as final fields and holds an AnchorPagerViewModel
 * variable. A subclass implements setViewModel and the binding logic, and it passes the resolved
 * views to the constructor.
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

public abstract class IndicatorGalleryBinding extends ViewDataBinding {
    /**
     * Stored for the subclass, which reads it when binding.
     */
    @Bindable
    protected AnchorPagerViewModel viewModel;
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final AutoScrollGallery gallery;
    @NonNull
    public final RelativeLayout rootLayout;
    protected IndicatorGalleryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , IndicatorView indicatorView
        , AutoScrollGallery gallery
        , RelativeLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorView = indicatorView;
        this.gallery = gallery;
        this.rootLayout = rootLayout;
    }
    /**
     * Implemented by the subclass, which is expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable AnchorPagerViewModel viewModel);

}
