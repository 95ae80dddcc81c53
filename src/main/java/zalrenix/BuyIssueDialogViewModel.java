/*
 * Backs a dialog for buying several issues at once, exposing a header with the issue list and
 * price, a balance row and a coupon section as observable fields for data binding. The constructor
 * registers a one-shot balance listener and asks for a balance refresh. setPayInfo then fills the
 * list, stores the pre-coupon price and requests coupons for the item. The payable price is
 * recomputed as stored price minus the selected coupon value, clamped at zero. Its shortage
 * against the balance drives the button text and the values handed to the listener on click.
 */
package zalrenix;

import EVBEBEX.TopicPaymentAlbumInfo;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.model.PayItemInfo;

import java.util.ArrayList;

public class BuyIssueDialogViewModel extends FragmentViewModel
{
    public ObservableBoolean visible = new ObservableBoolean();

    public ObservableField<BuyIssueListAdapter> issueAdapter = new ObservableField<>();

    public ObservableField<RecyclerView.LayoutManager> layoutManager = new ObservableField<>();

    public ObservableField<String> buttonText = new ObservableField<>();

    private OnBuyClickListener listener;

    public final BuyHeaderViewModel issueSection;

    public final AlbumItemViewModel balanceSection;

    public final CouponSelectViewModel couponSection;

    private BalanceInfo balance;

    /**
     * Price before any coupon is applied; kept so a coupon change can recompute the payable price
     * from it.
     */
    private int price;

    /**
     * Payable price minus balance; zero or below means the balance covers the purchase.
     */
    private int shortage;

    private PayBalanceManager.BalanceListener balanceListener;

    public BuyIssueDialogViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
        issueSection = new BuyHeaderViewModel(fragment);
        issueSection.titleBar.title.set(RadioUtil.getString(R.string.buy_in_issue));
        issueSection.titleBar.showDivider.set(true);
        issueSection.lineMode.set(0);
        balanceSection = new AlbumItemViewModel(fragment);
        balanceSection.title.set(RadioUtil.getString(R.string.balance));
        balanceSection.dividerVisible.set(true);
        couponSection = new CouponSelectViewModel(fragment);
        setupIssueList(fragment);
    }

    private void setupIssueList(RadioBaseFragment fragment)
    {
        BuyIssueListAdapter adapter = new BuyIssueListAdapter(fragment);
        LinearLayoutManager manager = new LinearLayoutManager(getContext2(), OrientationHelper
                .VERTICAL, false);
        // Child views are handed back to the recycler pool when the RecyclerView is detached.
        manager.setRecycleChildrenOnDetach(true);
        issueAdapter.set(adapter);
        layoutManager.set(manager);

        // Ignores its parameter and rereads the balance from the manager, then unregisters itself
        // so it runs at most once.
        balanceListener = balance ->
        {
            this.balance = PayBalanceManager.getInstance().getBalanceInfoSync2();
            updateBalance(this.balance);
            PayBalanceManager.getInstance().removeBalanceListener(balanceListener);
        };
        // Registered before the refresh is requested so the refreshed balance can reach this
        // listener.
        PayBalanceManager.getInstance().addBalanceListener(balanceListener, false);
        PayBalanceManager.getInstance().refreshBalance(false, true);
    }

    public void setPayInfo(int payAmount, int remaining, ArrayList<TopicPaymentAlbumInfo> data,
            PayItemInfo payItemInfo)
    {
        issueAdapter.get().setItems(data);

        // Takes the balance already held by the manager so updateBalance has a value before the
        // refresh listener fires.
        this.balance = PayBalanceManager.getInstance().getBalanceInfoSync2();
        // Must be stored before the coupon listener below is set, because that listener recomputes
        // from this.price.
        this.price = remaining;
        updateRemaining(remaining);

        // A null list counts as zero issues in the summary.
        setSummary(data != null ? data.size() : 0, payAmount);

        couponSection.setChangeListener(couponInfo -> updateRemaining(this.price));
        couponSection.requestCouponsByItem(payItemInfo);
    }

    private void setSummary(int size, int payAmount)
    {
        String chargeDesc = payAmount + RadioUtil.getString(R.string.pay_unit);
        String summary2 = RadioUtil.getFormattedString(R.string.album_summary_when_buy_issue, size,
                chargeDesc);
        SpannableString txt = new SpannableString(summary2);
        int len = txt.length();
        // The strikethrough covers the last chargeDesc.length() characters, so the formatted
        // summary must end with chargeDesc; e.g. a 20-character summary ending in a 3-character
        // chargeDesc strikes characters 17 to 20.
        txt.setSpan(new StrikethroughSpan(), len - chargeDesc.length(), len, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        issueSection.summary.set(txt);
    }

    private void updateRemaining(int remaining)
    {
        // A coupon larger than the price clamps to zero: remaining 50 with coupon 60 gives -10,
        // shown as 0.
        remaining = remaining - couponSection.getSelectedCouponValue();
        issueSection.price.set(remaining <= 0 ? 0 : remaining);
        updateBalance(balance);
    }

    private void updateBalance(BalanceInfo balanceInfo)
    {
        int balance = balanceInfo == null ? 0 : balanceInfo.getBalance();
        balanceSection.subtitle.set(RadioUtil.getFormattedString(R.string.buy_current_balance, balance));

        // Uses the clamped price, so price 0 with balance 10 gives shortage -10, which counts as
        // enough balance.
        shortage = issueSection.price.get() - balance;
        buttonText.set(PayUtils.getBuyButtonText(PayBalanceManager.getInstance()
                .getOperationalInfo(), shortage <= 0));
    }

    public void setListener(OnBuyClickListener listener)
    {
        this.listener = listener;
    }

    //region View event handlers

    public void onBuyClick(View view)
    {
        if (listener != null)
        {
            // balanceEnough is derived from the same shortage value that is passed alongside it.
            listener.onConfirm(shortage <= 0, balance, shortage, couponSection
                    .getSelectedCouponId());
        }
    }

    //endregion

    public interface OnBuyClickListener
    {
        void onConfirm(boolean balanceEnough, BalanceInfo balance, int shortage, String couponId);
    }
}
