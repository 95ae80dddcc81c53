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
 * Holds the views of radio_free_flow_test_layout, the free-flow test page.
 */
public abstract class FreeFlowTestBinding extends ViewDataBinding {
    @Bindable
    protected FreeFlowTestViewModel viewModel;

    protected FreeFlowTestBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable FreeFlowTestViewModel viewModel);

    @Nullable
    public FreeFlowTestViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FreeFlowTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_free_flow_test_layout, root, attachToRoot);
    }

    @NonNull
    public static FreeFlowTestBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_free_flow_test_layout, null, false);
    }

    public static FreeFlowTestBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
