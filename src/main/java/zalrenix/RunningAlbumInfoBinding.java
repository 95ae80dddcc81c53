package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of running_album_info_layout, the album page of the running mode.
 */
public abstract class RunningAlbumInfoBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;
    @Bindable
    protected RunningAlbumInfoViewModel viewModel;

    protected RunningAlbumInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public abstract void setViewModel(@Nullable RunningAlbumInfoViewModel viewModel);

    @Nullable
    public RunningAlbumInfoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RunningAlbumInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.running_album_info_layout, root, attachToRoot);
    }

    @NonNull
    public static RunningAlbumInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.running_album_info_layout, null, false);
    }

    public static RunningAlbumInfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
