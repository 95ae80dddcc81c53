/*
 * Runs the purchase flow for an album, a single show, a group of shows or an issue, as a stack of
 * bottom sheets hosted by RadioBuyItemActivity. Static start methods pack their arguments into a
 * Bundle and open the fragment only when the network is up. onCreate unpacks them, and
 * onCreateView either fetches the album first or goes straight to popOrFinish, which subscribes to
 * PayCacheManager for pay info or requests issue data. The pay info decides which sheet opens;
 * each sheet lives in ActionSheetStack under a fixed id. Every purchase is stored in
 * pendingPayAction and runs at once when the balance covers the price, or after the pay dialog
 * reports success through EventBus; its BizResult then opens the result sheet, and the fragment
 * finishes when its stack empties with no purchase in flight.
 */
package com.tencent.radio.pay;

import EVBEBEX.ActivityInfo;
import EVBEBEX.Album;
import EVBEBEX.BuyItemByCurrencyRsp;
import EVBEBEX.CommonInfo;
import EVBEBEX.Coupon;
import EVBEBEX.CouponScene;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetTopicPaymentAlbumInfoListRsp;
import EVBEBEX.IssueCharge;
import EVBEBEX.ItemStatus;
import EVBEBEX.OutShare;
import EVBEBEX.ShowInfo;
import EVBEBEX.TopicPaymentAlbumInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.advert.reward.RewardAdvControlActivity;
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.share.BizOutShare;

import zalrenix.ActionSheetStack;
import zalrenix.AdvertImageViewModel;
import zalrenix.AlbumDetailService;
import zalrenix.AlbumHolder;
import zalrenix.AsyncPayStatusListener;
import zalrenix.AudioPlayManager;
import zalrenix.BannerTips;
import zalrenix.BaseActionSheet;
import zalrenix.BizReportManager;
import zalrenix.BizRewardAdvertManager;
import zalrenix.BuyItemHeaderBinding;
import zalrenix.BuyBulkPresenter;
import zalrenix.BuyGroup;
import zalrenix.PurchaseButtonBaseBinding;
import zalrenix.BuyIssueDialogViewModel;
import zalrenix.BuyItemBaseBinding;
import zalrenix.BuyItemData;
import zalrenix.BuyWholePurchaseDialogBinding;
import zalrenix.BuyWholePurchaseViewModel;
import zalrenix.DisplayUtils;
import zalrenix.EventBus;
import zalrenix.JceUtils2;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.NetworkUtils2;
import zalrenix.PayBalanceManager;
import zalrenix.PayCacheManager;
import zalrenix.PayReportHelper;
import zalrenix.BuyItemBaseBinding2;
import zalrenix.PayService;
import zalrenix.PayUtils;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.Refreshable2;
import zalrenix.ReportRecordFactory2;
import zalrenix.ReportFieldUtil;
import zalrenix.SearchResultListBinding;
import zalrenix.SelectCouponDialogViewModel;
import zalrenix.ShareDialog;
import zalrenix.StatusBarUtils;
import zalrenix.ThreeButtonDialogViewModel;
import zalrenix.VipReportUtil;
import zalrenix.WupCodec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * Gets the results of all its requests through onBizResultReceived, and the dialog stack's empty
 * signal through onStackEmpty.
 */
public class RadioBuyItemFragment extends RadioBaseFragment implements ActionSheetStack.StackListener
{
    /**
     * Root view inflated in onCreateView. It is shown while a purchase request is out and hidden
     * when a result arrives.
     */
    private View contentRoot;
    /**
     * Holds the bottom sheets by id: 1 whole purchase, 2 single item, 3 bulk selection, 4 pay
     * result, 5 issue, 7 coupon picker. Each show method first calls showExisting to reuse a sheet
     * already in the stack.
     */
    ActionSheetStack dialogManager;
    /**
     * The purchase waiting to run. Each pay path sets it just before its balance check. It runs at
     * once when the balance suffices, otherwise in handlePayResult after a result of 1, and it is
     * cleared there and in onDestroy.
     */
    Runnable pendingPayAction;
    private ShareDialog shareDialog;
    private AdvertImageViewModel dataLoader;
    private String albumId;
    private String showId;
    private String itemId;
    /**
     * Item type set by the start method: 0 album, 1 single show, 3 group of shows, 4 issue.
     * handlePayItemInfo may switch 0 to 3.
     */
    int itemType;
    private OutShare share;
    /**
     * Decoded from the arguments or built from the album fetch; no start path supplies it for
     * issues.
     */
    ShowInfo showInfo;
    /**
     * Set by handlePayItemInfo, or for issues by handleTopicPaymentResult. The pay paths and the
     * result handling read it.
     */
    PayItemInfo payItemInfo;
    private ItemStatus status;
    private String issueId;
    private IssueCharge charge;
    /**
     * Passed unchanged to every report and purchase call.
     */
    String sourceInfo;
    boolean isSourceFromAlbumDetailPage;
    /**
     * True from the moment a whole, item or bulk sheet opens until a retain-dialog close event.
     * checkPayRetain uses it to decide whether to offer a retain dialog.
     */
    private boolean isDialogShowing;
    String payPosId;
    /**
     * Set by handlePayItemInfo when the pay info marks both album and show purchase flags as 1. An
     * album buy then opens the item sheet in place of the whole-purchase sheet.
     */
    boolean isAlbumPurchased;
    boolean needPayDialog;
    /**
     * Bulk sheet opened from the item sheet's purchase-type switch. It is kept so a later switch
     * can show it again instead of building a new one.
     */
    private BaseActionSheet bulkDialog;
    private BuyBulkPresenter bulkPresenter;
    private BuyItemData albumItemPresenter;
    private BuyWholePurchaseViewModel wholeShowPresenter;
    /**
     * Last CouponResult posted by the bulk sheet's back button. It is consumed and cleared when
     * the item sheet's purchase-type switch restores the bulk sheet.
     */
    private RadioEventModels.CouponHolder.CouponResult customSelectedEvent;
    private ArrayList<TopicPaymentAlbumInfo> albumInfoList;
    /**
     * Starting state of the bulk sheet's auto-purchase switch. The KEY_AUTO_PURCHASE_DEFAULT_CHECK
     * argument can override it, and each bulk purchase or purchase-type switch updates it.
     */
    private boolean autoPurchaseDefaultCheck = true;
    /**
     * When false, every pay path uses the fixed default position id instead of payPosId.
     */
    boolean hasPayPosId = true;
    /**
     * Album ids covered by the current issue, rebuilt from each topic payment response. A
     * successful issue purchase refreshes the playlist only if the playlist's album is among them.
     */
    private Set<String> issueAlbumIds = new HashSet<>();
    /**
     * PayCacheManager calls this with the item's pay info. Only the info is used; code, message
     * and extra are ignored.
     */
    private final AsyncPayStatusListener payInfoListener = new AsyncPayStatusListener() {
        @Override
        public void dispatchPayStatus(int code, @Nullable String msg, @Nullable String extra, PayItemInfo info) {
            RadioBuyItemFragment.this.handlePayItemInfo(info);
        }
    };
    /**
     * True while a purchase request is out; onStackEmpty skips finishSelf while it is set.
     */
    private boolean isContentShown = false;

    static {
        // Registers RadioBuyItemActivity as the host activity for this fragment class.
        registerHostActivity(RadioBuyItemFragment.class, RadioBuyItemActivity.class);
    }

    public static void startBuyShow(AppBaseActivity activity, ShowInfo info, boolean showPackageButton, OutShare share, String sourceInfo, boolean fromAlbumDetail) {
        // Short form: no pay dialog flag and an empty pay position.
        startBuyShow(activity, info, showPackageButton, share, false, sourceInfo, fromAlbumDetail, "");
    }

