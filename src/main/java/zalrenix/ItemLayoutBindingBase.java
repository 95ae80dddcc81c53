package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_script_item_layout for its binding ItemLayoutBindingImpl.
 */
public abstract class ItemLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RelativeLayout realRootLayout;
    @NonNull
    public final TextView clickableView;
    @NonNull
    public final TextView recordNumView;
    @NonNull
    public final RelativeLayout topMarginView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ScriptDetailItemViewModel viewModel;

    protected ItemLayoutBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView categoryView, TextView errorView, TextView textView, RelativeLayout realRootLayout,
            TextView clickableView, TextView recordNumView, RelativeLayout topMarginView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.categoryView = categoryView;
        this.errorView = errorView;
        this.textView = textView;
        this.realRootLayout = realRootLayout;
        this.clickableView = clickableView;
        this.recordNumView = recordNumView;
        this.topMarginView = topMarginView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable ScriptDetailItemViewModel viewModel);

    @Nullable
    public ScriptDetailItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_script_item_layout, root, attachToRoot);
    }

    @NonNull
    public static ItemLayoutBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_script_item_layout, null, false);
    }

    public static ItemLayoutBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
