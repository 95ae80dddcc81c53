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
import com.tencent.radio.common.widget.CommonLine;

/**
 * Holds the views of radio_download_box_item for its binding DownloadItemBinding.
 */
public abstract class DownloadBoxItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout itemView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView buttonTextView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final RelativeLayout statusContainer;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final CommonLine topDivider;
    @Bindable
    protected DownloadItemViewModel itemViewModel;

    protected DownloadBoxItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout contentLayout, TextView titleView, RelativeLayout itemView, ProgressBar progressBar,
            TextView subtitleView, TextView footerView, TextView buttonTextView, TextView labelView,
            RelativeLayout statusContainer, ImageView arrowView, CommonLine topDivider) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.itemView = itemView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.buttonTextView = buttonTextView;
        this.labelView = labelView;
        this.statusContainer = statusContainer;
        this.arrowView = arrowView;
        this.topDivider = topDivider;
    }

    public abstract void setItemViewModel(@Nullable DownloadItemViewModel itemViewModel);

    @Nullable
    public DownloadItemViewModel getItemViewModel() {
        return itemViewModel;
    }

    @NonNull
    public static DownloadBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_download_box_item, root, attachToRoot);
    }

    @NonNull
    public static DownloadBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_download_box_item, null, false);
    }

    public static DownloadBoxItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
