/*
 * Declares the cover image, title, action button and subtitle views and the PictureAdViewModel
 * variable for the radio_style_adt_pic_left_text_right_layout layout, and leaves setViewModel to
 * subclasses. The inflate methods hand that layout to DataBindingUtil, which creates and returns
 * the binding.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Abstract: it only holds the views and the model, while a subclass performs the binding.
 */
public abstract class RadioStyleAdtPicLeftTextRightBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleText;


    // variables
    @Bindable
    protected PictureAdViewModel ViewModel;

    /**
     * Stores the views in the order given and passes the observable slot count on to
     * ViewDataBinding.
     */
    protected RadioStyleAdtPicLeftTextRightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AsyncImageView coverImage
        , TextView titleText
        , Button actionButton
        , TextView subtitleText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }
    /**
     * Implementations set the ViewModel field that getViewModel returns.
     */
    public abstract void setViewModel(@Nullable PictureAdViewModel ViewModel);
    @Nullable
    public PictureAdViewModel getViewModel() {
        // Returns null until a model has been set.
        return ViewModel;
    }

    @NonNull
    public static RadioStyleAdtPicLeftTextRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioStyleAdtPicLeftTextRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_adt_pic_left_text_right_layout, root, attachToRoot, bindingComponent);
    }
}
