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
 * Holds the views of radio_poster_font_header_layout for its binding RadioPosterFontHeaderLayoutBinding.
 */
public abstract class FontHeaderBinding extends ViewDataBinding {
    @Bindable
    protected FontViewModel mViewModel;

    protected FontHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable FontViewModel viewModel);

    @Nullable
    public FontViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FontHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_poster_font_header_layout, root, attachToRoot);
    }

    @NonNull
    public static FontHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_poster_font_header_layout, null, false);
    }

    public static FontHeaderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
