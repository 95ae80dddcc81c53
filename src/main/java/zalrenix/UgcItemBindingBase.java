package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Holds the views of radio_video_atmosphere_bgm_item_layout for its binding UgcItemBindingImpl.
 */
public abstract class UgcItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final LinearLayout effectLayout;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView anchorText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected BGMManageItemViewModel model;

    protected UgcItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView addButton, ProgressBar progressBar, TextView durationText, AsyncImageView coverImage,
            LinearLayout effectLayout, ImageView playButton, TextView anchorText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.coverImage = coverImage;
        this.effectLayout = effectLayout;
        this.playButton = playButton;
        this.anchorText = anchorText;
        this.titleText = titleText;
    }

    public abstract void setModel(@Nullable BGMManageItemViewModel model);

    @Nullable
    public BGMManageItemViewModel getModel() {
        return model;
    }

    @NonNull
    public static UgcItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_atmosphere_bgm_item_layout, root, attachToRoot);
    }

    @NonNull
    public static UgcItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_atmosphere_bgm_item_layout, null, false);
    }

    public static UgcItemBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
