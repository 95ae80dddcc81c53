/*
 * Stores typed references to the views of a profile header layout, plus a bindable view-model
 * slot. The constructor fills every reference once from views that a subclass resolves and passes
 * in. It also links the included name-info binding to this one. It never reads or writes the view
 * model itself.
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

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final LinearLayout headerSubtitle;
    @NonNull
    public final MineHeaderBinding nameInfo;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final AsyncImageView nameView;
    @NonNull
    public final ExtendTextView descriptionView;
    @NonNull
    public final RelativeLayout followContainer;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView giftCountView;
    @Bindable
    protected AnchorProfileHeaderViewModel viewModel;

    /**
     * The int n goes straight to ViewDataBinding as the number of observable slots the subclass
     * will register.
     */
    protected ProfileHeaderBinding2(DataBindingComponent dataBindingComponent, View view, int n,
            LinearLayout linearLayout, LinearLayout linearLayout2, MineHeaderBinding mineHeaderBinding, LinearLayout linearLayout3, AsyncImageView asyncImageView, AsyncImageView asyncImageView2, ExtendTextView extendTextView, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView) {
        super(dataBindingComponent, view, n);
        this.headerContainer = linearLayout;
        this.headerSubtitle = linearLayout2;
        this.nameInfo = mineHeaderBinding;
        // Marks the included binding as contained in this one, so its rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.nameInfo);

        this.infoContainer = linearLayout3;
        this.avatarView = asyncImageView;
        this.nameView = asyncImageView2;
        this.descriptionView = extendTextView;
        this.followContainer = relativeLayout;
        this.genderIcon = imageView;
        this.followIcon = imageView2;
        this.moreIcon = imageView3;
        this.giftCountView = textView;
    }
}
