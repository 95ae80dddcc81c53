package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the views of radio_buy_whole_purchase_dialog for its binding RadioBuyWholePurchaseDialogBinding.
 */
public abstract class BuyWholePurchaseDialogBinding extends ViewDataBinding {
    @NonNull
    public final BuyItemTitleBarBinding titleBarBinding;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dismissButton;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout memberLayout;
    @Bindable
    protected BuyWholePurchaseViewModel viewModel;

    protected BuyWholePurchaseDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            BuyItemTitleBarBinding titleBarBinding, TextView priceText, TextView dismissButton, ImageView adImage,
            TextView titleText, LinearLayout memberLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleBarBinding = titleBarBinding;
        this.priceText = priceText;
        this.dismissButton = dismissButton;
        this.adImage = adImage;
        this.titleText = titleText;
        this.memberLayout = memberLayout;
    }

    public abstract void setViewModel(@Nullable BuyWholePurchaseViewModel viewModel);

    @Nullable
    public BuyWholePurchaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BuyWholePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_buy_whole_purchase_dialog, root, attachToRoot);
    }

    @NonNull
    public static BuyWholePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_buy_whole_purchase_dialog, null, false);
    }

    public static BuyWholePurchaseDialogBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
