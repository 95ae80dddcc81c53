package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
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
 * Holds the views of radio_search_result_anchor_item for its binding SearchAnchorTabBinding.
 */
public abstract class AbstractSearchAnchorTabBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView avatarImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView thirdTitleIcon;
    @NonNull
    public final LinearLayout subtitleInfo;
    @NonNull
    public final TextView albumCountText;
    @NonNull
    public final TextView thirdTitleText;
    @NonNull
    public final TextView showCountText;
    @NonNull
    public final LinearLayout thirdTitleInfo;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Space spacer;
    @Bindable
    protected SearchAnchorItemViewModel viewModel;

    protected AbstractSearchAnchorTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView avatarImage, RelativeLayout rootLayout, ImageView thirdTitleIcon,
            LinearLayout subtitleInfo, TextView albumCountText, TextView thirdTitleText, TextView showCountText,
            LinearLayout thirdTitleInfo, TextView subtitleText, TextView titleText, Space spacer) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.thirdTitleIcon = thirdTitleIcon;
        this.subtitleInfo = subtitleInfo;
        this.albumCountText = albumCountText;
        this.thirdTitleText = thirdTitleText;
        this.showCountText = showCountText;
        this.thirdTitleInfo = thirdTitleInfo;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.spacer = spacer;
    }

    public abstract void setViewModel(@Nullable SearchAnchorItemViewModel viewModel);

    @Nullable
    public SearchAnchorItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AbstractSearchAnchorTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_search_result_anchor_item, root, attachToRoot);
    }

    @NonNull
    public static AbstractSearchAnchorTabBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_search_result_anchor_item, null, false);
    }

    public static AbstractSearchAnchorTabBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
