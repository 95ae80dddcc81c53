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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

/**
 * Holds the views of radio_style_category_picture_row_layout, a grid of category pictures.
 */
public abstract class RowCategoryPicBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected RowCategoryPicVM model;

    protected RowCategoryPicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable RowCategoryPicVM model);

    @Nullable
    public RowCategoryPicVM getModel() {
        return model;
    }

    @NonNull
    public static RowCategoryPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_category_picture_row_layout, root, attachToRoot);
    }

    @NonNull
    public static RowCategoryPicBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_category_picture_row_layout, null, false);
    }

    public static RowCategoryPicBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
