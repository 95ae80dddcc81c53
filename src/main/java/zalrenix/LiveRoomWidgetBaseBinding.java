package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_broadcast_liveroom_widget for its binding LiveRoomWidgetBinding.
 */
public abstract class LiveRoomWidgetBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView liveroomWidgetButton;
    @NonNull
    public final ConstraintLayout liveroomWidgetLy;
    @NonNull
    public final ImageView liveroomWidgetCover;
    @NonNull
    public final TextView liveroomWidgetSubtitle;
    @NonNull
    public final TextView liveroomWidgetTitle;
    @Bindable
    protected LiveRoomCurrentShowViewModel mViewModel;

    protected LiveRoomWidgetBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView liveroomWidgetButton, ConstraintLayout liveroomWidgetLy, ImageView liveroomWidgetCover,
            TextView liveroomWidgetSubtitle, TextView liveroomWidgetTitle) {
        super(bindingComponent, root, localFieldCount);
        this.liveroomWidgetButton = liveroomWidgetButton;
        this.liveroomWidgetLy = liveroomWidgetLy;
        this.liveroomWidgetCover = liveroomWidgetCover;
        this.liveroomWidgetSubtitle = liveroomWidgetSubtitle;
        this.liveroomWidgetTitle = liveroomWidgetTitle;
    }

    public abstract void setViewModel(@Nullable LiveRoomCurrentShowViewModel viewModel);

    @Nullable
    public LiveRoomCurrentShowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveRoomWidgetBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_broadcast_liveroom_widget, root, attachToRoot);
    }

    @NonNull
    public static LiveRoomWidgetBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_broadcast_liveroom_widget, null, false);
    }

    public static LiveRoomWidgetBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
