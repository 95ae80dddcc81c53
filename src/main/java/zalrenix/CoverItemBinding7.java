/*
 * An abstract binding that holds four non-null views (an AsyncImageView cover, a play icon, and
 * title and subtitle texts) plus the bindable StylePictureUponTextBelowViewModel. How a model's
 * values reach these views is left to the subclass that implements setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CoverItemBinding7 extends ViewDataBinding {

    @NonNull
    public final com.tencent.component.widget.AsyncImageView cover;

    @NonNull
    public final android.widget.ImageView playIcon;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @Bindable
    protected StylePictureUponTextBelowViewModel viewModel;

    protected CoverItemBinding7(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.tencent.component.widget.AsyncImageView cover
        , android.widget.ImageView playIcon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        // _localFieldCount is the number of observable slots a subclass will register with the
        // parent binding; the four views are then stored exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(@Nullable StylePictureUponTextBelowViewModel viewModel);

}
