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
 * Holds the views of radio_title_contain_count_down_info_layout for its binding CountDownHeaderBinding.
 */
public abstract class CountDownHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    protected StyleCountDownVM viewModel;

    protected CountDownHeaderBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable StyleCountDownVM viewModel);

    @Nullable
    public StyleCountDownVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CountDownHeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_title_contain_count_down_info_layout, root, attachToRoot);
    }

    @NonNull
    public static CountDownHeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_title_contain_count_down_info_layout, null, false);
    }

    public static CountDownHeaderBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
