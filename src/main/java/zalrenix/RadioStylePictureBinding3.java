/*
 * Abstract data-binding base for a rich horizontal card. The card has a title, subtitle, avatar
 * image, indicator and action images, two spaces, and three nested CoverItemBinding7 bindings for
 * the item covers. The constructor stores each view the subclass passes, and hands each nested
 * binding to b(...) right after assigning it. The RecommendTabHorizontalRichContentViewModel is
 * stored by the subclass's setViewModel and returned by getViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class RadioStylePictureBinding3 extends ViewDataBinding {

    @NonNull
    public final CoverItemBinding7 firstItemLayout;

    @NonNull
    public final CoverItemBinding7 secondItemLayout;

    @NonNull
    public final CoverItemBinding7 thirdItemLayout;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final AsyncImageView avatarImage;

    @NonNull
    public final TextView subtitleText;

    /**
     * Null until the subclass's setViewModel runs.
     */
    @Bindable
    protected RecommendTabHorizontalRichContentViewModel viewModel;

    /**
     * Parameter order differs from field order: avatar, subtitle, the three includes, indicator,
     * two spaces, title, action. RadioStylePictureBindingImpl2 casts its objArr entries in exactly
     * this order.
     */
    protected RadioStylePictureBinding3(DataBindingComponent dataBindingComponent, View view, int i, AsyncImageView asyncImageView, TextView textView, CoverItemBinding7 coverItemBinding7, CoverItemBinding7 coverItemBinding72, CoverItemBinding7 coverItemBinding73, ImageView imageView, Space space, Space space2, TextView textView2, ImageView imageView2) {
        super(dataBindingComponent, view, i);
        this.avatarImage = asyncImageView;
        this.subtitleText = textView;
        this.firstItemLayout = coverItemBinding7;
        b(this.firstItemLayout);
        this.secondItemLayout = coverItemBinding72;
        b(this.secondItemLayout);
        this.thirdItemLayout = coverItemBinding73;
        b(this.thirdItemLayout);
        this.indicatorImage = imageView;
        this.space1 = space;
        this.space2 = space2;
        this.titleText = textView2;
        this.actionImage = imageView2;
    }

    @Nullable
    public RecommendTabHorizontalRichContentViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable RecommendTabHorizontalRichContentViewModel recommendTabHorizontalRichContentViewModel);
}
