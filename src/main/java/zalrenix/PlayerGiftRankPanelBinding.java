/*
 * Declares the views of the gift rank panel layout as public final fields: a title, a container, a
 * divider, two ribbon icons, and three avatar images each paired with an overlay view. It also
 * holds the bindable GiftRankViewModel that a subclass applies through setModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class PlayerGiftRankPanelBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected GiftRankViewModel model;
    // views
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final AsyncImageView avatarFirst;
    @NonNull
    public final View overlayFirst;
    @NonNull
    public final AsyncImageView avatarSecond;
    @NonNull
    public final View overlaySecond;
    @NonNull
    public final AsyncImageView avatarThird;
    @NonNull
    public final View overlayThird;


    protected PlayerGiftRankPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView rankListName, LinearLayout rankList, View rankListSep3
        , ImageView rankListFirstRibbon, ImageView rankListSecondRibbon, AsyncImageView rankListFirstUserIcon
        , View rankListFirstCover, AsyncImageView rankListSecondUserIcon, View rankListSecondCover
        , AsyncImageView rankListThirdUserIcon, View rankListThirdCover) {
        // Each parameter is stored under the field beside it; for example, rankListFirstCover
        // becomes overlayFirst. A subclass must therefore pass its views in exactly this order.
        super(bindingComponent, root, localFieldCount);
        this.title = rankListName;
        this.container = rankList;
        this.divider = rankListSep3;
        this.iconFirst = rankListFirstRibbon;
        this.iconSecond = rankListSecondRibbon;
        this.avatarFirst = rankListFirstUserIcon;
        this.overlayFirst = rankListFirstCover;
        this.avatarSecond = rankListSecondUserIcon;
        this.overlaySecond = rankListSecondCover;
        this.avatarThird = rankListThirdUserIcon;
        this.overlayThird = rankListThirdCover;
    }
    /**
     * PlayerGiftBinding calls this with the model's getPanelView result on a new model or a full
     * rebind, and with null when its own model is null.
     */
    public abstract void setModel(@Nullable GiftRankViewModel Model);
}