    public static void startBuyShow(AppBaseActivity activity, ShowInfo info, boolean showPackageButton, OutShare share, boolean needPayDialog, String sourceInfo, boolean fromAlbumDetail, String payPosId) {
        if (!checkArguments(activity, info)) {
            Logger3.warn("Pay-Fragment", "startBuyItem stop, Arguments is invalid");
        }
        else {
            Logger3.info("Pay-Fragment", "start buy show, albumId = " + RadioUtil.getAlbumOrShowId(info) + ", showId = " + RadioUtil.getShowId(info));
            Bundle bundle = new Bundle();
            // Type 1 marks a single show. The ShowInfo travels as bytes encoded by WupCodec and is
            // decoded in onCreate.
            bundle.putInt("KEY_ITEM_TYPE", 1);
            bundle.putSerializable("KEY_OUT_SHARE", share);
            bundle.putByteArray("KEY_EXTRA_SHOW_INFO", WupCodec.encode(info));
            bundle.putString("KEY_SOURCE_INFO", sourceInfo);
            bundle.putBoolean("KEY_SHOW_PACKAGE_BUTTON", showPackageButton);
            bundle.putBoolean("KEY_IS_SOURCE_FORM_ALBUM_DETAIL_PAGE", fromAlbumDetail);
            bundle.putString("KEY_PAY_POS_ID", payPosId);
            bundle.putBoolean("KEY_IS_NEED_PAY_DIALOG", needPayDialog);
            start(activity, bundle);
        }
    }

    public static void startBuyAlbum(AppBaseActivity activity, ShowInfo info, OutShare share, boolean needPayDialog, String sourceInfo) {
        startBuyAlbum(activity, info, share, needPayDialog, sourceInfo, false, "");
    }

    public static void startBuyAlbum(AppBaseActivity activity, ShowInfo info, OutShare share, String sourceInfo) {
        startBuyAlbum(activity, info, share, false, sourceInfo, false, "");
    }

    public static void startBuyAlbum(AppBaseActivity activity, ShowInfo info, OutShare share, String sourceInfo, boolean fromAlbumDetail, String payPosId) {
        startBuyAlbum(activity, info, share, false, sourceInfo, fromAlbumDetail, payPosId);
    }

    /**
     * Same packing as startBuyShow, but with type 0 and no package-button flag.
     */
    public static void startBuyAlbum(AppBaseActivity activity, ShowInfo info, OutShare share, boolean needPayDialog, String sourceInfo, boolean fromAlbumDetail, String payPosId) {
        if (!checkArguments(activity, info)) {
            Logger3.warn("Pay-Fragment", "startBuyAlbum stop, Arguments is invalid");
        }
        else {
            Logger3.info("Pay-Fragment", "start buy album, albumId = " + RadioUtil.getAlbumOrShowId(info));
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_ITEM_TYPE", 0);
            bundle.putSerializable("KEY_OUT_SHARE", share);
            bundle.putByteArray("KEY_EXTRA_SHOW_INFO", WupCodec.encode(info));
            bundle.putString("KEY_SOURCE_INFO", sourceInfo);
            bundle.putBoolean("KEY_IS_SOURCE_FORM_ALBUM_DETAIL_PAGE", fromAlbumDetail);
            bundle.putString("KEY_PAY_POS_ID", payPosId);
            bundle.putBoolean("KEY_IS_NEED_PAY_DIALOG", needPayDialog);
            start(activity, bundle);
        }
    }

    public static void startBuyShowGroup(AppBaseActivity activity, ShowInfo info, OutShare share, ItemStatus status, String sourceInfo, boolean autoPurchaseDefaultCheck) {
        startBuyShowGroup(activity, info, share, status, sourceInfo, autoPurchaseDefaultCheck, false, "");
    }

    /**
     * Type 3 also carries the ItemStatus for the bulk sheet and the default auto-purchase choice.
     * No pay dialog flag is stored, so onCreate reads it as false.
     */
    public static void startBuyShowGroup(AppBaseActivity activity, ShowInfo info, OutShare share, ItemStatus status, String sourceInfo, boolean autoPurchaseDefaultCheck, boolean fromAlbumDetail, String payPosId) {
        if (!checkArguments(activity, info)) {
            Logger3.warn("Pay-Fragment", "startBuyShowGroup stop, Arguments is invalid");
        }
        else {
            Logger3.info("Pay-Fragment", "start pay, albumId = " + RadioUtil.getAlbumOrShowId(info) + ", showId = " + RadioUtil.getShowId(info) + ", type = 3");
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_ITEM_TYPE", 3);
            bundle.putSerializable("KEY_OUT_SHARE", share);
            bundle.putByteArray("KEY_EXTRA_SHOW_INFO", WupCodec.encode(info));
            bundle.putByteArray("KEY_EXTRA_ITEM_STATUS", WupCodec.encode(status));
            bundle.putString("KEY_SOURCE_INFO", sourceInfo);
            bundle.putBoolean("KEY_AUTO_PURCHASE_DEFAULT_CHECK", autoPurchaseDefaultCheck);
            bundle.putBoolean("KEY_IS_SOURCE_FORM_ALBUM_DETAIL_PAGE", fromAlbumDetail);
            bundle.putString("KEY_PAY_POS_ID", payPosId);
            start(activity, bundle);
        }
    }

