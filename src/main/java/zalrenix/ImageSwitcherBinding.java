/*
 * Abstract base for bindings that expose one ImageSwitcher and hold a BannerItemViewModel. It
 * keeps the switcher and the bindable view model field, which subclasses such as
 * AnimatedImageBinding fill in setViewModel. getViewModel returns whatever was last set, and null
 * before any call.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageSwitcherBinding extends ViewDataBinding {
    @NonNull
    public final ImageSwitcher imageSwitcher;
    @Bindable
    protected BannerItemViewModel mViewModel;

    protected ImageSwitcherBinding(DataBindingComponent _bindingComponent,
                                   View _root,
                                   int _localFieldCount,
                                   ImageSwitcher imageSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSwitcher = imageSwitcher;
    }

    @Nullable
    public BannerItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BannerItemViewModel viewModel);
}
