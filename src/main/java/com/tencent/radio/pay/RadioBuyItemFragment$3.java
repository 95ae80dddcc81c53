/*
 * Listens to the single-item purchase sheet (BuyItemData) for the fragment. onReload feeds the
 * fragment's current show, item type, pay info and flags back into the view model. The two pay
 * clicks each sit behind their own fast-click check and then hand off to RadioBuyItemFragment:
 * doPayShow for one item, doPayBulk for a set of groups. Both pay paths first build a report
 * bundle from the view model's purchase type, coupon and auto-purchase switch, plus the fragment's
 * needPayDialog flag. That view-model state is therefore read at click time.
 */
package com.tencent.radio.pay;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.aop.SingleClickAspect;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.model.PayItemInfo;

import zalrenix.BuyGroup;
import zalrenix.BuyItemData;
import zalrenix.ClickUtils;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import kotlin.jvm.internal.Intrinsics;
import zalrenix.PayReportHelper;
import zalrenix.PayUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.SourceLocation;

import java.util.Collection;

class RadioBuyItemFragment$3
        implements BuyItemData.BuyItemListener
{
    /**
     * Static join point descriptions, one per annotated method, built in the static block. They
     * record different location numbers, 784 and 796, so each method gets its own fast-click key.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Owning fragment; every pay path ends in one of its doPay methods.
     */
    final RadioBuyItemFragment fragment;
    /**
     * View model of the sheet this listener serves. It is read at click time for the report bundle
     * and refilled by onReload.
     */
    final BuyItemData viewModel;
    /**
     * Stack id of the sheet, passed to doPayShow so that method can dismiss it after sending the
     * purchase.
     */
    final int dialogId;

    static {
        ajc$preClinit();
    }

    RadioBuyItemFragment$3(final RadioBuyItemFragment fragment, final BuyItemData viewModel, final int dialogId) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.dialogId = dialogId;
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("RadioBuyItemFragment.java", RadioBuyItemFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickPayNow", "com.tencent.radio.pay.RadioBuyItemFragment$3", "com.tencent.radio.pay.model.PayItemInfo:boolean:com.tencent.radio.pay.model.BalanceInfo:int:boolean:java.lang.String", "payItemInfo:isBalanceEnough:balanceInfo:needMoreMoney:autoPurchase:couponId", "", "void"), 784);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickBuyBulk", "com.tencent.radio.pay.RadioBuyItemFragment$3", "java.util.Collection:int:int:boolean:java.lang.String", "buyGroupList:totalPrice:totalCount:isAutoPurchase:couponId", "", "void"), 796);
    }

    // Skips the click when it repeats too fast
    private static final void checkSingleClickBulk_aroundBody3(final RadioBuyItemFragment$3 listener, final Collection collection, final int totalPrice, final int totalCount, final boolean isAutoPurchase, final String couponId, final JoinPoint joinPoint, final SingleClickAspect singleClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        Intrinsics.checkParameterIsNotNull(proceedingJoinPoint, "joinPoint");
        final SourceLocation location = proceedingJoinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(location, "joinPoint.sourceLocation");
        final String sourceFile = location.getFileName();
        final SourceLocation location2 = proceedingJoinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(location2, "joinPoint.sourceLocation");
        // The key is the file name plus the recorded location number,
        // "RadioBuyItemFragment.java796" for the bulk path, which keeps it apart from the pay-now
        // key.
        if (!ClickUtils.isFastClick(sourceFile + location2.getLine())) {
            invokeBulkPay_aroundBody7(listener, collection, totalPrice, totalCount, isAutoPurchase, couponId, proceedingJoinPoint);
        }
    }

    // Skips the click when it repeats too fast
    private static final void checkSingleClickPay_aroundBody1(final RadioBuyItemFragment$3 listener, final PayItemInfo payItemInfo, final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final boolean autoPurchase, final String couponId, final JoinPoint joinPoint, final SingleClickAspect singleClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        Intrinsics.checkParameterIsNotNull(proceedingJoinPoint, "joinPoint");
        final SourceLocation location = proceedingJoinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(location, "joinPoint.sourceLocation");
        final String sourceFile = location.getFileName();
        final SourceLocation location2 = proceedingJoinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(location2, "joinPoint.sourceLocation");
        // Uses the key "RadioBuyItemFragment.java784". A rejected click never reaches doPayShow.
        if (!ClickUtils.isFastClick(sourceFile + location2.getLine())) {
            invokePay_aroundBody4(listener, payItemInfo, isBalanceEnough, balanceInfo, needMoreMoney, autoPurchase, couponId, proceedingJoinPoint);
        }
    }

    private static final void invokeBulkPay_aroundBody7(final RadioBuyItemFragment$3 listener, final Collection collection, final int totalPrice, final int totalCount, final boolean isAutoPurchase, final String couponId, final JoinPoint joinPoint) {
        // Report bundle: the buy type as text, the validity of the coupon selected in the view
        // model, the current auto-purchase switch state and the fragment's needPayDialog. The
        // groups, prices and couponId from the click pass through to doPayBulk unchanged.
        final Bundle buildPayBundle = PayReportHelper.buildPayBundle(String.valueOf(listener.viewModel.purchaseTypeModel.getBuyType()), PayUtils.isValidCoupon(listener.viewModel.couponModel.getSelectedCouponId()), listener.viewModel.autoPurchaseModel.isSwitchChecked.get(), listener.fragment.needPayDialog);
        listener.fragment.doPayBulk(collection, totalPrice, totalCount, isAutoPurchase, couponId, buildPayBundle);
    }

    private static final void invokePay_aroundBody4(final RadioBuyItemFragment$3 listener, final PayItemInfo payItemInfo, final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final boolean autoPurchase, final String couponId, final JoinPoint joinPoint) {
        final Bundle buildPayBundle = PayReportHelper.buildPayBundle(String.valueOf(listener.viewModel.purchaseTypeModel.getBuyType()), PayUtils.isValidCoupon(listener.viewModel.couponModel.getSelectedCouponId()), listener.viewModel.autoPurchaseModel.isSwitchChecked.get(), listener.fragment.needPayDialog);
        // Same bundle as the bulk path. dialogId goes along so doPayShow can dismiss this sheet
        // once the purchase is sent.
        listener.fragment.doPayShow(listener.dialogId, payItemInfo, isBalanceEnough, balanceInfo, needMoreMoney, autoPurchase, couponId, buildPayBundle);
    }

    @Override
    public void onReload() {
        // Reads the fragment's fields at call time, so any change to show info, item type, pay
        // info or flags since the sheet opened is picked up.
        this.viewModel.setData(this.fragment.showInfo, this.fragment.itemType, this.fragment.payItemInfo, this.fragment.isAlbumPurchased, this.fragment.needPayDialog);
    }

    @Override
    @SingleClick
    public void onClickPayNow(@NonNull final PayItemInfo payItemInfo, final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final boolean autoPurchase, final String couponId) {
        // Boxes the primitives with Conversions for the join point. The around body is then called
        // directly with both the raw arguments and the join point.
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{payItemInfo, Conversions.booleanObject(isBalanceEnough), balanceInfo, Conversions.intObject(needMoreMoney), Conversions.booleanObject(autoPurchase), couponId});
        checkSingleClickPay_aroundBody1(this, payItemInfo, isBalanceEnough, balanceInfo, needMoreMoney, autoPurchase, couponId, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    @Override
    @SingleClick
    public void onClickBuyBulk(final Collection<BuyGroup> collection, final int totalPrice, final int totalCount, final boolean isAutoPurchase, final String couponId) {
        // Same pattern for the bulk click. The typed collection is stored in the join point as a
        // plain Object.
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{collection, Conversions.intObject(totalPrice), Conversions.intObject(totalCount), Conversions.booleanObject(isAutoPurchase), couponId});
        checkSingleClickBulk_aroundBody3(this, collection, totalPrice, totalCount, isAutoPurchase, couponId, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
}
