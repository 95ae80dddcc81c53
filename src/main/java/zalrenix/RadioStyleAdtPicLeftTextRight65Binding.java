/*
 * Declares the four views and the SquarePictureAdViewModel variable for the
 * radio_style_adt_pic_left_text_right_layout_65 layout, and leaves setViewModel to a subclass that
 * passes in views from the mapped layout. The inflate methods hand that layout to DataBindingUtil,
 * which creates and returns the binding.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Abstract: it only stores the views, while a subclass tracks dirty state and writes them.
 */
public abstract class RadioStyleAdtPicLeftTextRight65Binding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final ImageView advertiseIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView labelText;


    // variables
    @Bindable
    protected SquarePictureAdViewModel viewModel;

    /**
     * Stores the views in the order given and passes the observable slot count on to
     * ViewDataBinding.
     */
    protected RadioStyleAdtPicLeftTextRight65Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AsyncImageView coverImage
        , ImageView advertiseIcon
        , TextView titleText
        , TextView labelText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
            this.advertiseIcon = advertiseIcon;
        this.titleText = titleText;
            this.labelText = labelText;
    }
    /**
     * The shown subclass stores the model, marks it dirty and notifies id 24.
     */
    public abstract void setViewModel(@Nullable SquarePictureAdViewModel ViewModel);
    @Nullable
    public SquarePictureAdViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RadioStyleAdtPicLeftTextRight65Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RadioStyleAdtPicLeftTextRight65Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_adt_pic_left_text_right_layout_65, root, attachToRoot, bindingComponent);
    }
}
