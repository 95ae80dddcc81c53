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

/**
 * Holds the views of radio_video_chat_viewer_count for its binding ItemTextBinding.
 */
public abstract class ViewerCountBinding extends ViewDataBinding {
    @Bindable
    protected AVLiveViewerCountViewModel data;

    protected ViewerCountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable AVLiveViewerCountViewModel data);

    @Nullable
    public AVLiveViewerCountViewModel getData() {
        return data;
    }

    @NonNull
    public static ViewerCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_chat_viewer_count, root, attachToRoot);
    }

    @NonNull
    public static ViewerCountBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_video_chat_viewer_count, null, false);
    }

    public static ViewerCountBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
