package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_anchor_list_linear for its binding AnchorHeaderBindingImpl.
 */
public abstract class AnchorHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView followButton;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final AsyncImageView avatarImage;
    @Bindable
    protected AnchorListItemViewModel item;

    protected AnchorHeaderBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout container, ImageView followButton, TextView nicknameText, TextView titleText,
            TextView subtitleText, TextView descriptionText, AsyncImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.followButton = followButton;
        this.nicknameText = nicknameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.avatarImage = avatarImage;
    }

    public abstract void setItem(@Nullable AnchorListItemViewModel item);

    @Nullable
    public AnchorListItemViewModel getItem() {
        return item;
    }

    @NonNull
    public static AnchorHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_anchor_list_linear, root, attachToRoot);
    }

    @NonNull
    public static AnchorHeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_anchor_list_linear, null, false);
    }

    public static AnchorHeaderBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
