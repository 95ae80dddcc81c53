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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

/**
 * Holds the views of radio_discovery_column_layout, one column page of the discovery tab.
 */
public abstract class DiscoveryColumnBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected DiscoveryColumnAdapter adapter;

    protected DiscoveryColumnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable DiscoveryColumnAdapter adapter);

    @Nullable
    public DiscoveryColumnAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public static DiscoveryColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_discovery_column_layout, root, attachToRoot);
    }

    @NonNull
    public static DiscoveryColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_discovery_column_layout, null, false);
    }

    public static DiscoveryColumnBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
