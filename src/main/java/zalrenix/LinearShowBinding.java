/*
 * Abstract binding for a list row bound to a BizItemViewModel. The row has a cover image, pay
 * corner mark, title, subtitle, duration text, play button, divider and arrow icon. The subclass
 * resolves these views from the inflated layout and passes them to the constructor, where each is
 * stored once in a final field. It also implements setViewModel to store the model and schedule a
 * rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.pay.widget.PayCornerMark;

public abstract class LinearShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final RelativeLayout coverLayout;
    @NonNull
    public final PayCornerMark payMark;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout textLayout;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView arrowIcon;
    /**
     * Set only by the subclass's setViewModel; read by getViewModel and during the binding pass.
     */
    @Bindable
    protected BizItemViewModel viewModel;

    protected LinearShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton playButton, RelativeLayout itemLayout, AsyncImageView coverImage, RelativeLayout coverLayout, PayCornerMark payMark, TextView subtitleText, TextView titleText, RelativeLayout textLayout, TextView durationText, View divider, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.coverLayout = coverLayout;
        this.payMark = payMark;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.textLayout = textLayout;
        this.durationText = durationText;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Returns null before any view model is set, or after null has been passed to setViewModel.
     */
    @Nullable
    public BizItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable BizItemViewModel p0);
}
