package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds the views of radio_base_need_pay_dialog for its binding RadioPurchaseDialogBinding.
 */
public abstract class DialogBinding extends ViewDataBinding {
    @NonNull
    public final CheckableTextBinding autoPurchase;
    @NonNull
    public final RelativeLayout buttonBg;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ImageButton closeBtn;
    @NonNull
    public final RelativeLayout contentRoot;
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final AsyncImageView coverBg;
    @NonNull
    public final TextView coverPrice;
    @NonNull
    public final ImageView couponIcon;
    @NonNull
    public final TextView coverText;
    @NonNull
    public final LinearLayout buyLayout;
    @NonNull
    public final LinearLayout confirmLayout;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView productAlbumTitle;
    @NonNull
    public final AsyncImageView productAlbumImg;
    @Bindable
    protected AutoPurchaseDialogViewModel mViewModel;

    protected DialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CheckableTextBinding autoPurchase, RelativeLayout buttonBg, LinearLayout buttonContainer,
            ImageButton closeBtn, RelativeLayout contentRoot, AsyncImageView cover, AsyncImageView coverBg,
            TextView coverPrice, ImageView couponIcon, TextView coverText, LinearLayout buyLayout,
            LinearLayout confirmLayout, TextView confirmText, TextView productAlbumTitle,
            AsyncImageView productAlbumImg) {
        super(bindingComponent, root, localFieldCount);
        this.autoPurchase = autoPurchase;
        this.buttonBg = buttonBg;
        this.buttonContainer = buttonContainer;
        this.closeBtn = closeBtn;
        this.contentRoot = contentRoot;
        this.cover = cover;
        this.coverBg = coverBg;
        this.coverPrice = coverPrice;
        this.couponIcon = couponIcon;
        this.coverText = coverText;
        this.buyLayout = buyLayout;
        this.confirmLayout = confirmLayout;
        this.confirmText = confirmText;
        this.productAlbumTitle = productAlbumTitle;
        this.productAlbumImg = productAlbumImg;
    }

    public abstract void setViewModel(@Nullable AutoPurchaseDialogViewModel viewModel);

    @Nullable
    public AutoPurchaseDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_base_need_pay_dialog, root, attachToRoot);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_base_need_pay_dialog, null, false);
    }

    public static DialogBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
