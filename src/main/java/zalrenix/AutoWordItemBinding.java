package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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
 * Holds the views of radio_search_automate_item for its binding RadioItemBinding4.
 */
public abstract class AutoWordItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout icon;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AsyncImageView thumbImage;
    @Bindable
    protected SearchAutoItemViewModel viewModel;

    protected AutoWordItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout icon, FrameLayout imageFrame, TextView subtitleText, TextView descriptionText,
            TextView titleText, AsyncImageView thumbImage) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.imageFrame = imageFrame;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.thumbImage = thumbImage;
    }

    public abstract void setViewModel(@Nullable SearchAutoItemViewModel viewModel);

    @Nullable
    public SearchAutoItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AutoWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_search_automate_item, root, attachToRoot);
    }

    @NonNull
    public static AutoWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_search_automate_item, null, false);
    }

    public static AutoWordItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
