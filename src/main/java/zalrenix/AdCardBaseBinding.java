package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_gdt_player_ad_layout for its binding AdCardBinding.
 */
public abstract class AdCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView iconImage;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final Button ivGoDetail;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final NativeAdContainer nativeAdContainer;
    @NonNull
    public final LinearLayout panelAdDetail;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView contentText;
    @Bindable
    protected AdvertTextViewModel adData;

    protected AdCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView iconImage, AsyncImageView coverImage, Button ivGoDetail, MediaView mediaView,
            NativeAdContainer nativeAdContainer, LinearLayout panelAdDetail, TextView labelText,
            TextView detailText, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.ivGoDetail = ivGoDetail;
        this.mediaView = mediaView;
        this.nativeAdContainer = nativeAdContainer;
        this.panelAdDetail = panelAdDetail;
        this.labelText = labelText;
        this.detailText = detailText;
        this.contentText = contentText;
    }

    public abstract void setAdData(@Nullable AdvertTextViewModel adData);

    @Nullable
    public AdvertTextViewModel getAdData() {
        return adData;
    }

    @NonNull
    public static AdCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_gdt_player_ad_layout, root, attachToRoot);
    }

    @NonNull
    public static AdCardBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_gdt_player_ad_layout, null, false);
    }

    public static AdCardBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
