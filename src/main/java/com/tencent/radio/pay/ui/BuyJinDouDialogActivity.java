/*
 * Translucent activity whose only visible part is a bottom action sheet for buying jindou. All
 * gotoBuyJinDouDialogActivity overloads lead to the ten-argument one, which checks login and packs
 * the extras. onCreate registers on EventBus and posts a task that reads those extras into fields
 * and builds and shows the sheet. A positive amount starts RadioMidasPayEntrance.startPay.
 * EventBus events then bring back the pay result and the user's choices in the retain dialog.
 * Dismissing the sheet finishes the activity, so every closeDialog call ends it.
 */
package com.tencent.radio.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.pay.PayRetainDialogUtil;
import com.tencent.radio.pay.RadioMidasPayEntrance;
import com.tencent.radio.pay.model.PayItemInfo;

import zalrenix.BaseActionSheet;
import zalrenix.BizReportManager;
import zalrenix.ReportRecordFactory2;
import zalrenix.BizRewardAdvertManager;
import zalrenix.BannerTips;
import zalrenix.BuyJindouViewModel;
import zalrenix.EventBus;
import zalrenix.JindouSelectBaseBinding;
import zalrenix.MainThreadUtils;
import zalrenix.PayCacheManager;
import zalrenix.PayReportUtils;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 购买金豆的弹窗
 */
public class BuyJinDouDialogActivity extends RadioBaseActivity {
    /**
     * Intent extra keys, written by the ten-argument launcher and read when the sheet is built.
     */
    public static final String KEY_NEED_MORE_JINDOU = "KEY_NEED_MORE_JINDOU";
    public static final String KEY_NEED_BACK_ICON = "KEY_NEED_BACK_ICON";
    public static final String KEY_IN_BUY_PROCEDURE = "KEY_IN_BUY_PROCEDURE";
    public static final String KEY_IS_FORM_MINE_BALANCE_PAGE = "KEY_IS_FORM_MINE_BALANCE_PAGE";
    public static final String KEY_PAY_POS_ID = "KEY_PAY_POS_ID";
    public static final String KEY_ALBUM_ID = "KEY_ALBUM_ID";
    public static final String KEY_SHOW_ID = "KEY_SHOW_ID";
    public static final String KEY_IS_FROM_RECHAGRE_AND_BUY_DIALOG = "KEY_IS_FROM_RECHAGRE_AND_BUY_DIALOG";
    public static final String KEY_SOURCE_INFO = "KEY_SOURCE_INFO";

    /**
     * Amount shown in the sheet, and forwarded to RadioBuyShowActivity after a successful top-up.
     */
    private int needMoreJinDou;
    private boolean fromMineBalancePage;//是否来自钱包页
    /**
     * Set to true once the sheet is built; while true, cancel tries the retain dialog first, and a
     * retain close event clears it.
     */
    private boolean payRetainEnabled;
    private BaseActionSheet dialog;

    boolean fromRechargeAndBuyDialog;

    private String showId;
    private String albumId;
    private String sourceInfo;

    View rootView;
    boolean inBuyProcedure;

