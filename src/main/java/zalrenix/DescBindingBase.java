package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of radio_album_detail_header_desc for its binding DescBindingImpl.
 */
public abstract class DescBindingBase extends ViewDataBinding {
    @NonNull
    public final AsyncImageView avatarContainer;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tagsView;
    @NonNull
    public final Button followButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView actionLayout;
    @NonNull
    public final TextView iconView;
    @Bindable
    protected AlbumExtraViewModel viewModel;

    protected DescBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView avatarContainer, TextView captionText, TextView subtitleView, TextView titleView,
            TextView tagsView, Button followButton, TextView labelText, TextView actionLayout, TextView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarContainer = avatarContainer;
        this.captionText = captionText;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.tagsView = tagsView;
        this.followButton = followButton;
        this.labelText = labelText;
        this.actionLayout = actionLayout;
        this.iconView = iconView;
    }

    public abstract void setViewModel(@Nullable AlbumExtraViewModel viewModel);

    @Nullable
    public AlbumExtraViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DescBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_album_detail_header_desc, root, attachToRoot);
    }

    @NonNull
    public static DescBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_album_detail_header_desc, null, false);
    }

    public static DescBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
