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
 * Holds the views of radio_album_pay_layout for its binding PayRewardUnlockHintBinding.
 */
public abstract class PayLayoutBinding extends PlayButtonBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView linkView;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView rewardStateUnlockHint;
    @NonNull
    public final LinearLayout countDownLayout;
    @Bindable
    protected PayRewardViewModel viewModel;

    protected PayLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button actionButton, TextView priceView, TextView infoView, TextView linkView,
            LinearLayout extraLayout, TextView labelView, TextView rewardStateUnlockHint,
            LinearLayout countDownLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.priceView = priceView;
        this.infoView = infoView;
        this.linkView = linkView;
        this.extraLayout = extraLayout;
        this.labelView = labelView;
        this.rewardStateUnlockHint = rewardStateUnlockHint;
        this.countDownLayout = countDownLayout;
    }

    public abstract void setData(@Nullable PayRewardViewModel viewModel);

    /**
     * The issue header (RadioIssueInfoBinding) hands its buy panel to this layout. The panel shows
     * for a charged issue; its button text, price, original price and action text fill the pay
     * views and follow later changes; the action button starts the purchase. The layout's own pass
     * (bound to no PayRewardViewModel, which hides the views) runs first, so it does not undo this.
     */
    public void setItem(@Nullable final BuyPanelViewModel item) {
        executeBindingsOn(this);
        actionButton.setOnClickListener(item == null ? null : item::onPrimaryClick);
        if (item == null) {
            return;
        }
        androidx.databinding.Observable.OnPropertyChangedCallback refresh = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                getRoot().setVisibility(item.isCharge.get() && item.visible.get() ? View.VISIBLE : View.GONE);
                getRoot().setAlpha(1f);
                // the button's row, which the layout's own pass shows only for a PayRewardViewModel's countdown
                ((View) actionButton.getParent()).setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setAlpha(1f);
                actionButton.setEnabled(!item.isPurchased.get());
                actionButton.setText(item.buyButtonText.get());
                priceView.setText(item.price.get() == null ? null : item.price.get() + (item.priceUnit.get() == null ? "" : item.priceUnit.get()));
                infoView.setText(item.originalPriceText.get());
                labelView.setText(item.actionDesc.get());
            }
        };
        item.isCharge.addOnPropertyChangedCallback(refresh);
        item.isPurchased.addOnPropertyChangedCallback(refresh);
        item.buyButtonText.addOnPropertyChangedCallback(refresh);
        item.price.addOnPropertyChangedCallback(refresh);
        item.priceUnit.addOnPropertyChangedCallback(refresh);
        item.visible.addOnPropertyChangedCallback(refresh);
        item.originalPriceText.addOnPropertyChangedCallback(refresh);
        item.actionDesc.addOnPropertyChangedCallback(refresh);
        refresh.onPropertyChanged(null, 0);
    }

    @Nullable
    public PayRewardViewModel getData() {
        return viewModel;
    }

    @NonNull
    public static PayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_album_pay_layout, root, attachToRoot);
    }

    @NonNull
    public static PayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_album_pay_layout, null, false);
    }

    public static PayLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
