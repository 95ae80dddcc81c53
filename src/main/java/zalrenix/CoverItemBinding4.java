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

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_style_category_picture_item_layout: a category picture with title and description.
 */
public abstract class CoverItemBinding4 extends ViewDataBinding {
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @Bindable
    protected CategoryPictureStyleVM model;

    protected CoverItemBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView coverImage, TextView titleView, TextView descView) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.descView = descView;
    }

    public abstract void setModel(@Nullable CategoryPictureStyleVM model);

    @Nullable
    public CategoryPictureStyleVM getModel() {
        return model;
    }

    @NonNull
    public static CoverItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_category_picture_item_layout, root, attachToRoot);
    }

    @NonNull
    public static CoverItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_category_picture_item_layout, null, false);
    }

    public static CoverItemBinding4 bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
