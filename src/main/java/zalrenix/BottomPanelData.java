package zalrenix;

import EVBEBEX.ItemStatus;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.BalanceInfo;

/**
 * Bottom pay bar of the buy and download screens (radio_buy_item_bottom_purchase_panel): the total
 * price, the balance, the selected count and the pay button, or instead a member tip that opens
 * the QQ member page. The price to pay is the total less the selected coupon; the amount still
 * needed is what the balance does not cover.
 */
public class BottomPanelData {
    // bound by the panel layout
    public final ObservableField<String> label = new ObservableField<>();         // total price text
    public final ObservableField<CharSequence> description = new ObservableField<>(); // balance text
    public final ObservableInt count = new ObservableInt();                       // selected count
    public final ObservableField<String> subtitle = new ObservableField<>();      // pay button text
    public final ObservableBoolean enabled = new ObservableBoolean(true);         // pay button enabled
    public final ObservableBoolean enabledFlag = new ObservableBoolean(false);    // member tip shown instead of the price row
    public final ObservableField<String> name = new ObservableField<>();          // member tip text
    // the names the screens use for the same fields
    public final ObservableField<String> buttonText = subtitle;
    public final ObservableBoolean payEnabled = enabled;
    public final ObservableBoolean showMemberTip = enabledFlag;
    public final ObservableField<String> memberTipText = name;
    public final ObservableInt selectedCount = count;

    public final ObservableBoolean visible = new ObservableBoolean(true);
    /** True while something has to be paid, false when the selection is free. */
    public final ObservableBoolean buyMode = new ObservableBoolean(false);
    public final ObservableBoolean balanceEnough = new ObservableBoolean(true);
    public final ObservableInt totalPrice = new ObservableInt();

    private final RadioBaseFragment fragment;
    @Nullable
    private final CouponSelectViewModel couponModel;
    @Nullable
    private MemberDiscountViewModel discountModel;
    @Nullable
    private ButtonClickListener clickListener;
    private int balance;
    private String itemId;
    private String albumId;
    private ItemStatus reportStatus;
    private int reportPosition;
    private ReportExtraData reportData;

    public BottomPanelData(@NonNull RadioBaseFragment fragment, @Nullable CouponSelectViewModel couponModel) {
        this.fragment = fragment;
        this.couponModel = couponModel;
    }

    public void setPriceHelper(@Nullable MemberDiscountViewModel discountModel) {
        this.discountModel = discountModel;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setAlbum(@Nullable String albumId) {
        this.albumId = albumId;
    }

    /** Report data for the member tip click. */
    public void setVipReport(@Nullable ItemStatus status, int position, @Nullable ReportExtraData data) {
        this.reportStatus = status;
        this.reportPosition = position;
        this.reportData = data;
    }

    public void setButtonClickListener(@Nullable ButtonClickListener listener) {
        this.clickListener = listener;
    }

    /** A null total counts as 0 and a null balance as an empty one. */
    public void updatePrice(@Nullable Integer total, @Nullable BalanceInfo balanceInfo) {
        int price = total == null ? 0 : total;
        balance = balanceInfo == null ? 0 : balanceInfo.getBalance();
        totalPrice.set(price);
        buyMode.set(price > 0);
        int pay = getPayPrice();
        label.set(RadioUtil.getFormattedString(R.string.buy_show_price_summary, pay));
        description.set(RadioUtil.getFormattedString(R.string.buy_current_balance, balance));
        boolean enough = getNeedAmount() <= 0;
        balanceEnough.set(enough);
        subtitle.set(RadioUtil.getString(enough ? R.string.buy_now : R.string.buy_now_but_need_recharge));
        if (discountModel != null) {
            discountModel.setMemberPrice(pay, price > 0);
        }
    }

    /** Shows the undiscounted total beside the charged one; the member discount row gets it too. */
    public void showOriginPrice(int originTotal, boolean vip) {
        if (discountModel != null) {
            discountModel.setOriginalPrice(originTotal, vip);
        }
    }

    public void hideOriginPrice() {
        if (discountModel != null) {
            discountModel.setDiscountVisible(false);
        }
    }

    /** The total less the selected coupon, never below 0. */
    public int getPayPrice() {
        int coupon = couponModel == null ? 0 : couponModel.getSelectedCouponValue();
        return Math.max(0, totalPrice.get() - coupon);
    }

    /** What the balance does not cover; 0 or less means the balance is enough. */
    public int getNeedAmount() {
        return getPayPrice() - balance;
    }

    /** The pay button. */
    public void onFirstClick(View view) {
        if (enabled.get() && clickListener != null) {
            clickListener.onClick();
        }
    }

    /** The member tip: reports the click and opens the QQ member page for the album. */
    public void onSecondClick(View view) {
        VipReportUtil.reportClick("870", "10158", VipReportUtil.reportSource, VipReportUtil.getVipTypeKey(reportStatus),
                VipReportUtil.getPurchaseMethod(reportStatus), reportPosition, reportData);
        QqMemberUtil.openQqMember("album", albumId != null ? albumId : itemId);
    }

    public interface ButtonClickListener {
        void onClick();
    }
}
