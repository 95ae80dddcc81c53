package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

/**
 * Holds the views of radio_discovery_layout, the discovery tab: its pull-to-refresh list.
 */
public abstract class DiscoveryBinding extends ViewDataBinding {
    @NonNull
    public final RadioPullToRefreshRecycleView refreshView;
    @Bindable
    protected DiscoveryPresenter presenter;

    protected DiscoveryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RadioPullToRefreshRecycleView refreshView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshView = refreshView;
    }

    public abstract void setPresenter(@Nullable DiscoveryPresenter presenter);

    @Nullable
    public DiscoveryPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    public static DiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_discovery_layout, root, attachToRoot);
    }

    @NonNull
    public static DiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_discovery_layout, null, false);
    }

    public static DiscoveryBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
