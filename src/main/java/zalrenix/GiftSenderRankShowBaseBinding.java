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
import com.tencent.radio.common.widget.FrameLoading;

/**
 * Holds the views of radio_live_gift_rank_layout for its binding GiftSenderRankShowBinding.
 */
public abstract class GiftSenderRankShowBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLoading loading;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final TextView duration;
    @NonNull
    public final RelativeLayout footer;
    @Bindable
    protected LiveGiftSenderRankViewModel mItem;

    protected GiftSenderRankShowBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLoading loading, RelativeLayout loadingLayout, TextView title, ImageView icon, TextView subtitle,
            AsyncImageView cover, TextView duration, RelativeLayout footer) {
        super(bindingComponent, root, localFieldCount);
        this.loading = loading;
        this.loadingLayout = loadingLayout;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.cover = cover;
        this.duration = duration;
        this.footer = footer;
    }

    public abstract void setItem(@Nullable LiveGiftSenderRankViewModel item);

    @Nullable
    public LiveGiftSenderRankViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static GiftSenderRankShowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_live_gift_rank_layout, root, attachToRoot);
    }

    @NonNull
    public static GiftSenderRankShowBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_live_gift_rank_layout, null, false);
    }

    public static GiftSenderRankShowBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
