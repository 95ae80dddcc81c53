package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

/**
 * Holds the views of radio_live_gift_rank_layout for its binding GiftSenderRankShowBinding: the
 * tree's RadioItemBinding3, which the gift rank screen takes the inflated binding as; the loading
 * layout is its container.
 */
public abstract class GiftSenderRankShowBaseBinding extends RadioItemBinding3 {

    protected GiftSenderRankShowBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLoading loading, RelativeLayout loadingLayout, TextView title, ImageView icon, TextView subtitle,
            AsyncImageView cover, TextView duration, RelativeLayout footer) {
        super(bindingComponent, root, localFieldCount, loading, loadingLayout, title, icon, subtitle, cover, duration,
                footer);
    }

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
