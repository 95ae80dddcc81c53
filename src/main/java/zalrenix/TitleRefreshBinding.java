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
 * Holds the views of radio_style_title_refresh_layout, a section title with a refresh action.
 */
public abstract class TitleRefreshBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView refreshView;
    @Bindable
    protected StyleTitleRefreshViewModel viewModel;

    protected TitleRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleView, TextView subTitleView, TextView refreshView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subTitleView = subTitleView;
        this.refreshView = refreshView;
    }

    public abstract void setViewModel(@Nullable StyleTitleRefreshViewModel viewModel);

    @Nullable
    public StyleTitleRefreshViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TitleRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_title_refresh_layout, root, attachToRoot);
    }

    @NonNull
    public static TitleRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_title_refresh_layout, null, false);
    }

    public static TitleRefreshBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
