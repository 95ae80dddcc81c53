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
 * Holds the views of radio_category_sub_item for its binding SingleTextBinding2.
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    protected CategorySubViewModel data;

    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setData(@Nullable CategorySubViewModel data);

    @Nullable
    public CategorySubViewModel getData() {
        return data;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_category_sub_item, root, attachToRoot);
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_category_sub_item, null, false);
    }

    public static BaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
