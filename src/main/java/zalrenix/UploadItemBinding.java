package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_ugc_show_info_item_layout for its binding UploadItemViewBinding.
 */
public abstract class UploadItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addToAlbumIcon;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout showInfoLayout;
    @NonNull
    public final TextView playCountText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final ImageView titleIconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout uploadInfo;
    @NonNull
    public final TextView percentTextView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final RelativeLayout uploadingItemStatusLayout;
    @Bindable
    protected UgcShowUploadInfoViewModel viewModel;

    protected UploadItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView addToAlbumIcon, ImageView actionButton, RelativeLayout rootLayout,
            LinearLayout showInfoLayout, TextView playCountText, TextView durationText, TextView createTimeText,
            ImageView titleIconView, TextView titleText, RelativeLayout uploadInfo, TextView percentTextView,
            ProgressBar progressBar, TextView statusTextView, RelativeLayout uploadingItemStatusLayout) {
        super(bindingComponent, root, localFieldCount);
        this.addToAlbumIcon = addToAlbumIcon;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.showInfoLayout = showInfoLayout;
        this.playCountText = playCountText;
        this.durationText = durationText;
        this.createTimeText = createTimeText;
        this.titleIconView = titleIconView;
        this.titleText = titleText;
        this.uploadInfo = uploadInfo;
        this.percentTextView = percentTextView;
        this.progressBar = progressBar;
        this.statusTextView = statusTextView;
        this.uploadingItemStatusLayout = uploadingItemStatusLayout;
    }

    public abstract void setItem(@Nullable UgcShowUploadInfoViewModel viewModel);

    @Nullable
    public UgcShowUploadInfoViewModel getItem() {
        return viewModel;
    }

    @NonNull
    public static UploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ugc_show_info_item_layout, root, attachToRoot);
    }

    @NonNull
    public static UploadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ugc_show_info_item_layout, null, false);
    }

    public static UploadItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
