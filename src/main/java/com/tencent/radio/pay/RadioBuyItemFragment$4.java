/*
 * Confirms a bulk selection made in BuyBulkPresenter. After a fast-click check, an empty selection
 * only shows a tip. Otherwise the cached balance decides whether the group purchase runs at once
 * or waits behind the pay dialog. The purchase is stored in the fragment's pendingPayAction, so
 * the fragment's pay-result handler can run it later. runBuyGroupShow sends it through PayService
 * and closes the bulk sheet, which is stack id 3.
 */
package com.tencent.radio.pay;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.aop.SingleClickAspect;

import zalrenix.BannerTips;
import zalrenix.BuyBulkPresenter;
import zalrenix.BuyGroup;
import zalrenix.ClickUtils;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import kotlin.jvm.internal.Intrinsics;
import zalrenix.Logger3;
import zalrenix.PayBalanceManager;
import zalrenix.PayReportHelper;
import zalrenix.PayService;
import zalrenix.PayUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import zalrenix.RadioUtil;
import org.aspectj.lang.reflect.SourceLocation;

import java.util.Collection;

public class RadioBuyItemFragment$4
        implements BuyBulkPresenter.BuyConfirmListener
{
    /**
     * Join point description built once in the static block. Its location number 991 makes the
     * throttle key "RadioBuyItemFragment.java991".
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Owning fragment; supplies source info, pay position, payItemInfo, the dialog stack and the
     * pendingPayAction slot.
     */
    final RadioBuyItemFragment fragment;

    static {
        ajc$preClinit();
    }

    RadioBuyItemFragment$4(final RadioBuyItemFragment fragment) {
        this.fragment = fragment;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("RadioBuyItemFragment.java", RadioBuyItemFragment$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickBuy", "com.tencent.radio.pay.RadioBuyItemFragment$4", "java.util.Collection:int:int:int:boolean:java.lang.String", "buyGroupList:originTotalPrice:totalPrice:totalCount:isAutoPurchase:couponId", "", "void"), 991);
    }
    
    // Skips the click when it repeats too fast
    private static final void checkSingleClickBuy_aroundBody0(final RadioBuyItemFragment$4 listener, final Collection collection, final int originTotalPrice, final int totalPrice, final int totalCount, final boolean isAutoPurchase, final String couponId, final JoinPoint joinPoint, final SingleClickAspect singleClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        Intrinsics.checkParameterIsNotNull(proceedingJoinPoint, "joinPoint");
        final SourceLocation location = proceedingJoinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(location, "joinPoint.sourceLocation");
        final String sourceFile = location.getFileName();
        final SourceLocation location2 = proceedingJoinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(location2, "joinPoint.sourceLocation");
        if (!ClickUtils.isFastClick(sourceFile + location2.getLine())) {
            invokeBuy_aroundBody2(listener, collection, originTotalPrice, totalPrice, totalCount, isAutoPurchase, couponId, proceedingJoinPoint);
        }
    }
    
    private static final void invokeBuy_aroundBody2(final RadioBuyItemFragment$4 listener, final Collection collection, final int originTotalPrice, final int totalPrice, final int totalCount, final boolean isAutoPurchase, final String couponId, final JoinPoint joinPoint) {
        // A count of zero blocks the purchase with a tip, and nothing is stored in
        // pendingPayAction.
        if (totalCount == 0) {
            BannerTips.showInfoTip(listener.fragment.getContext(), R.string.buy_fail_need_select_show);
        }
        else {
            final int balance = PayBalanceManager.getInstance().getBalance();
            // A balance equal to the price counts as enough. Example: balance 50 and totalPrice 50
            // buys at once; balance 30 and totalPrice 50 opens the pay dialog asking for 20 more.
            final boolean isBalanceEnough = balance >= totalPrice;
            // Reported as purchase type 3 with no extra bundle, before either branch, so a
            // shortfall is reported too.
            PayReportHelper.reportPurchaseEvent(3, listener.fragment.sourceInfo, isBalanceEnough, null);
            String posId;
            // Without a pay position the fixed default id is used; otherwise the fragment's
            // payPosId from its arguments.
            if (!listener.fragment.hasPayPosId) {
                posId = "1000007";
            }
            else {
                posId = listener.fragment.payPosId;
            }
            final String finalPosId = posId;
            // Stored on the fragment rather than kept locally. When the balance is short, the
            // fragment's handlePayResult runs it after a pay result of 1 and clears it either way.
            listener.fragment.pendingPayAction = () -> listener.runBuyGroupShow(finalPosId, totalPrice, collection, isAutoPurchase, couponId);
            if (isBalanceEnough) {
                listener.fragment.pendingPayAction.run();
            }
            else {
                // The shortfall is totalPrice minus balance. containerId and showId come from the
                // fragment's payItemInfo, which was set before the bulk sheet could open.
                PayUtils.showPayDialog((AppBaseActivity)listener.fragment.getActivity(), balance, totalPrice - balance, listener.fragment.pendingPayAction != null, listener.fragment.isSourceFromAlbumDetailPage, posId, listener.fragment.payItemInfo.containerId, listener.fragment.payItemInfo.showId);
            }
        }
    }
    
    @Override
    @SingleClick
    public void onConfirm(final Collection<BuyGroup> collection, final int originTotalPrice, final int totalPrice, final int totalCount, final boolean isAutoPurchase, final String couponId) {
        // Boxes the primitives with Conversions, so the join point holds all six arguments.
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{collection, Conversions.intObject(originTotalPrice), Conversions.intObject(totalPrice), Conversions.intObject(totalCount), Conversions.booleanObject(isAutoPurchase), couponId});
        checkSingleClickBuy_aroundBody0(this, collection, originTotalPrice, totalPrice, totalCount, isAutoPurchase, couponId, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    public final void runBuyGroupShow(final String posId, final int totalPrice, final Collection collection, final boolean isAutoPurchase, final String couponId) {
        // getPayManager may return null. In that case no purchase is sent and the content view is
        // left as it was, but the bulk sheet is still dismissed.
        final PayService payService = RadioBuyItemFragment.getPayManager();
        if (payService != null) {
            payService.buyGroupShow(RadioUtil.getAlbumOrShowId(this.fragment.showInfo), posId, totalPrice, collection, isAutoPurchase, this.fragment.sourceInfo, couponId, this.fragment);
            // Marks a purchase as in flight, so emptying the dialog stack does not finish the
            // fragment before the result arrives.
            this.fragment.showContent();
        }
        // Always dismisses stack id 3 and logs what dismissById returned.
        Logger3.info("Pay-Fragment", "hide actionSheet " + this.fragment.dialogManager.dismissById(3) + ", id = 3");
    }
}
