package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of running_album_info_header, the header of the running album page.
 */
public abstract class RunningAlbumInfoHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView albumNameView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView infoButton;
    @Bindable
    protected RunningHeaderViewModel viewModel;

    protected RunningAlbumInfoHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView albumNameView, TextView descriptionView, ImageView infoButton) {
        super(bindingComponent, root, localFieldCount);
        this.albumNameView = albumNameView;
        this.descriptionView = descriptionView;
        this.infoButton = infoButton;
    }

    public abstract void setViewModel(@Nullable RunningHeaderViewModel viewModel);

    @Nullable
    public RunningHeaderViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RunningAlbumInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.running_album_info_header, root, attachToRoot);
    }

    @NonNull
    public static RunningAlbumInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.running_album_info_header, null, false);
    }

    public static RunningAlbumInfoHeaderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
