package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

/**
 * Holds the views of radio_video_live_send_gift_layout for its bindings ChargeBuyPanelBinding and GiftEmptyPanelBinding (landscape).
 */
public abstract class GiftPanelBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView radioChargeTv;
    @NonNull
    public final View maskView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout footerView;
    @Bindable
    protected BaseSendGiftViewModel viewModel;

    protected GiftPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View headerView, TextView radioChargeTv, View maskView, LinearLayout container, TextView titleView,
            TextView summaryView, RecyclerView recyclerView, RelativeLayout footerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.radioChargeTv = radioChargeTv;
        this.maskView = maskView;
        this.container = container;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(@Nullable BaseSendGiftViewModel viewModel);

    @Nullable
    public BaseSendGiftViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_live_send_gift_layout, root, attachToRoot);
    }

    @NonNull
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_live_send_gift_layout, null, false);
    }

    public static GiftPanelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
