package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the views of radio_style_pic_upon_goldbean_below for its binding MineAlbumItemBinding.
 */
public abstract class ActionButtonBinding2 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout coverLayout;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected PictureUponTextBelowVM viewModel;

    protected ActionButtonBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout coverLayout, AsyncImageView coverImage, TextView labelText, ImageView actionButton,
            TextView infoText, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.coverLayout = coverLayout;
        this.coverImage = coverImage;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable PictureUponTextBelowVM viewModel);

    @Nullable
    public PictureUponTextBelowVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActionButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_pic_upon_goldbean_below, root, attachToRoot);
    }

    @NonNull
    public static ActionButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_pic_upon_goldbean_below, null, false);
    }

    public static ActionButtonBinding2 bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
