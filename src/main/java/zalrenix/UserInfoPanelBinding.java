/*
 * Abstract data-binding base for a panel of two AsyncImageViews, two TextViews, an ImageView and
 * two RelativeLayouts, together with a bindable RankItemViewModel2. The constructor only hands the
 * component, root and slot count to ViewDataBinding and stores the seven views. Subclasses
 * implement setViewModel and the rebinding.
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

import com.tencent.component.widget.AsyncImageView;

public abstract class UserInfoPanelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AsyncImageView avatarImage;
    /**
     * Protected so that a concrete subclass can assign it in setViewModel and read it when it
     * rebinds.
     */
    @Bindable
    protected RankItemViewModel2 viewModel;
    @NonNull
    public final AsyncImageView backgroundImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final ImageView badgeImage;

    protected UserInfoPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout container, AsyncImageView avatarImage, AsyncImageView backgroundImage, TextView nameText,
            RelativeLayout infoLayout, TextView levelText, ImageView badgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.levelText = levelText;
        this.badgeImage = badgeImage;
    }

    public abstract void setViewModel(@Nullable RankItemViewModel2 rankItemViewModel2);
}
