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
 * Holds the views of new_user_activity_album_welfare_item_layout for its binding BeanNumInfoBinding.
 */
public abstract class BeanNumInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView beanNumInfo;
    @NonNull
    public final View packageLabel;
    @NonNull
    public final AsyncImageView pictureView;
    @NonNull
    public final TextView buttonView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AsyncImageView packagePictureView;
    @NonNull
    public final TextView descView;
    @Bindable
    protected AlbumWelfareItemViewModel viewModel;

    protected BeanNumInfoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView priceView, TextView beanNumInfo, View packageLabel, AsyncImageView pictureView,
            TextView buttonView, TextView titleView, AsyncImageView packagePictureView, TextView descView) {
        super(bindingComponent, root, localFieldCount);
        this.priceView = priceView;
        this.beanNumInfo = beanNumInfo;
        this.packageLabel = packageLabel;
        this.pictureView = pictureView;
        this.buttonView = buttonView;
        this.titleView = titleView;
        this.packagePictureView = packagePictureView;
        this.descView = descView;
    }

    public abstract void setViewModel(@Nullable AlbumWelfareItemViewModel viewModel);

    @Nullable
    public AlbumWelfareItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BeanNumInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.new_user_activity_album_welfare_item_layout, root, attachToRoot);
    }

    @NonNull
    public static BeanNumInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.new_user_activity_album_welfare_item_layout, null, false);
    }

    public static BeanNumInfoBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
