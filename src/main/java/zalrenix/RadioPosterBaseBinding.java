/*
 * Abstract base for a poster bar binding. It holds four views passed in by the subclass
 * constructor (poster image, bar container, title and subtitle) and the bindable PosterViewModel
 * that setViewModel fills in.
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

public abstract class RadioPosterBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView posterImage;

    @Bindable
    protected PosterViewModel viewModel;

    @NonNull
    public final RelativeLayout barContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    protected RadioPosterBaseBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount, ImageView posterImage,
                                     RelativeLayout barContainer,
                                     TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.barContainer = barContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * RadioPosterBarBinding implements this by storing the model, setting dirty bit 8 and
     * notifying property 24.
     */
    public abstract void setViewModel(@Nullable PosterViewModel viewModel);
}
