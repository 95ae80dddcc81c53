/*
 * Shows a purchase panel for one issue. bindData copies the issue's charge into inherited
 * observable fields that drive the button, price and description. A primary click turns that
 * charge into a pay status and passes it to PayUtils with a listener that, when a purchase is
 * needed, reports the click and opens the buy screen. The pay lifecycle callbacks only set the
 * inherited needRefresh and payCancelled flags. bindData must run before a click, because the
 * click reads the charge, share, id and source it stores.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.IssueCharge;
import EVBEBEX.OutShare;

import android.content.Context;
import android.view.View;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.pay.RadioBuyItemFragment;
import com.tencent.radio.pay.logic.PayStatus;

public class BuyPanelViewModel extends PurchaseItemViewModel
{
    private String issueId;
    private String sourceInfo;
    private IssueCharge charge;
    private OutShare outShare;

    public BuyPanelViewModel(Context context)
    {
        super(context);
        // Building the model sends a report record, so each panel instance reports once when it is
        // created.
        DoReportV2Record reportV2Record = ReportRecordFactory2.buildRecordType1("364",
                null);
        BizReportManager.getInstance().reportV2(reportV2Record);
    }

    public void bindData(String issueId, OutShare outShare, IssueCharge charge, String sourcePage)
    {
        this.outShare = outShare;
        this.issueId = issueId;
        this.charge = charge;
        this.sourceInfo = sourcePage;

        // payCancelled becomes true only in onPayCancel, so rebinding clears a cancel left over
        // from an earlier payment.
        payCancelled.set(false);

        // With a null charge the price and button fields keep their previous values, and only the
        // stored ids and payCancelled change.
        if (charge != null)
        {
            // Only isPurchased == 1 counts as bought, and the button text follows it: 1 gives
            // has_buy, and any other value gives buy.
            isPurchased.set(charge.isPurchased == 1);
            buyButtonText.set(isPurchased.get() ? RadioUtil.getString3(R.string.has_buy) : RadioUtil.getString3(R.string.buy));
            price.set(String.valueOf(charge.totalPrice));
            priceUnit.set(RadioUtil.getString3(R.string.pay_unit));
            originalPriceText.set(RadioUtil.getFormattedString(R.string.pay_info_format_price, charge.originalPrice));
            actionDesc.set(charge.actionDesc);
        }
    }

    @Override public void onPrimaryClick(View v)
    {
        PayUtils.handlePayStatus(getContext(), getPayStatus2(), new PayActionCallback.Listener()
        {
            @Override public void onTakeQualification()
            {

            }

            @Override public void onNeedPurchase()
            {
                PayReportHelper.reportRecord(ReportRecordFactory2.buildRecord("364",
                                "1")
                        , sourceInfo);
                // The context is cast to AppBaseActivity, so the panel must be built with such an
                // activity as its context or this throws ClassCastException.
                RadioBuyItemFragment.startBuyIssue((AppBaseActivity) getContext(), outShare, issueId, charge, sourceInfo);
            }

            @Override public void onHasFavor()
            {
                // Treated the same as needing a purchase, so it sends the same report and opens
                // the same buy screen.
                onNeedPurchase();
            }

            @Override public void onNeedPrice()
            {

            }

            @Override public void onError()
            {
                ToastUtils.showToast(getContext(), R.string.pay_album_btn_info_error);
            }
        });

        resetState();
    }

    @Override public void onPaySuccess()
    {
        needRefresh.set(true);
    }

    @Override public void onBalanceChanged()
    {
        onPaySuccess();
    }

    @Override public void onPayFailed()
    {
        needRefresh.set(false);
    }

    @Override public void onPayCancel()
    {
        // A cancel sets both flags. A failure, by contrast, only clears needRefresh.
        payCancelled.set(true);
        needRefresh.set(true);
    }

    @Override public void onOrderChanged()
    {
        needRefresh.set(false);
    }

    @Override public void showLoading()
    {
        needRefresh.set(false);
    }

    @Override public void hideLoading()
    {
        needRefresh.set(false);
    }

    @Override public void onPayTimeout()
    {
        needRefresh.set(true);
    }

    private PayStatus getPayStatus2()
    {
        // A null charge gives STATE_ERROR. Otherwise isPurchased 1 gives STATE_HAS_PAY, and any
        // other value gives STATE_NEED_PAY.
        return charge == null ? PayStatus.STATE_ERROR :
                charge.isPurchased == 1 ? PayStatus.STATE_HAS_PAY : PayStatus.STATE_NEED_PAY;
    }

    private void resetState()
    {
    }
}
