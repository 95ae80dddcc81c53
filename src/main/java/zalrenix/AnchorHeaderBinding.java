/*
 * Holds typed references to eleven views of an anchor profile header, together with a bindable
 * view model, for Android data binding. The constructor passes the binding component, the root
 * view and an int count to ViewDataBinding. It then stores each view, so code that has this
 * binding reaches every header view through a final, non-null field. The view parameters come in a
 * different order from the field declarations.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.common.widget.textview.ExtendTextView;

public abstract class AnchorHeaderBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final AsyncImageView avatarImage;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final AsyncImageView backgroundImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout followButton;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ExtendTextView nameText;
    @NonNull
    public final LinearLayout shareContainer;
    @NonNull
    public final RelativeLayout titleContainer;
    @Bindable
    protected AnchorProfileHeaderViewModel viewModel;
    
    /**
     * The int n goes straight to ViewDataBinding, which uses it as the number of observed local
     * fields. Views are matched by position, so callers must follow this parameter order and not
     * the field order.
     */
    protected AnchorHeaderBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final LinearLayout shareContainer, final LinearLayout followButton, final RelativeLayout titleContainer, final AsyncImageView avatarImage, final AsyncImageView backgroundImage, final ExtendTextView nameText, final RelativeLayout headerContainer, final ImageView arrowIcon, final ImageView badgeIcon, final ImageView levelIcon, final TextView countText) {
        super(dataBindingComponent, view, n);
        this.shareContainer = shareContainer;
        this.followButton = followButton;
        this.titleContainer = titleContainer;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.nameText = nameText;
        this.headerContainer = headerContainer;
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.levelIcon = levelIcon;
        this.countText = countText;
    }
}
