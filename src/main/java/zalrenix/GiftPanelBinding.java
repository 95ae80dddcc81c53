package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

/**
 * Holds the views of radio_video_live_send_gift_layout for its bindings ChargeBuyPanelBinding and GiftEmptyPanelBinding (landscape):
 * the tree's LiveListBinding, which the send-gift screens cast the inflated binding to; the charge text is its emptyView.
 */
public abstract class GiftPanelBinding extends LiveListBinding {

    protected GiftPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View headerView, TextView radioChargeTv, View maskView, LinearLayout container, TextView titleView,
            TextView summaryView, RecyclerView recyclerView, RelativeLayout footerView) {
        super(bindingComponent, root, localFieldCount, headerView, radioChargeTv, maskView, container, titleView,
                summaryView, recyclerView, footerView);
    }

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
