package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_style_adt_horizontal_ric_pic_layout for its binding RadioAdtCoverGridBinding.
 */
public abstract class AdtHorizontalRicPicBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout coverLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView advertiseText;
    @Bindable
    protected ThreePictureAdViewModel viewModel;

    protected AdtHorizontalRicPicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button actionButton, LinearLayout coverLayout, TextView subtitleText, TextView advertiseText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.coverLayout = coverLayout;
        this.subtitleText = subtitleText;
        this.advertiseText = advertiseText;
    }

    public abstract void setViewModel(@Nullable ThreePictureAdViewModel viewModel);

    @Nullable
    public ThreePictureAdViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AdtHorizontalRicPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_adt_horizontal_ric_pic_layout, root, attachToRoot);
    }

    @NonNull
    public static AdtHorizontalRicPicBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_style_adt_horizontal_ric_pic_layout, null, false);
    }

    public static AdtHorizontalRicPicBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
