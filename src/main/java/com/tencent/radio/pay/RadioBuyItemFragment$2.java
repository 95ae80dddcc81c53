/*
 * Handles the pay click of the whole-purchase sheet. BuyWholePurchaseViewModel calls onRefresh
 * through its PurchaseCallback, and onRefresh sends the click through a fast-click check. Only a
 * click that passes reaches RadioBuyItemFragment.doPayWholeShow. The fragment, the view model and
 * the sheet id are fixed at construction and reused for every click.
 */
package com.tencent.radio.pay;

import android.os.Bundle;

import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.aop.SingleClickAspect;
import com.tencent.radio.pay.model.BalanceInfo;

import zalrenix.BuyWholePurchaseViewModel;
import zalrenix.ClickUtils;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.reflect.Factory;
import kotlin.jvm.internal.Intrinsics;
import zalrenix.PayReportHelper;
import zalrenix.PayUtils;
import org.aspectj.lang.ProceedingJoinPoint;

class RadioBuyItemFragment$2
        implements BuyWholePurchaseViewModel.PurchaseCallback
{
    /**
     * Static join point description, built once in the static block before any instance exists.
     * onRefresh hands it to makeJP on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RadioBuyItemFragment fragment;
    final BuyWholePurchaseViewModel viewModel;
    /**
     * Id under which the fragment's dialog stack shows this sheet. doPayWholeShow dismisses that
     * id once the purchase is sent.
     */
    final int dialogId;

    static {
        ajc$preClinit();
    }

    RadioBuyItemFragment$2(final RadioBuyItemFragment fragment, final BuyWholePurchaseViewModel viewModel, final int dialogId) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.dialogId = dialogId;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("RadioBuyItemFragment.java", RadioBuyItemFragment$2.class);
        // Records the file name and the location number 690 for the join point. The around body
        // joins them into the throttle key, here "RadioBuyItemFragment.java690".
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickPayNow", "com.tencent.radio.pay.RadioBuyItemFragment$2", "boolean:com.tencent.radio.pay.model.BalanceInfo:int:boolean:java.lang.String", "isBalanceEnough:balanceInfo:needMoreMoney:autoPurchase:couponId", "", "void"), 690);
    }
    
    // Skips the click when it repeats too fast
    private static final void checkSingleClickPayNow_aroundBody0(final RadioBuyItemFragment$2 callback, final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final boolean autoPurchase, final String couponId, final JoinPoint joinPoint, final SingleClickAspect singleClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        // Kotlin's Intrinsics checks throw when the join point or its source location is null, so
        // a click never proceeds without a key.
        Intrinsics.checkParameterIsNotNull(proceedingJoinPoint, "joinPoint");
        final SourceLocation location = proceedingJoinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(location, "joinPoint.sourceLocation");
        final String sourceFile = location.getFileName();
        final SourceLocation location2 = proceedingJoinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(location2, "joinPoint.sourceLocation");
        // Only a click that isFastClick does not reject is forwarded. A rejected click is dropped
        // without any message here.
        if (!ClickUtils.isFastClick(sourceFile + location2.getLine())) {
            invokePayNow_aroundBody2(callback, isBalanceEnough, balanceInfo, needMoreMoney, autoPurchase, couponId, proceedingJoinPoint);
        }
    }
    
    private static final void invokePayNow_aroundBody2(final RadioBuyItemFragment$2 callback, final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final boolean autoPurchase, final String couponId, final JoinPoint joinPoint) {
        // The report bundle takes buy type "4", whether the coupon now selected in the view model
        // is valid, and two fixed flags. The couponId argument itself goes on to doPayWholeShow
        // unchanged.
        final Bundle buildPayBundle = PayReportHelper.buildPayBundle(String.valueOf(4), PayUtils.isValidCoupon(callback.viewModel.couponVm.getSelectedCouponId()), true, false);
        callback.fragment.doPayWholeShow(callback.dialogId, isBalanceEnough, balanceInfo, needMoreMoney, autoPurchase, couponId, buildPayBundle);
    }
    
    @Override
    @SingleClick
    public void onRefresh(final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final boolean autoPurchase, final String couponId) {
        // Primitive arguments are boxed with Conversions, so the join point carries the same
        // values the around body receives directly.
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{Conversions.booleanObject(isBalanceEnough), balanceInfo, Conversions.intObject(needMoreMoney), Conversions.booleanObject(autoPurchase), couponId});
        checkSingleClickPayNow_aroundBody0(this, isBalanceEnough, balanceInfo, needMoreMoney, autoPurchase, couponId, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
}
