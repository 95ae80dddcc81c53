package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of running_album_info_item, one show of the running album page.
 */
public abstract class RunningAlbumInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView showNameView;
    @NonNull
    public final TextView durationView;
    @Bindable
    protected RunningShowItemViewModel viewModel;

    protected RunningAlbumInfoItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView showNameView, TextView durationView) {
        super(bindingComponent, root, localFieldCount);
        this.showNameView = showNameView;
        this.durationView = durationView;
    }

    public abstract void setViewModel(@Nullable RunningShowItemViewModel viewModel);

    @Nullable
    public RunningShowItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RunningAlbumInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.running_album_info_item, root, attachToRoot);
    }

    @NonNull
    public static RunningAlbumInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.running_album_info_item, null, false);
    }

    public static RunningAlbumInfoItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
