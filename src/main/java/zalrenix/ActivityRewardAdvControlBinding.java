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
 * Holds the views of reward_adv_control_layout, the page that plays a reward advert.
 */
public abstract class ActivityRewardAdvControlBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout advertContainer;
    @Bindable
    protected AdvertViewModelBase advertViewModel;

    protected ActivityRewardAdvControlBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, FrameLayout advertContainer) {
        super(bindingComponent, root, localFieldCount);
        this.advertContainer = advertContainer;
    }

    public abstract void setAdvertViewModel(@Nullable AdvertViewModelBase advertViewModel);

    @Nullable
    public AdvertViewModelBase getAdvertViewModel() {
        return advertViewModel;
    }

    @NonNull
    public static ActivityRewardAdvControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.reward_adv_control_layout, root, attachToRoot);
    }

    @NonNull
    public static ActivityRewardAdvControlBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.reward_adv_control_layout, null, false);
    }

    public static ActivityRewardAdvControlBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