    /**
     * Once true, later payments send position id "1000007" instead of payPosId.
     */
    boolean payRetainConfirmed;//true表示已经弹出支付挽留弹窗，并点击ok按钮
    String payPosId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastNeedLogin();
        PayReportUtils.reportEventByType("362", "");
        EventBus.getInstance()
                .register(this);
        // The sheet is built in a posted main-thread task rather than directly in onCreate.
        MainThreadUtils.postToMain(() -> disablePermanentMenuKey());
    }

    private void broadcastNeedLogin() {
        // Zero transition animations, so only the sheet appears to open.
        overridePendingTransition(0, 0);
        registerLoginReceiver(false);
        StatusBarUtils.applyStatusBarTheme(this);
    }

    private void disablePermanentMenuKey() {
        // Stops the sheet from being built a second time while one is already showing.
        if (isDialogShowing()) {
            return;
        }
        Intent intent = getIntent();
        // With no intent, nothing is built and payRetainEnabled stays false.
        if (intent == null) {
            return;
        }
        payRetainEnabled = true;

        dialog = new BaseActionSheet(this);
        JindouSelectBaseBinding rootBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.radio_buy_jindou_dialog, null, false);
        BuyJindouViewModel vm = new BuyJindouViewModel(rootBinding);
        rootBinding.setViewModel(vm);

        // Defaults when extras are missing: zero jindou, back icon shown, not opened from the
        // balance page, not in a buy flow.
        needMoreJinDou = intent.getIntExtra(KEY_NEED_MORE_JINDOU, 0);
        boolean needBackIcon = intent.getBooleanExtra(KEY_NEED_BACK_ICON, true);
        fromMineBalancePage = intent.getBooleanExtra(KEY_IS_FORM_MINE_BALANCE_PAGE, false);
        payPosId = intent.getStringExtra(KEY_PAY_POS_ID);
        albumId = intent.getStringExtra(KEY_ALBUM_ID);
        showId = intent.getStringExtra(KEY_SHOW_ID);
        sourceInfo = intent.getStringExtra(KEY_SOURCE_INFO);
        fromRechargeAndBuyDialog = intent.getBooleanExtra(KEY_IS_FROM_RECHAGRE_AND_BUY_DIALOG, false);

        inBuyProcedure = intent.getBooleanExtra(KEY_IN_BUY_PROCEDURE, false);
        vm.showNeedJindou(needMoreJinDou, needBackIcon);
        // Inside a buy flow, the pay button gets the pay-and-buy text.
        if (inBuyProcedure) {
            vm.jindouHelper.setPayButtonText(RadioUtil.getStringRes(R.string.pay_now_and_buy));
        }
        rootView = rootBinding.getRoot();

        // Dismissing the sheet finishes the activity without animation, which is how every
        // closeDialog call ends the activity.
        dialog.setOnDismissListener(() -> {
            finish();
            overridePendingTransition(0, 0);
        });
        vm.setCallback(new BuyJindouViewModel.JindouCallback() {
            @Override
            @SingleClick
            public void onCountChanged(int money) {
                // Negative and zero amounts are rejected with different tips; only a positive
                // amount starts payment.
                if (money < 0) {
                    BannerTips.showPlainTip(BuyJinDouDialogActivity.this, RadioUtil.getStringRes(R.string.pay_num_cant_empty));
                } else if (money == 0) {
                    BannerTips.showPlainTip(BuyJinDouDialogActivity.this, RadioUtil.getStringRes(R.string.pay_num_cant_zero));
                } else {
                    RadioMidasPayEntrance.startPay(BuyJinDouDialogActivity.this, money, payRetainConfirmed ? "1000007"
                            : payPosId);
                    // Click reports by flow: recharge-and-buy sends "846"/"1", buy flow sends
                    // "318"/"2", and otherwise "362"/"2". They follow the same branches as the
                    // reports sent when the sheet is shown.
                    if (inBuyProcedure && fromRechargeAndBuyDialog) {
                        reportPayEvent("846", "1");
                    } else if (inBuyProcedure) {
                        reportPayEvent("318", "2");
                    } else {
                        reportPayEvent("362", "2");
                    }
                }
            }

            @Override
            public void onCancel() {
                onPayExit(false);
            }

            @Override
            public void onBack() {
                onPayExit(true);
            }

            @Override
            public void onConfirm() {
                hideSoftInput(rootView);
            }
        });

        dialog.setContentView(rootView);
        // Lets the keyboard open for amount input and resizes the sheet above it.
        dialog.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        dialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Showing is posted again, so it runs after the rest of this task, including the reports
        // below.
        MainThreadUtils.postToMain(() -> dialog.showInActivity(this));

        if (inBuyProcedure && fromRechargeAndBuyDialog) {
            reportEventWithValue("846", "");
        } else if (inBuyProcedure) {
            reportEventWithValue("318", "1");
        } else {
            reportEventWithValue("362", "1");
        }

    }

    /**
     * This helper and reportEventWithValue differ only in which ReportRecordFactory2 builder they
     * use.
     */
    static void reportPayEvent(String eventId, String value) {
        reportEvent(eventId, value);
    }

    private static void reportEvent(@NonNull String eventCode, @Nullable String value) {
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord(eventCode, value));
    }

    private static void reportEventWithValue(@NonNull String eventCode, @Nullable String value) {
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecordType1(eventCode, value));
    }

    final void onPayExit(boolean isBack) {
        // Back, or retain turned off, closes the sheet directly without a retain dialog.
        if (!payRetainEnabled || isBack) {
            closeDialog();
            return;
        }
        PayItemInfo itemInfo = null;
        // Lookup: if there is a show id, it looks up the show in its album; else if there is an
        // album id, it looks up the album item; with neither, itemInfo stays null.
        if (!TextUtils.isEmpty(showId)) {
            itemInfo = PayCacheManager.getInstance()
                    .getItem(albumId, showId);
        } else if (!TextUtils.isEmpty(albumId)) {
            itemInfo = PayCacheManager.getInstance()
                    .getItem(PayItemInfo.TYPE_ALBUM, albumId);
        }
        // The reward retain source is used only when an item was found and BizRewardAdvertManager
        // accepts its status; otherwise the wallet-buy source is used.
        boolean enableReward = itemInfo != null && BizRewardAdvertManager.INSTANCE.canShowRetainReward(itemInfo.itemStatus);
        PayRetainDialogUtil.SOURCE source = enableReward ? PayRetainDialogUtil.SOURCE.REWARD_RETAIN : PayRetainDialogUtil.SOURCE.WALLET_BUY;
        boolean showRetain = PayRetainDialogUtil.showRetainDialog(source, fromMineBalancePage ? "source_from_mine_balance_page" : "",
                itemInfo);
        // If a retain dialog did appear, the sheet stays open, and the retain OK, cancel or close
        // events decide what happens next.
        if (!showRetain) {
            closeDialog();
        }
    }

    private boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePayRMBResult(@NonNull RadioEventModels.ActionHolder.IntData payResult) {
        // Only value 1 is handled; any other value leaves the sheet open.
        if (payResult.value == 1) {
            PayReportUtils.reportDefault();
            // In the recharge-and-buy flow, a successful top-up opens RadioBuyShowActivity with
            // the album, show, source and amount.
            if (inBuyProcedure && fromRechargeAndBuyDialog) {
                Intent intent = new Intent(this, RadioBuyShowActivity.class);
                intent.putExtra("key_album_id", albumId);
                intent.putExtra("key_show_id", showId);
                intent.putExtra("key_source_info", sourceInfo);
                intent.putExtra("key_need_more_jindou", needMoreJinDou);
                startActivity(intent);
            }
            closeDialog();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePayRetainDialogOkEvent(@NonNull RadioEventModels.SourceHolder.RetainSource retainSource) {
        // Makes later payments use the retain position id.
        payRetainConfirmed = true;
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePayRetainDialogCancelEvent(@NonNull RadioEventModels.SourceHolder.PlaySource playSource) {
        closeDialog();
    }


    @Subscribe(a = EventMode.MAIN)
    public void handlePayRetainDialogCloseEvent(@NonNull RadioEventModels.SourceHolder.ShowSource showSource) {
        // The next cancel then closes the sheet directly instead of trying the retain dialog
        // again.
        payRetainEnabled = false;
    }

    @Override
    public boolean isThemeSupport() {
        return true;
    }

    @Override
    public int getLightThemeId() {
        return R.style.AppTheme_RadioLight_Translucent_NoActionBar;
    }

    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Dismisses the sheet, which finishes the activity; if no sheet is showing, nothing
        // happens.
        closeDialog();
    }

    @Override
    public void onDestroy() {
        // Closes the sheet before unregistering, so the keyboard is hidden and the sheet dismissed
        // while the activity still exists.
        closeDialog();
        EventBus.getInstance()
                .unregister(this);
        super.onDestroy();
    }

    private void closeDialog() {
        // Hides the keyboard first; hideSoftInput skips a null rootView.
        hideSoftInput(rootView);
        if (isDialogShowing()) {
            dialog.dismiss();
        }
    }

    public static void gotoBuyJinDouDialogActivityWithoutBackIcon(boolean fromMineBalancePage,
            Activity activity, int jindouNum, String payPosId) {
        // Not in a buy flow, no back icon, no album or show.
        gotoBuyJinDouDialogActivity(fromMineBalancePage, activity, jindouNum, false, false, payPosId, null, null);
    }

    public static void gotoBuyJinDouDialogActivity(Activity activity, int jindouNum) {
        // Back icon shown, empty pay position id, not in a buy flow.
        gotoBuyJinDouDialogActivity(false, activity, jindouNum, false, true, "", null, null);
    }

    /**
     * @param fromRechargeAndBuyDialog true 表示从充值并购买弹窗进入
     */
    public static void gotoBuyJinDouDialogActivity(Activity activity, int jindouNum, boolean inBuyProcedure,
            String albumId, String showId, String sourceInfo, boolean fromRechargeAndBuyDialog) {
        gotoBuyJinDouDialogActivity(false, activity, jindouNum, inBuyProcedure, false, "", albumId, showId, sourceInfo,
                fromRechargeAndBuyDialog);
    }

    public static void gotoBuyJinDouDialogActivity(boolean fromMineBalancePage, Activity activity, int jindouNum,
            boolean inBuyProcedure, boolean needBack, String payPosId, String albumId, String showId) {
        gotoBuyJinDouDialogActivity(fromMineBalancePage, activity, jindouNum, inBuyProcedure, needBack, payPosId,
                albumId, showId, "", false);
    }

    public static void gotoBuyJinDouDialogActivity(boolean fromMineBalancePage, Activity activity, int jindouNum,
            boolean inBuyProcedure, boolean needBack, String payPosId, String albumId, String showId,
            String sourceInfo, boolean fromRechargeAndBuyDialog) {
        // If the login check fails, the method returns without starting the activity.
        boolean checkOK = RadioUtil.startActivityWithLoginCheck(activity);
        if (!checkOK) {
            return;
        }
        Intent intent = new Intent(activity, BuyJinDouDialogActivity.class);
        intent.putExtra(KEY_NEED_MORE_JINDOU, jindouNum);
        intent.putExtra(KEY_IN_BUY_PROCEDURE, inBuyProcedure);
        intent.putExtra(KEY_NEED_BACK_ICON, needBack);
        intent.putExtra(KEY_IS_FORM_MINE_BALANCE_PAGE, fromMineBalancePage);
        intent.putExtra(KEY_PAY_POS_ID, payPosId);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        intent.putExtra(KEY_SHOW_ID, showId);
        intent.putExtra(KEY_SOURCE_INFO, sourceInfo);
        intent.putExtra(KEY_IS_FROM_RECHAGRE_AND_BUY_DIALOG, fromRechargeAndBuyDialog);
        activity.startActivity(intent);
    }
}
