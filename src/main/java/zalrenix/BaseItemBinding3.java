package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_style_switch_item_layout for its binding PlayerItemBinding.
 */
public abstract class BaseItemBinding3 extends ViewDataBinding {
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final ImageView secondInfoDivider;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView secondInfoText;
    @NonNull
    public final TextView thirdInfoText;
    @NonNull
    public final ImageView thirdInfoDivider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected StyleSwitchItemViewModel model;

    protected BaseItemBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView coverImage, ImageView secondInfoDivider, ImageView statusIcon,
            LinearLayout infoContainer, TextView titleText, TextView secondInfoText, TextView thirdInfoText,
            ImageView thirdInfoDivider, TextView labelText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.secondInfoDivider = secondInfoDivider;
        this.statusIcon = statusIcon;
        this.infoContainer = infoContainer;
        this.titleText = titleText;
        this.secondInfoText = secondInfoText;
        this.thirdInfoText = thirdInfoText;
        this.thirdInfoDivider = thirdInfoDivider;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
    }

    public abstract void setModel(@Nullable StyleSwitchItemViewModel model);

    @Nullable
    public StyleSwitchItemViewModel getModel() {
        return model;
    }

    @NonNull
    public static BaseItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_switch_item_layout, root, attachToRoot);
    }

    @NonNull
    public static BaseItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_switch_item_layout, null, false);
    }

    public static BaseItemBinding3 bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
