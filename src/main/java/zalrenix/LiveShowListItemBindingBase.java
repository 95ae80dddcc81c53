package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds the views of radio_video_live_list_item for its binding LiveShowListItemBinding.
 */
public abstract class LiveShowListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView labelDivider;
    @NonNull
    public final Button reserveButton;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final RelativeLayout liveListCoverRoot;
    @NonNull
    public final LinearLayout liveListInfoContainer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected AVLiveListItemViewModel viewModel;

    protected LiveShowListItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView labelDivider, Button reserveButton, AsyncImageView coverImage, ImageView levelIcon,
            RelativeLayout liveListCoverRoot, LinearLayout liveListInfoContainer, TextView subtitleText,
            TextView labelText, TextView titleText, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.labelDivider = labelDivider;
        this.reserveButton = reserveButton;
        this.coverImage = coverImage;
        this.levelIcon = levelIcon;
        this.liveListCoverRoot = liveListCoverRoot;
        this.liveListInfoContainer = liveListInfoContainer;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable AVLiveListItemViewModel viewModel);

    @Nullable
    public AVLiveListItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LiveShowListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_live_list_item, root, attachToRoot);
    }

    @NonNull
    public static LiveShowListItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_live_list_item, null, false);
    }

    public static LiveShowListItemBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
