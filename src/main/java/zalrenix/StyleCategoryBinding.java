package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_style_category_layout, a row of category entries.
 */
public abstract class StyleCategoryBinding extends ViewDataBinding {
    @NonNull
    public final GridView gridView;
    @Bindable
    protected StyleCategoryViewModel model;

    protected StyleCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            GridView gridView) {
        super(bindingComponent, root, localFieldCount);
        this.gridView = gridView;
    }

    public abstract void setModel(@Nullable StyleCategoryViewModel model);

    @Nullable
    public StyleCategoryViewModel getModel() {
        return model;
    }

    @NonNull
    public static StyleCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_category_layout, root, attachToRoot);
    }

    @NonNull
    public static StyleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_category_layout, null, false);
    }

    public static StyleCategoryBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