    /**
     * Returns false in three cases: a null activity, with no message; a finishing activity, with a
     * log only; and null info, with an error tip.
     */
    private static boolean checkArguments(AppBaseActivity activity, ShowInfo info) {
        boolean valid = false;
        if (activity != null) {
            if (activity.isFinishing()) {
                Logger3.warn("Pay-Fragment", "activity is finish");
            }
            else if (info == null) {
                BannerTips.showPlainTip(activity, RadioUtil.getString3(R.string.error_default_tip));
            }
            else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Issue purchases need no ShowInfo. onCreate finishes the fragment when neither show info nor
     * an album id is given and issueId or the decoded charge is null.
     */
    public static void startBuyIssue(AppBaseActivity activity, OutShare share, String issueId, IssueCharge charge, String sourceInfo) {
        if (activity == null) {
            Logger3.warn("Pay-Fragment", "startBuyIssue stop, activity is null");
        }
        else {
            Logger3.info("Pay-Fragment", "start pay, issue id = " + issueId + ", type = 4");
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_ITEM_TYPE", 4);
            bundle.putString("KEY_ISSUE_ID", issueId);
            bundle.putByteArray("KEY_ISSUE_CHARGE", WupCodec.encode(charge));
            bundle.putSerializable("KEY_OUT_SHARE", share);
            bundle.putString("KEY_SOURCE_INFO", sourceInfo);
            start(activity, bundle);
        }
    }

    /*
     * Other names that callers use for the entries above.
     */
    public static void startBuyShowWithOptions(AppBaseActivity activity, ShowInfo info, boolean showPackageButton, OutShare share, boolean needPayDialog, String sourceInfo, boolean fromAlbumDetail, String payPosId) {
        startBuyShow(activity, info, showPackageButton, share, needPayDialog, sourceInfo, fromAlbumDetail, payPosId);
    }

    public static void launch(AppBaseActivity activity, ShowInfo info, OutShare share, boolean needPayDialog, String sourceInfo, boolean fromAlbumDetail, String payPosId) {
        startBuyAlbum(activity, info, share, needPayDialog, sourceInfo, fromAlbumDetail, payPosId);
    }

    public static void launch(AppBaseActivity activity, ShowInfo info, boolean showPackageButton, OutShare share, boolean needPayDialog, String sourceInfo, boolean fromAlbumDetail, String payPosId) {
        startBuyShow(activity, info, showPackageButton, share, needPayDialog, sourceInfo, fromAlbumDetail, payPosId);
    }

    public static void startBuyAlbumWithPayPos(AppBaseActivity activity, ShowInfo info, OutShare share, String sourceInfo, boolean fromAlbumDetail, String payPosId) {
        startBuyAlbum(activity, info, share, sourceInfo, fromAlbumDetail, payPosId);
    }

    public static void startBuyAlbumWithPayPos(AppBaseActivity activity, ShowInfo info, OutShare share, ItemStatus status, String sourceInfo, boolean autoPurchaseDefaultCheck) {
        startBuyShowGroup(activity, info, share, status, sourceInfo, autoPurchaseDefaultCheck);
    }

    public static void startBuyAlbumSimple(AppBaseActivity activity, ShowInfo info, OutShare share, boolean needPayDialog, String sourceInfo) {
        startBuyAlbum(activity, info, share, needPayDialog, sourceInfo);
    }

    /**
     * The H5 entry passes only an album id. With no show info, onCreateView fetches the album
     * before pay info is requested.
     */
    public static void startBuyAlbumForH5(AppBaseActivity activity, String albumId, String sourceInfo) {
        if (activity == null) {
            Logger3.warn("Pay-Fragment", "startBuyAlbumForH5 stop, activity is null");
        }
        else if (albumId == null) {
            BannerTips.showPlainTip(activity, RadioUtil.getString3(R.string.error_default_tip));
            Logger3.warn("Pay-Fragment", "start stop, showInfo is null");
        }
        else {
            Logger3.info("Pay-Fragment", "start pay album, albumId = " + albumId);
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_ITEM_TYPE", 0);
            bundle.putString("KEY_EXTRA_ALBUMID", albumId);
            bundle.putString("KEY_SOURCE_INFO", sourceInfo);
            start(activity, bundle);
        }
    }

    /**
     * Without network only a tip is shown and no fragment starts. The third startFragment argument
     * is true when the caller is already the host activity.
     */
    private static void start(@NonNull AppBaseActivity activity, Bundle bundle) {
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            BannerTips.showPlainTip(activity, R.string.network_unavailable);
            Logger3.warn("Pay-Fragment", "start stop, no network");
        }
        else {
            activity.startFragment(RadioBuyItemFragment.class, bundle, activity instanceof RadioBuyItemActivity, true);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // getArguments is used without a null check; every start method above supplies a Bundle.
        final Bundle getArguments = this.getArguments();
        // The dialog stack is built before any early return, so onDestroy can call hideAll on it
        // even after a bad-argument finish.
        this.dialogManager = new ActionSheetStack(this);
        this.dialogManager.setStackListener(this);
        this.itemType = getArguments.getInt("KEY_ITEM_TYPE");
        this.share = (OutShare)getArguments.getSerializable("KEY_OUT_SHARE");
        this.albumId = getArguments.getString("KEY_EXTRA_ALBUMID");
        this.issueId = getArguments.getString("KEY_ISSUE_ID");
        this.charge = WupCodec.decode(IssueCharge.class, getArguments.getByteArray("KEY_ISSUE_CHARGE"));
        this.sourceInfo = getArguments.getString("KEY_SOURCE_INFO");
        // Keeps the field's default of true when the argument is absent.
        this.autoPurchaseDefaultCheck = getArguments.getBoolean("KEY_AUTO_PURCHASE_DEFAULT_CHECK", this.autoPurchaseDefaultCheck);
        this.isSourceFromAlbumDetailPage = getArguments.getBoolean("KEY_IS_SOURCE_FORM_ALBUM_DETAIL_PAGE", false);
        this.payPosId = getArguments.getString("KEY_PAY_POS_ID");
        this.needPayDialog = getArguments.getBoolean("KEY_IS_NEED_PAY_DIALOG");
        // Show info takes precedence over a passed album id: when present, albumId and showId are
        // taken from it.
        final byte[] byteArray = getArguments.getByteArray("KEY_EXTRA_SHOW_INFO");
        if (byteArray != null && byteArray.length > 0) {
            this.showInfo = WupCodec.decode(ShowInfo.class, byteArray);
            this.albumId = RadioUtil.getAlbumOrShowId(this.showInfo);
            this.showId = RadioUtil.getShowId(this.showInfo);
        }
        else if (this.albumId != null) {
            Logger3.info("Pay-Fragment", "start pay album, albumId = " + this.albumId);
        }
        else {
            // Neither show nor album means an issue purchase, which needs both issueId and a
            // decoded charge.
            if (this.issueId == null || this.charge == null) {
                BannerTips.showInfoTip(this.getActivity(), R.string.boot_param_invalid);
                this.finishSelf();
                return;
            }
            Logger3.info("Pay-Fragment", "start pay issue, issueId = " + this.issueId);
        }
        // Only startBuyShowGroup stores this array.
        this.status = WupCodec.decode(ItemStatus.class, getArguments.getByteArray("KEY_EXTRA_ITEM_STATUS"));
        // Picks the album or show id according to itemType. The result sheet later uses it as the
        // share target id.
        this.itemId = PayUtils.pickValueForType(this.albumId, this.showId, this.itemType);
        // Issue purchases have no item id. For other types an empty id only shows a tip, and setup
        // continues.
        if (TextUtils.isEmpty(this.itemId) && this.itemType != 4) {
            BannerTips.showInfoTip(this.getActivity(), R.string.boot_param_invalid);
            Logger3.warn("Pay-Fragment", "start stop, itemId is null");
        }
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger3.debug("Pay-Fragment", "onStart");
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger3.debug("Pay-Fragment", "onStop");
        EventBus.getInstance().unregister(this);
    }

    /**
     * Resumes a purchase that waited for the pay dialog. Only value 1 runs pendingPayAction, and
     * the action is cleared afterwards whatever the value, so one pay result never runs it twice.
     */
    @Subscribe(mode = EventMode.MAIN)
    public void handlePayResult(@NonNull final RadioEventModels.ActionHolder.IntData resultEvent) {
        final int value = resultEvent.value;
        Logger3.info("Pay-Fragment", "onPayResultCallback " + value);
        if (value == 1 && this.pendingPayAction != null) {
            this.pendingPayAction.run();
        }
        this.pendingPayAction = null;
    }

    @Subscribe(mode = EventMode.MAIN)
    public void handlePayRetainDialogOkEvent(@NonNull final RadioEventModels.SourceHolder.RetainSource okEvent) {
        // Acts only on the reward retain source and only while the fragment is alive. It tells the
        // reward manager the user accepted, starts RewardAdvControlActivity for this album and
        // show, and closes all sheets.
        if (okEvent.source == PayRetainDialogUtil.SOURCE.REWARD_RETAIN && this.isAlive()) {
            BizRewardAdvertManager.INSTANCE.onRewardDialogResult(true);
            RewardAdvControlActivity.Companion.start(this.getActivity(), this.albumId, this.showId, 2);
            if (this.dialogManager != null) {
                this.dialogManager.dismissAll();
            }
        }
    }

    @Subscribe(mode = EventMode.MAIN)
    public void handlePayRetainDialogCancelEvent(@NonNull final RadioEventModels.SourceHolder.PlaySource cancelEvent) {
        // Any cancel closes all sheets; only the reward source also reports a declined reward.
        if (this.dialogManager != null) {
            this.dialogManager.dismissAll();
        }
        if (cancelEvent.source == PayRetainDialogUtil.SOURCE.REWARD_RETAIN) {
            BizRewardAdvertManager.INSTANCE.onRewardDialogResult(false);
        }
    }

    @Subscribe(mode = EventMode.MAIN)
    public void handlePayRetainDialogCloseEvent(@NonNull final RadioEventModels.SourceHolder.ShowSource closeEvent) {
        // Clears isDialogShowing, so the next close click dismisses without a retain dialog.
        this.isDialogShowing = false;
        if (closeEvent.source == PayRetainDialogUtil.SOURCE.REWARD_RETAIN) {
            BizRewardAdvertManager.INSTANCE.onRewardDialogResult(false);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.contentRoot = layoutInflater.inflate(R.layout.radio_pay_goods_layout, viewGroup, false);
        // Ad loader whose results come back through onBizResultReceived under id 22007.
        // onFakeShowsEmpty starts its load.
        this.dataLoader = new AdvertImageViewModel(this.getContext(), 430L);
        this.onFakeShowsEmpty();
        return this.contentRoot;
    }

    private void onFakeShowsEmpty() {
        // Only an album id is known: fetch the album first
        if (this.showInfo == null && this.albumId != null) {
            this.isContentRoot();
        }
        else {
            this.popOrFinish();
        }
        // The ad load starts on both branches, whether pay info comes now or after the album
        // fetch.
        this.dataLoader.loadAd(this);
    }

    @Override
    public void onStackEmpty() {
        // Called when the last sheet is dismissed. If a purchase is out, the fragment stays to
        // show its result; otherwise it finishes.
        if (!this.isContentShown) {
            this.finishSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides every sheet and drops a waiting purchase, so no pay result can run it after
        // destruction.
        this.dialogManager.hideAll();
        this.pendingPayAction = null;
        if (this.albumItemPresenter != null) {
            this.albumItemPresenter.release();
        }
        if (this.bulkPresenter != null) {
            this.bulkPresenter.refresh();
        }
        if (this.wholeShowPresenter != null) {
            this.wholeShowPresenter.refresh();
        }
        EventBus.getInstance().unregister(this);
    }

    /**
     * Requests the album. The result arrives as id 10007, where a ShowInfo is built from it and
     * popOrFinish runs.
     */
    private void isContentRoot() {
        final AlbumDetailService albumDetailService = (AlbumDetailService) RadioContext.getInstance().getService(AlbumDetailService.class);
        if (albumDetailService != null) {
            albumDetailService.getAlbum3(this.albumId, this.sourceInfo, this);
        }
    }

    /**
     * Chooses where pay info comes from. Types 0 and 3 subscribe at album level, type 4 requests
     * issue data instead, and any other type subscribes for the album and show. Subscriptions
     * report back through payInfoListener to handlePayItemInfo.
     */
    private void popOrFinish() {
        if (this.itemType != 0 && this.itemType != 3) {
            if (this.itemType == 4) {
                this.doPayIssue();
            }
            else {
                PayCacheManager.getInstance().subscribe(this.albumId, this.showId, this.payInfoListener);
            }
        }
        else {
            PayCacheManager.getInstance().subscribe(0, this.albumId, this.payInfoListener);
        }
    }

    private void handlePayItemInfo(final PayItemInfo info) {
        // Ignored once the fragment is gone. Null info or status shows an error tip, and an
        // already purchased item (isPurchased 1) only a tip; neither case opens a sheet.
        if (this.isAlive()) {
            this.payItemInfo = info;
            if (info != null && info.itemStatus != null) {
                if (info.itemStatus.isPurchased == 1) {
                    BannerTips.showPlainTip(this.getActivity(), RadioUtil.getString3(R.string.album_already_bought));
                }
                else {
                    // Falls back to the album id, so later pay dialogs have a container id.
                    if (info.containerId == null) {
                        info.containerId = this.albumId;
                    }
                    this.isAlbumPurchased = false;
                    // Worked cases: album 1 and show 1 sets isAlbumPurchased; type 0 with only
                    // show 1 becomes type 3, turning an album buy into a bulk selection; anything
                    // else keeps the type.
                    if (info.itemStatus.itemPurchaseMethod != null && info.itemStatus.itemPurchaseMethod.isAlbumPurchased == 1
                            && info.itemStatus.itemPurchaseMethod.isShowPurchased == 1) {
                        this.isAlbumPurchased = true;
                    }
                    else if (this.itemType == 0 && info.itemStatus.itemPurchaseMethod != null
                            && info.itemStatus.itemPurchaseMethod.isShowPurchased == 1) {
                        this.itemType = 3;
                    }
                    // Sheet creation touches views, so it is posted to the main thread. Type 0
                    // opens the item sheet (id 2) when isAlbumPurchased, else the whole-purchase
                    // sheet (id 1); type 1 opens the item sheet; type 3 the bulk sheet; any other
                    // type opens nothing.
                    MainThreadUtils.postToMain(() -> {
                        if (this.itemType == 0) {
                            if (this.isAlbumPurchased) {
                                this.showBuyItemDialog(2, info);
                            }
                            else {
                                this.showBuyWholeShowDialog(1, info);
                            }
                        }
                        else if (this.itemType == 1) {
                            this.showBuyItemDialog(2, info);
                        }
                        else if (this.itemType == 3) {
                            this.showSelectInBulkDialog(info);
                        }
                    });
                }
            }
            else {
                BannerTips.showInfoTip(this.getActivity(), RadioUtil.getString3(R.string.error_default_tip));
            }
        }
    }

    /**
     * Builds the whole-purchase sheet unless one with this id is already shown or the fragment is
     * gone. Its pay clicks reach doPayWholeShow through RadioBuyItemFragment$2, and its close
     * button goes through checkPayRetain.
     */
    private void showBuyWholeShowDialog(final int dialogId, final PayItemInfo info) {
        if (this.dialogManager.showExisting(dialogId)) {
            Logger3.warn("Pay-Fragment", "showBuyWholeShowDialog is showing, id = " + dialogId);
        }
        else if (!this.isAlive()) {
            Logger3.warn("Pay-Fragment", "showBuyWholeShowDialog is not alive");
        }
        else {
            if (this.needPayDialog) {
                VipReportUtil.reportSource = "all";
            }
            // Marks a purchase sheet as open, so closing it may first offer a retain dialog.
            this.isDialogShowing = true;
            final BaseActionSheet actionSheet = new BaseActionSheet(this.getActivity());
            final BuyWholePurchaseViewModel wholeShowPresenter = new BuyWholePurchaseViewModel(this, this.dataLoader);
            this.wholeShowPresenter = wholeShowPresenter;
            final BuyWholePurchaseDialogBinding buyWholePurchaseBinding = (BuyWholePurchaseDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.radio_buy_whole_purchase_dialog, null, false);
            buyWholePurchaseBinding.setViewModel(wholeShowPresenter);
            wholeShowPresenter.headerVm.showBack.set(false);
            final View root = buyWholePurchaseBinding.getRoot();
            // Fed with the fragment's payItemInfo, which handlePayItemInfo set to this same info
            // before posting the call.
            wholeShowPresenter.bindData(this.showInfo, this.payItemInfo, this.needPayDialog);
            wholeShowPresenter.headerVm.onCloseClick.set((View.OnClickListener)view -> checkPayRetain(info));
            wholeShowPresenter.couponVm.setSelectListener((scene, coupon, commonInfo, list, onCouponSelectListener) -> showSelectCouponDialog(scene, coupon, commonInfo, list, onCouponSelectListener));
            wholeShowPresenter.setCallback(new RadioBuyItemFragment$2(this, wholeShowPresenter, dialogId));
            actionSheet.setContentView(root);
            actionSheet.bindLifecycle(this.getActivity(), actionSheet);
            this.dialogManager.show(dialogId, actionSheet);
            // Reports the sheet's display with buy type "4" and a false pay-dialog flag.
            PayReportHelper.reportTypedRecord(this.itemType, this.sourceInfo, String.valueOf(4), false);
        }
    }

    /**
     * Stores a purchase of the fragment's payItemInfo. It runs at once when isBalanceEnough,
     * otherwise the pay dialog opens for needMoreMoney and handlePayResult runs it after success.
     */
    void doPayWholeShow(final int dialogId, final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final boolean autoPurchase, final String couponId, final Bundle bundle) {
        // Fall back to the default pay position when none is set
        String posId;
        if (!this.hasPayPosId) {
            posId = "1000007";
        }
        else {
            posId = this.payPosId;
        }
        final String finalPosId = posId;
        // Without PayService nothing is bought and the content stays hidden, yet the sheet is
        // still dismissed. With it, showContent keeps the fragment alive until the result arrives.
        this.pendingPayAction = () -> {
            final PayService payService = getPayManager();
            if (payService != null) {
                payService.buyItemInternal(this.payItemInfo, finalPosId, null, Boolean.valueOf(autoPurchase), this.sourceInfo, false, couponId, this);
                this.showContent();
            }
            Logger3.info("Pay-Fragment", "hide actionSheet " + this.dialogManager.dismissById(dialogId) + ", id = " + dialogId);
        };
        // Reported before the branch, so both an immediate buy and a shortfall are counted.
        PayReportHelper.reportPurchaseEvent(this.itemType, this.sourceInfo, isBalanceEnough, bundle);
        if (isBalanceEnough) {
            this.pendingPayAction.run();
        }
        else {
            // A missing BalanceInfo counts as balance 0 for the pay dialog.
            int balance = balanceInfo != null ? balanceInfo.getBalance() : 0;
            // Container and show ids are passed as null here, unlike in doPayShow and doPayBulk.
            PayUtils.showPayDialog((AppBaseActivity) this.getActivity(), balance, needMoreMoney, this.pendingPayAction != null, this.isSourceFromAlbumDetailPage, posId, null, null);
        }
    }

    /**
     * Builds the single-item sheet. Its pay clicks reach doPayShow and doPayBulk through
     * RadioBuyItemFragment$3, and its purchase-type switch can hand over to the bulk sheet.
     */
    private void showBuyItemDialog(final int dialogId, final PayItemInfo info) {
        if (this.dialogManager.showExisting(dialogId)) {
            Logger3.warn("Pay-Fragment", "showBuyItemDialog is showing, id = " + dialogId);
        }
        else if (!this.isAlive()) {
            Logger3.warn("Pay-Fragment", "showBuyItemDialog is not alive");
        }
        else {
            if (this.needPayDialog) {
                VipReportUtil.reportSource = "all";
            }
            this.isDialogShowing = true;
            final BaseActionSheet actionSheet = new BaseActionSheet(this.getActivity());
            final BuyItemData albumItemPresenter = new BuyItemData(this, this.dataLoader);
            this.albumItemPresenter = albumItemPresenter;
            final BuyItemBaseBinding buyItemBaseBinding = (BuyItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.radio_buy_album_item_dialog, null, false);
            buyItemBaseBinding.setViewModel(albumItemPresenter);
            albumItemPresenter.headerModel.showBack.set(false);
            final View root = buyItemBaseBinding.getRoot();
            albumItemPresenter.setData(this.showInfo, this.itemType, this.payItemInfo, this.isAlbumPurchased, this.needPayDialog);
            albumItemPresenter.headerModel.onCloseClick.set((View.OnClickListener)view -> checkPayRetain(info));
            albumItemPresenter.couponModel.setSelectListener((scene, coupon, commonInfo, list, onCouponSelectListener) -> showSelectCouponDialog(scene, coupon, commonInfo, list, onCouponSelectListener));
            albumItemPresenter.setBuyItemListener(new RadioBuyItemFragment$3(this, albumItemPresenter, dialogId));
            // The callback gets the auto-purchase state and the chosen coupon. The state becomes
            // the starting value for the bulk sheet.
            albumItemPresenter.purchaseTypeModel.setCouponListener((autoPurchase, coupon) -> {
                this.autoPurchaseDefaultCheck = autoPurchase;
                if (this.customSelectedEvent == null) {
                    // With no saved bulk state a new bulk sheet is built. The stored result is
                    // null if id 3 is already shown or the fragment is gone.
                    this.bulkDialog = this.showSelectInBulkDialog(info);
                }
                else if (this.bulkDialog != null) {
                    // Restore the bulk dialog with the selection saved from its last close
                    this.dialogManager.show(3, this.bulkDialog);
                    // Copies the item sheet's auto-purchase switch into the restored bulk sheet
                    // before the saved coupon state is applied.
                    this.bulkPresenter.autoBuyModel.isSwitchChecked.set(albumItemPresenter.autoPurchaseModel.isSwitchChecked.get());
                    final Bundle extras = this.customSelectedEvent.extras;
                    final int originTotalPrice = extras.getInt("originTotalPrice");
                    final boolean hasUsefulCoupon = extras.getBoolean("hasUsefulCoupon");
                    final boolean isSelectedByUser = extras.getBoolean("isSelectedByUser");
                    // Restores the coupon list and then the pay amount, so both are in place
                    // before the saved selection is applied.
                    this.bulkPresenter.couponModel.setCouponListRsp(this.customSelectedEvent.couponList);
                    this.bulkPresenter.couponModel.setPayAmount(originTotalPrice);
                    this.bulkPresenter.couponModel.updateSelection(hasUsefulCoupon, coupon, isSelectedByUser);
                    // Cleared so the saved state is applied only once. A later switch without a
                    // new back-button event builds a fresh bulk sheet.
                    this.customSelectedEvent = null;
                }
            });
            // Loads the sheet's data before the sheet is shown.
            albumItemPresenter.load();
            actionSheet.setContentView(root);
            actionSheet.bindLifecycle(this.getActivity(), actionSheet);
            this.dialogManager.show(dialogId, actionSheet);
            // Reports the display with the view model's current buy type and needPayDialog.
            PayReportHelper.reportTypedRecord(this.itemType, this.sourceInfo, String.valueOf(albumItemPresenter.purchaseTypeModel.getBuyType()), this.needPayDialog);
        }
    }

    /**
     * Like doPayWholeShow, but buys the info passed in by the click. The pay dialog gets the
     * container and show ids of the fragment's payItemInfo.
     */
    void doPayShow(final int dialogId, @NonNull final PayItemInfo info, final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final boolean autoPurchase, final String couponId, final Bundle bundle) {
        String posId;
        if (!this.hasPayPosId) {
            posId = "1000007";
        }
        else {
            posId = this.payPosId;
        }
        final String finalPosId = posId;
        this.pendingPayAction = () -> {
            final PayService payService = getPayManager();
            if (payService != null) {
                payService.buyItemInternal(info, finalPosId, null, Boolean.valueOf(autoPurchase), this.sourceInfo, false, couponId, this);
                this.showContent();
            }
            Logger3.info("Pay-Fragment", "hide actionSheet " + this.dialogManager.dismissById(dialogId) + ", id = " + dialogId);
        };
        PayReportHelper.reportPurchaseEvent(this.itemType, this.sourceInfo, isBalanceEnough, bundle);
        if (isBalanceEnough) {
            this.pendingPayAction.run();
        }
        else {
            int balance = balanceInfo != null ? balanceInfo.getBalance() : 0;
            PayUtils.showPayDialog((AppBaseActivity) this.getActivity(), balance, needMoreMoney, this.pendingPayAction != null, this.isSourceFromAlbumDetailPage, posId, this.payItemInfo.containerId, this.payItemInfo.showId);
        }
    }

    void doPayBulk(final Collection<BuyGroup> collection, final int totalPrice, final int totalCount, final boolean autoPurchase, final String couponId, final Bundle bundle) {
        // Saves the auto-purchase choice first, so a later bulk sheet starts with it even when the
        // purchase is rejected.
        this.autoPurchaseDefaultCheck = autoPurchase;
        // An empty selection only shows a tip, and no purchase is stored.
        if (totalCount == 0) {
            BannerTips.showInfoTip(this.getContext(), R.string.buy_fail_need_select_show);
        }
        else {
            final int balance = PayBalanceManager.getInstance().getBalance();
            // Uses the cached balance rather than a flag from the sheet, and an equal balance
            // counts as enough. Example: balance 30 and totalPrice 50 open the pay dialog with a
            // shortfall of 50 - 30 = 20.
            final boolean isBalanceEnough = balance >= totalPrice;
            PayReportHelper.reportPurchaseEvent(3, this.sourceInfo, isBalanceEnough, bundle);
            String posId;
            if (!this.hasPayPosId) {
                posId = "1000007";
            }
            else {
                posId = this.payPosId;
            }
            final String finalPosId = posId;
            this.pendingPayAction = () -> {
                final PayService payService = getPayManager();
                if (payService != null) {
                    // The album id comes from showInfo. The chosen groups, total, auto-purchase
                    // flag and coupon go along unchanged.
                    payService.buyGroupShow(RadioUtil.getAlbumOrShowId(this.showInfo), finalPosId, totalPrice, collection, autoPurchase, this.sourceInfo, couponId, this);
                    this.showContent();
                }
                // The bulk sheet is always id 3 and is dismissed whether or not the purchase was
                // sent.
                Logger3.info("Pay-Fragment", "hide actionSheet " + this.dialogManager.dismissById(3) + ", id = 3");
            };
            if (isBalanceEnough) {
                this.pendingPayAction.run();
            }
            else {
                PayUtils.showPayDialog((AppBaseActivity) this.getActivity(), balance, totalPrice - balance, this.pendingPayAction != null, this.isSourceFromAlbumDetailPage, posId, this.payItemInfo.containerId, this.payItemInfo.showId);
            }
        }
    }

    @Subscribe(mode = EventMode.MAIN)
    public void handleUpdateCustomSelected(@NonNull final RadioEventModels.CouponHolder.CouponResult event) {
        // Keeps the bulk sheet's state posted by its back button, for the item sheet's
        // purchase-type switch to restore.
        this.customSelectedEvent = event;
    }

    /**
     * Returns the new sheet, or null when id 3 is already shown or the fragment is gone.
     */
    private BaseActionSheet showSelectInBulkDialog(final PayItemInfo info) {
        BaseActionSheet baseActionSheet = null;
        if (this.dialogManager.showExisting(3)) {
            Logger3.warn("Pay-Fragment", "showSelectInBulkDialog is showing, id = 3");
        }
        else if (!this.isAlive()) {
            Logger3.warn("Pay-Fragment", "showSelectInBulkDialog is not alive");
        }
        else {
            this.isDialogShowing = true;
            baseActionSheet = new BaseActionSheet(this.getActivity());
            baseActionSheet.setContentTopGuideline(StatusBarUtils.getStatusBarHeight());
            final BuyItemHeaderBinding buyBulkBinding = (BuyItemHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.radio_buy_bulk_layout, null, false);
            final BuyBulkPresenter presenter = new BuyBulkPresenter(this, buyBulkBinding.contentBinding, this.dataLoader);
            this.bulkPresenter = presenter;
            buyBulkBinding.setViewModel(presenter);
            final View root = buyBulkBinding.getRoot();
            // A back button appears only when another sheet is already in the stack beneath this
            // one.
            presenter.headerModel.showBack.set(this.dialogManager.getCount() > 0);
            // Back shows the sheet below and posts the current groups, coupon, coupon list and
            // bundle. handleUpdateCustomSelected keeps them for a later restore.
            presenter.headerModel.onBackClick.set((View.OnClickListener) view -> {
                this.dialogManager.showNext();
                EventBus.getInstance().postNormal(new RadioEventModels.CouponHolder.CouponResult(presenter.getSelectedGroups(), presenter.couponModel.getSelectedCoupon(), presenter.couponModel.getCouponListRsp(), presenter.buildBundle()));
            });
            presenter.headerModel.onCloseClick.set((View.OnClickListener) view -> checkPayRetain(info));
            // Starts the presenter with the ids, the status from the arguments and the current
            // auto-purchase default.
            presenter.setup(this.albumId, this.showId, this.sourceInfo, this.status, this.autoPurchaseDefaultCheck);
            presenter.couponModel.setSelectListener((scene, coupon, commonInfo, list, onCouponSelectListener) -> {
                // Reports the coupon-picker open before showing the picker.
                PayReportHelper.reportEvent("326", "10");
                this.showSelectCouponDialog(scene, coupon, commonInfo, list, onCouponSelectListener);
            });
            // Confirm clicks go through RadioBuyItemFragment$4.
            presenter.setResultListener(new RadioBuyItemFragment$4(this));
            baseActionSheet.setContentView(root);
            baseActionSheet.bindLifecycle(this.getActivity(), baseActionSheet);
            this.dialogManager.show(3, baseActionSheet);
        }
        return baseActionSheet;
    }

    /**
     * Close handling for the purchase sheets. Once isDialogShowing is cleared, closing dismisses
     * everything. Otherwise a retain dialog is offered: the reward kind when the reward manager
     * allows it for this status, else the enough-balance kind when the cached balance covers
     * PayUtils.getPayAmount. With neither, or when showRetainDialog returns false, all sheets
     * close.
     */
    private void checkPayRetain(final PayItemInfo info) {
        if (!this.isDialogShowing) {
            this.dialogManager.dismissAll();
        }
        else {
            final BalanceInfo balanceInfo = PayBalanceManager.getInstance().getBalanceInfoSync2();
            // Missing balance info counts as 0, so only the reward kind is still possible unless
            // the pay amount is 0 or less.
            int balance = balanceInfo == null ? 0 : balanceInfo.getBalance();
            // Extra tag for the retain dialog; it is empty unless the fragment was opened from the
            // album detail page.
            final String s = this.isSourceFromAlbumDetailPage ? "source_from_album_detail_page" : "";
            PayRetainDialogUtil.SOURCE source;
            if (BizRewardAdvertManager.INSTANCE.canShowRetainReward(info.itemStatus)) {
                source = PayRetainDialogUtil.SOURCE.REWARD_RETAIN;
            }
            else if (balance >= PayUtils.getPayAmount(this.payItemInfo)) {
                source = PayRetainDialogUtil.SOURCE.ENOUGH_BUY;
            }
            else {
                source = null;
            }
            if (source != null) {
                if (!PayRetainDialogUtil.showRetainDialog(source, s, info)) {
                    this.dialogManager.dismissAll();
                }
            }
            else {
                this.dialogManager.dismissAll();
            }
        }
    }

    /**
     * Issue sheet, which differs from the other purchase sheets: it does not set isDialogShowing,
     * and its close button dismisses everything without a retain dialog.
     */
    private void showBuyIssueDialog(final int dialogId, final int originalPrice, final int totalPrice, final PayItemInfo info) {
        if (this.dialogManager.showExisting(dialogId)) {
            Logger3.warn("Pay-Fragment", "showBuyIssueDialog is showing, id = " + dialogId);
        }
        else {
            final BaseActionSheet actionSheet = new BaseActionSheet(this.getActivity());
            actionSheet.setContentTopGuideline(StatusBarUtils.getStatusBarHeight() + StatusBarUtils.getTitleBarHeight());
            final BuyIssueDialogViewModel buyIssueDialogViewModel = new BuyIssueDialogViewModel(this);
            final PurchaseButtonBaseBinding buyIssueBinding = (PurchaseButtonBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.radio_buy_issue_layout, null, false);
            buyIssueBinding.setViewModel(buyIssueDialogViewModel);
            buyIssueDialogViewModel.issueSection.titleBar.showBack.set(this.dialogManager.getCount() > 0);
            buyIssueDialogViewModel.issueSection.titleBar.onCloseClick.set((View.OnClickListener) view -> this.dialogManager.dismissAll());
            buyIssueDialogViewModel.couponSection.setSelectListener((scene, coupon, commonInfo, list, onCouponSelectListener) -> showSelectCouponDialog(scene, coupon, commonInfo, list, onCouponSelectListener));
            buyIssueDialogViewModel.setListener(new BuyIssueDialogViewModel.OnBuyClickListener() {
                @Override
                public void onConfirm(final boolean isBalanceEnough, final BalanceInfo balanceInfo, final int needMoreMoney, final String couponId) {
                    // The pending purchase needs both PayService and payItemInfo. It buys for the
                    // current issueAlbumIds and always dismisses this sheet.
                    RadioBuyItemFragment.this.pendingPayAction = () -> {
                        final PayService payService = RadioBuyItemFragment.getPayManager();
                        if (payService != null && RadioBuyItemFragment.this.payItemInfo != null) {
                            payService.buyIssue(RadioBuyItemFragment.this.payItemInfo, RadioBuyItemFragment.this.issueAlbumIds,
                                    RadioBuyItemFragment.this.sourceInfo, couponId, RadioBuyItemFragment.this);
                            RadioBuyItemFragment.this.showContent();
                        }
                        RadioBuyItemFragment.this.dialogManager.dismissById(dialogId);
                    };
                    // Records the confirm before deciding how to pay.
                    PayReportHelper.reportRecord(ReportRecordFactory2.buildRecord("365", "1"), RadioBuyItemFragment.this.sourceInfo);
                    if (isBalanceEnough) {
                        RadioBuyItemFragment.this.pendingPayAction.run();
                    }
                    else {
                        int balance = balanceInfo != null ? balanceInfo.getBalance() : 0;
                        // This shorter pay dialog call gets no source page, position or ids.
                        PayUtils.showPayDialog((AppBaseActivity) RadioBuyItemFragment.this.getActivity(), balance, needMoreMoney,
                                RadioBuyItemFragment.this.pendingPayAction != null);
                    }
                }
            });
            // albumInfoList was stored by handleTopicPaymentResult just before this call.
            buyIssueDialogViewModel.setPayInfo(originalPrice, totalPrice, this.albumInfoList, info);
            actionSheet.setContentView(buyIssueBinding.getRoot());
            actionSheet.bindLifecycle(this.getActivity(), actionSheet);
            this.dialogManager.show(dialogId, actionSheet);
            PayReportHelper.reportRecord(ReportRecordFactory2.buildRecordType1("365", null), this.sourceInfo);
        }
    }

    /**
     * Coupon picker with id 7, opened on top of the sheet that asked for it. A selection goes to
     * the caller's listener, then showNext returns to the sheet beneath.
     */
    private void showSelectCouponDialog(@NonNull final CouponScene couponScene, final Coupon coupon, @Nullable final CommonInfo commonInfo, final ArrayList<Coupon> list, final SelectCouponDialogViewModel.OnCouponSelectListener onCouponSelectListener) {
        if (this.dialogManager.showExisting(7)) {
            Logger3.warn("Pay-Fragment", "showSelectCouponDialog is showing, id = 7");
        }
        else {
            final BaseActionSheet baseActionSheet = new BaseActionSheet(this.getActivity());
            baseActionSheet.setContentTopGuideline(StatusBarUtils.getStatusBarHeight() + StatusBarUtils.getTitleBarHeight());
            final SearchResultListBinding selectCouponBinding = (SearchResultListBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.radio_select_coupon_dialog_layout, null, false);
            final SelectCouponDialogViewModel selectCouponDialogViewModel = new SelectCouponDialogViewModel(this, selectCouponBinding.mRefreshList);
            selectCouponBinding.setViewModel(selectCouponDialogViewModel);
            selectCouponDialogViewModel.titleBar.showBack.set(this.dialogManager.getCount() > 0);
            selectCouponDialogViewModel.titleBar.onBackClick.set((View.OnClickListener) view -> this.dialogManager.showNext());
            selectCouponDialogViewModel.titleBar.onCloseClick.set((View.OnClickListener) view -> this.dialogManager.dismissAll());
            selectCouponDialogViewModel.setListener((selected, selectedCoupon) -> {
                onCouponSelectListener.onSelected(selected, selectedCoupon);
                this.dialogManager.showNext();
            });
            selectCouponDialogViewModel.setCouponData(couponScene, coupon, commonInfo, list);
            baseActionSheet.setContentView(selectCouponBinding.getRoot());
            baseActionSheet.bindLifecycle(this.getActivity(), baseActionSheet);
            this.dialogManager.show(7, baseActionSheet);
        }
    }

    /**
     * Result sheet, id 4. On success the message becomes the success text; on failure the server
     * message is kept unless it is empty, in which case the fail text is used. Type 1 labels the
     * middle button for listening, and every other type for checking.
     */
    private void showPayResultDialog(final boolean isSuccess, @NonNull final BizResult bizResult, final int type) {
        if (this.dialogManager.showExisting(4)) {
            Logger3.warn("Pay-Fragment", "showBuyIssueDialog is showing, id = 4");
        }
        else {
            String resultMsg = bizResult.getResultMsg();
            final BaseActionSheet actionSheet = new BaseActionSheet(this.getActivity());
            final ThreeButtonDialogViewModel threeButtonDialogViewModel = new ThreeButtonDialogViewModel(this);
            final BuyItemBaseBinding2 payResultBinding = (BuyItemBaseBinding2) DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.radio_pay_result_dialog, null, false);
            payResultBinding.setItem(threeButtonDialogViewModel);
            final View root = payResultBinding.getRoot();
            String detailText = type == 1 ? RadioUtil.getString3(R.string.pay_success_dialog_listen_btn) : RadioUtil.getString3(R.string.check_now);
            if (isSuccess) {
                resultMsg = RadioUtil.getString3(R.string.pay_success);
            }
            else if (TextUtils.isEmpty(resultMsg)) {
                resultMsg = RadioUtil.getString3(R.string.pay_fail);
            }
            threeButtonDialogViewModel.visible.set(isSuccess);
            threeButtonDialogViewModel.buttonText.set(resultMsg);
            threeButtonDialogViewModel.titleText.set(RadioUtil.getString3(isSuccess ? R.string.pay_success_dialog_share_btn : R.string.pay_fail_dialog_retry));
            threeButtonDialogViewModel.contentText.set(detailText);
            // The data is read as a currency purchase response, and only its activityInfo is used;
            // a null response means no activity.
            final BuyItemByCurrencyRsp buyItemByCurrencyRsp = (BuyItemByCurrencyRsp) bizResult.getData();
            ActivityInfo activityInfo;
            if (buyItemByCurrencyRsp == null) {
                activityInfo = null;
            }
            else {
                activityInfo = buyItemByCurrencyRsp.activityInfo;
            }
            // An activity with text shows both backgrounds and replaces the left button title with
            // the activity text.
            if (activityInfo != null && !TextUtils.isEmpty(activityInfo.text)) {
                final String backgroundURL = activityInfo.backgroundURL;
                final String buttonURL = activityInfo.buttonURL;
                final String text = activityInfo.text;
                payResultBinding.mBigBackground.setVisibility(View.VISIBLE);
                payResultBinding.mSmallBackground.setVisibility(View.VISIBLE);
                payResultBinding.mSmallBackground.setImageUrl(buttonURL);
                payResultBinding.mBigBackground.setImageUrl(backgroundURL);
                threeButtonDialogViewModel.titleText.set(text);
                // Place the activity badge just left of the centered button text
                final float measureText = payResultBinding.mLeftButton.getPaint().measureText(text);
                final int screenWidth = DisplayUtils.getScreenWidth();
                // Texts of up to five characters get the wider gap. Example in pixels: screen
                // 1080, text 200, gap 75, badge 165, margin 30 gives 540 - 100 - 75 - 165 - 30 =
                // 170.
                final int textGap = text != null && text.length() <= 5 ? DisplayUtils.dpToPx(25.0f) : DisplayUtils.dpToPx(7.0f);
                final int badgeWidth = DisplayUtils.dpToPx(55.0f);
                final float dimension = this.getResources().getDimension(R.dimen.style_view_margin);
                final int leftMargin = screenWidth / 2 - (int) measureText / 2 - textGap - badgeWidth - (int) dimension;
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) payResultBinding.mSmallBackground.getLayoutParams();
                layoutParams.setMargins(leftMargin, 0, 0, 0);
                payResultBinding.mSmallBackground.setLayoutParams(layoutParams);
            }
            else {
                payResultBinding.mBigBackground.setVisibility(View.GONE);
                payResultBinding.mSmallBackground.setVisibility(View.GONE);
            }
            this.bindPayResultActions(threeButtonDialogViewModel, isSuccess, type, activityInfo);
            this.bindPayResultDetailButton(threeButtonDialogViewModel, type);
            // The right button always closes all sheets.
            threeButtonDialogViewModel.setRightClickListener(view -> this.dialogManager.dismissAll());
            actionSheet.setContentView(root);
            actionSheet.bindLifecycle(this.getActivity(), actionSheet);
            this.dialogManager.show(4, actionSheet);
            PayReportHelper.reportRecord(ReportRecordFactory2.buildRecord("321", "1"), this.sourceInfo);
        }
    }

    /**
     * Left button. On failure it closes everything. On success it opens the activity page when one
     * has a pageURL and reports the activity id; otherwise it shares a copy of the OutShare with
     * the configured summary.
     */
    private void bindPayResultActions(final ThreeButtonDialogViewModel threeButtonDialogViewModel, final boolean isSuccess, final int type, final ActivityInfo activityInfo) {
        // Share type 1 for single-show results, 0 for the rest.
        final int shareType = type == 1 ? 1 : 0;
        final boolean hasActivityPage = activityInfo != null && activityInfo.pageURL != null;
        final String pageURL = activityInfo != null ? activityInfo.pageURL : "";
        threeButtonDialogViewModel.setLeftClickListener(view -> {
            if (isSuccess) {
                if (hasActivityPage) {
                    RadioContext.getInstance().getFileManager().openUrl(this.getContext(), pageURL);
                    this.onWordSelected(activityInfo != null ? activityInfo.id : "");
                }
                else {
                    // A copy is edited so the fragment's own share keeps its summary.
                    // customSummary records whether the summary was replaced.
                    OutShare outShare = JceUtils2.copyStruct(this.share);
                    boolean isCopied;
                    if (outShare != null) {
                        // The summary comes from the config key PayShareTip, with the built-in
                        // text as fallback.
                        outShare.summary = RadioContext.getInstance().getConfig()
                                .getString("RadioConfig", "PayShareTip",
                                "\u559c\u6ecb\u6ecb\uff01\u6211\u7adf\u7136\u4e70\u5230\u4e86\u4f01\u9e45FM\u6700\u597d\u542c\u7684\u97f3\u9891");
                        outShare.weiboSummary = outShare.summary;
                        isCopied = true;
                    }
                    else {
                        Logger3.error("Pay-Fragment", "showPayResultDialog clone outShare failed");
                        outShare = this.share;
                        isCopied = false;
                    }
                    final Bundle bundle = new Bundle();
                    final BizOutShare bizOutShare = new BizOutShare(outShare, shareType, this.itemId, null);
                    bizOutShare.customSummary = isCopied;
                    bundle.putParcelable("key_out_share", bizOutShare);
                    bundle.putBoolean("key_show_volume_bar", false);
                    // The share dialog is created once and reused on later clicks.
                    if (this.shareDialog == null) {
                        this.shareDialog = new ShareDialog(this.getActivity());
                        this.shareDialog.bindLifecycle(this.getActivity(), this.shareDialog);
                    }
                    this.shareDialog.show(bundle);
                    PayReportHelper.reportRecord(ReportRecordFactory2.buildRecord("321", "2"), this.sourceInfo);
                }
            }
            else {
                this.dialogManager.dismissAll();
            }
        });
    }

    /**
     * Middle button. With no showInfo it does nothing unless the type is 4. Type 1 starts playing
     * the show, type 4 only reports and closes, and any other type opens the album detail page
     * with the show and album encoded.
     */
    private void bindPayResultDetailButton(final ThreeButtonDialogViewModel threeButtonDialogViewModel, final int type) {
        threeButtonDialogViewModel.setMiddleClickListener(view -> {
            if (this.showInfo != null || type == 4) {
                if (type == 1) {
                    AudioPlayManager.getInstance().launchProgram(new ProgramShow(this.showInfo), true);
                }
                else if (type != 4) {
                    final Intent intent = new Intent();
                    intent.setClass(this.getActivity(), AlbumDetailActivity.class);
                    intent.addFlags(67108864);
                    intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDetailFragment.class.getName());
                    intent.putExtra("KEY_INDEX_SHOW", WupCodec.encode(this.showInfo));
                    intent.putExtra("KEY_ALBUM", WupCodec.encode(this.showInfo.album));
                    this.startActivity(intent);
                }
                PayReportHelper.reportRecord(ReportRecordFactory2.buildRecord("321", "3"), this.sourceInfo);
                this.dialogManager.dismissAll();
            }
        });
    }

    private void onWordSelected(final String s) {
        // Reports the activity id under field "28".
        final DoReportV2Record record = ReportRecordFactory2.buildRecord("321", "4");
        ReportFieldUtil.putField(record, "28", s);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * Called when a purchase request is sent. The flag keeps onStackEmpty from finishing the
     * fragment before the result arrives.
     */
    final void showContent() {
        if (this.contentRoot != null) {
            this.contentRoot.setVisibility(View.VISIBLE);
        }
        this.isContentShown = true;
    }

    /**
     * Called as each result arrives, so an emptied stack can finish the fragment again.
     */
    private void hideContent() {
        if (this.contentRoot != null) {
            this.contentRoot.setVisibility(View.GONE);
        }
        this.isContentShown = false;
    }

    @Override
    public void onBizResultReceived(@NonNull final BizResult bizResult) {
        // Dispatches by request id. 10007 is album data, 22007 ad data, 27014 a single purchase
        // and 27025 a group purchase. 27026 goes to handleBuyShowResult and 27027 to
        // handleTopicPaymentResult; unknown ids are only logged.
        switch (bizResult.getId()) {
            case 10007:
                if (this.isAlive()) {
                    // Hidden first, so that once this result is handled, emptying the stack
                    // finishes the fragment.
                    this.hideContent();
                    if (bizResult.getSucceed() && bizResult.getData() != null) {
                        final GetAlbumAndShowRsp getAlbumAndShowRsp = (GetAlbumAndShowRsp) bizResult.getData();
                        // Only the album is known, so a new ShowInfo wraps it. The album's share
                        // replaces any passed in, and then pay info is requested.
                        this.showInfo = new ShowInfo();
                        this.showInfo.album = getAlbumAndShowRsp.album;
                        if (this.showInfo.album != null) {
                            this.share = this.showInfo.album.share;
                        }
                        this.popOrFinish();
                        break;
                    }
                    // A failed fetch shows the server message and finishes the fragment.
                    BannerTips.showInfoTip(this.getActivity(), bizResult.getResultMsg());
                    this.finishSelf();
                }
                break;
            case 22007:
                this.dataLoader.onBusinessResult(bizResult);
                break;
            case 27014:
                if (this.isAlive()) {
                    this.hideContent();
                    int type;
                    // The result type is taken from the pay info, and is 1 when the pay info is
                    // missing.
                    if (this.payItemInfo != null) {
                        type = this.payItemInfo.itemType;
                    }
                    else {
                        type = 1;
                    }
                    if (bizResult.getSucceed()) {
                        this.showPayResultDialog(true, bizResult, type);
                        break;
                    }
                    this.showPayResultDialog(false, bizResult, type);
                }
                break;
            case 27025:
                if (this.isAlive()) {
                    this.hideContent();
                    if (bizResult.getSucceed()) {
                        this.showPayResultDialog(true, bizResult, 3);
                        // After a successful group purchase, refreshes the current playlist when
                        // it plays this album.
                        final IntelliShowList showList = PlayControllerImpl.getInstance().getIntelliShowList();
                        final AlbumHolder ability = showList.getAbility(AlbumHolder.class);
                        if (ability != null) {
                            final Album album = ability.getAlbum();
                            if (album != null && TextUtils.equals(this.albumId, album.albumID)) {
                                final Refreshable2 refreshable = showList.getAbility(Refreshable2.class);
                                if (refreshable != null) {
                                    refreshable.refreshData();
                                }
                            }
                        }
                        break;
                    }
                    this.showPayResultDialog(false, bizResult, 3);
                }
                break;
            case 27026:
                this.handleBuyShowResult(bizResult);
                break;
            case 27027:
                this.handleTopicPaymentResult(bizResult);
                break;
            default:
                Logger3.warn("Pay-Fragment", "onBizResult() unhandle id=" + bizResult.getId());
                break;
        }
    }

    /**
     * Success shows the result as type 4 and refreshes the playlist when its album is one of
     * issueAlbumIds. Failure shows the result as type 3.
     */
    private void handleBuyShowResult(final BizResult bizResult) {
        if (this.isAlive()) {
            this.hideContent();
            if (bizResult.getSucceed()) {
                this.showPayResultDialog(true, bizResult, 4);
                final IntelliShowList showList = PlayControllerImpl.getInstance().getIntelliShowList();
                final AlbumHolder ability = showList.getAbility(AlbumHolder.class);
                if (ability != null) {
                    final Album album = ability.getAlbum();
                    if (album != null && this.issueAlbumIds.contains(album.albumID)) {
                        final Refreshable2 refreshable = showList.getAbility(Refreshable2.class);
                        if (refreshable != null) {
                            refreshable.refreshData();
                        }
                    }
                }
            }
            else {
                this.showPayResultDialog(false, bizResult, 3);
            }
        }
    }

    /**
     * Handles the issue price data requested by doPayIssue. issueAlbumIds is cleared first, so a
     * failure leaves it empty.
     */
    private void handleTopicPaymentResult(final BizResult bizResult) {
        this.hideContent();
        this.issueAlbumIds.clear();
        final GetTopicPaymentAlbumInfoListRsp getTopicPaymentAlbumInfoListRsp = (GetTopicPaymentAlbumInfoListRsp) bizResult.getData();
        if (bizResult.getSucceed() && getTopicPaymentAlbumInfoListRsp != null) {
            final PayItemInfo info = new PayItemInfo();
            info.itemType = 4;
            info.issueTotalPrice = getTopicPaymentAlbumInfoListRsp.totalPrice;
            // A total of 0 is treated as already bought: the fragment finishes with a tip and no
            // sheet opens.
            if (info.issueTotalPrice == 0) {
                this.finishSelf();
                BannerTips.broadcastTip(-1, RadioUtil.getString3(R.string.issue_already_bought), 1000, null, null);
            }
            else {
                info.containerId = this.issueId;
                this.payItemInfo = info;
                if (getTopicPaymentAlbumInfoListRsp.albumInfoList != null) {
                    this.albumInfoList = getTopicPaymentAlbumInfoListRsp.albumInfoList;
                    for (final TopicPaymentAlbumInfo topicPaymentAlbumInfo : getTopicPaymentAlbumInfoListRsp.albumInfoList) {
                        // Entries without a nested album are skipped.
                        if (topicPaymentAlbumInfo.album != null && topicPaymentAlbumInfo.album.album != null) {
                            this.issueAlbumIds.add(topicPaymentAlbumInfo.album.album.albumID);
                        }
                    }
                }
                // Opens the issue sheet as id 5 with the original and current totals.
                this.showBuyIssueDialog(5, getTopicPaymentAlbumInfoListRsp.originalPrice, getTopicPaymentAlbumInfoListRsp.totalPrice, info);
            }
        }
        else {
            Logger3.warn("Pay-Fragment",
                    "onGetBuyIssueData failed, err = " + bizResult.getResultCode() + ", msg = " + bizResult.getResultMsg());
            this.finishSelf();
            BannerTips.broadcastTip(2, bizResult.getResultMsg(), 1000, null, null);
        }
    }

    private void doPayIssue() {
        final PayService payService = getPayManager();
        if (payService != null) {
            // Shows the content before the request, so an empty stack does not finish the fragment
            // while waiting. Without PayService nothing happens.
            this.showContent();
            payService.getBuyIssueInfo2(this.issueId, this);
        }
    }

    /**
     * May return null; every caller checks before use.
     */
    @Nullable
    static PayService getPayManager() {
        return (PayService) RadioContext.getInstance().getService(PayService.class);
    }
}
