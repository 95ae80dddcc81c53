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
 * Holds the views of radio_ssp_connected_layout, shown while a car system is connected.
 */
public abstract class RadioSspConnectedLayoutBinding extends ViewDataBinding {
    @Bindable
    protected FragmentPresenterBase presenter;

    protected RadioSspConnectedLayoutBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPresenter(@Nullable FragmentPresenterBase presenter);

    @Nullable
    public FragmentPresenterBase getPresenter() {
        return presenter;
    }

    @NonNull
    public static RadioSspConnectedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ssp_connected_layout, root, attachToRoot);
    }

    @NonNull
    public static RadioSspConnectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ssp_connected_layout, null, false);
    }

    public static RadioSspConnectedLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
