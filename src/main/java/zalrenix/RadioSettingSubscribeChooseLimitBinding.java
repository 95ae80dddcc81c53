package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_setting_subscribe_choose_limit for its binding RadioSettingStorageBinding.
 */
public abstract class RadioSettingSubscribeChooseLimitBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mLevel1Container;
    @Bindable
    protected ShareLevelViewModel viewModel;

    protected RadioSettingSubscribeChooseLimitBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, FrameLayout mLevel1Container) {
        super(bindingComponent, root, localFieldCount);
        this.mLevel1Container = mLevel1Container;
    }

    public abstract void setViewModel(@Nullable ShareLevelViewModel viewModel);

    @Nullable
    public ShareLevelViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RadioSettingSubscribeChooseLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_subscribe_choose_limit, root, attachToRoot);
    }

    @NonNull
    public static RadioSettingSubscribeChooseLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_setting_subscribe_choose_limit, null, false);
    }

    public static RadioSettingSubscribeChooseLimitBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
