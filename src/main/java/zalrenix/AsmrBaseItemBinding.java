/*
 * Declares the view holder for an ASMR sound-background list item: six child views come in through
 * the constructor and are kept as public final fields, and the bound
 * AsmrSoundBackgroundRadioItemViewModel sits in the protected item field. Subclasses implement
 * setItem, which writes item so that getItem and the subclass's binding pass read the same object.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AsmrBaseItemBinding extends ViewDataBinding {
    @Bindable
    protected AsmrSoundBackgroundRadioItemViewModel item;

    protected AsmrBaseItemBinding(DataBindingComponent localBindingComponent, View rootView, int localFieldCount,
            AsyncImageView coverImage, ImageView downloadIcon, ProgressBar progressBar, TextView titleView,
            AsyncImageView backgroundImage, TextView subtitleView) {
        super(localBindingComponent, rootView, localFieldCount);
        this.coverImage = coverImage;
        this.downloadIcon = downloadIcon;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.backgroundImage = backgroundImage;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(@Nullable AsmrSoundBackgroundRadioItemViewModel item);

    @Nullable
    public AsmrSoundBackgroundRadioItemViewModel getItem() {
        return item;
    }

    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AsyncImageView backgroundImage;
    @NonNull
    public final TextView subtitleView;
}
