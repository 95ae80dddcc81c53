/*
 * Runs a purchase flow as a fragment laid over the activity's content, driven by a stack of
 * PayDialogs rather than by its own screen. The static start methods pack a show, an album id or
 * an item status into arguments, onCreate unpacks them into fields and builds itemId, and
 * onCreateView starts loading either the album (when only an album id was given) or the purchase
 * status. The queried PayItemInfo picks the first dialog: a single-item buy panel, the bulk panel,
 * or just a tip when the item is already bought. The dialogs live in payDialogManager under
 * integer keys 1 to 6, and their callbacks hide, show or dismiss one another to move between buy,
 * bulk, confirm, recharge and result steps. Purchases go to PayService with this fragment as
 * callback, onBizResult routes the responses by id, and when the manager reports no dialogs left
 * the fragment removes itself.
 */
package com.tencent.radio.pay;

import EVBEBEX.Album;
import EVBEBEX.GetAlbumRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.OutShare;
import EVBEBEX.ShowInfo;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.share.MoreFragment;

import zalrenix.Logger3;
import zalrenix.NetworkUtils;
import zalrenix.MainThreadUtils;
import zalrenix.AppRuntime;
import zalrenix.AlbumService;
import zalrenix.RadioUtil;
import zalrenix.DialogUtils;
import zalrenix.PayDialogManager;
import zalrenix.PayDialog;
import zalrenix.BulkBuyBinding;
import zalrenix.ItemBuyBinding;
import zalrenix.JinDouBinding;
import zalrenix.PayResultBinding;
import zalrenix.PayStatReporter;
import zalrenix.PayItemIdBuilder;
import zalrenix.PayService;
import zalrenix.BulkBuyPanel;
import zalrenix.BuyItemModel;
import zalrenix.PayManager2;
import zalrenix.PayItemListener;
import zalrenix.PayRecordManager;
import zalrenix.BuyItemPanel;
import zalrenix.JinDouPanel;
import zalrenix.PayResultPanel;
import zalrenix.AlbumPayAbility;
import zalrenix.AlbumAbility;
import zalrenix.RefreshableAbility;
import zalrenix.AudioPlayManager;
import zalrenix.BindingInflater;
import zalrenix.PlaybackManager;
import zalrenix.ReportEvent;
import zalrenix.BizReportManager;
import zalrenix.ProtoUtils;

import java.util.Collection;

/**
 * Implements PayDialogCallback so payDialogManager can report its dialog count back, which is what
 * ends the fragment's life.
 */
public class RadioPayGoodsFragment extends RadioBaseFragment implements PayDialogManager.PayDialogCallback {
    private static final String TAG = "Pay-Fragment";
    private static final String KEY_ITEM_TYPE = "KEY_ITEM_TYPE";
    private static final String KEY_OUT_SHARE = "KEY_OUT_SHARE";
    private static final String KEY_EXTRA_ALBUMID = "KEY_EXTRA_ALBUMID";
    private static final String KEY_EXTRA_SHOW_INFO = "KEY_EXTRA_SHOW_INFO";
    private static final String KEY_EXTRA_ITEM_STATUS = "KEY_EXTRA_ITEM_STATUS";
    private static final String KEY_ALBUM_ID = "KEY_ALBUM_ID";

    private OutShare outShare;
    private ShowInfo showInfo;
    private ItemStatus itemStatus;
    private PayDialogManager payDialogManager;
    private PayItemInfo itemInfo;
    /**
     * 0 and 3 make queryPurchaseStatus query by album, any other value queries a single show; 3 is
     * forced by startPayByStatus and 0 by startPayByAlbum.
     */
    private int itemType;
    /**
     * Built in onCreate from albumId, showId and itemType; an empty result aborts the flow,
     * otherwise it is passed into the share data on a successful purchase.
     */
    private String itemId;
    /**
     * Used as a loading indicator: showLoading makes it visible while a purchase request is
     * pending and every handled onBizResult branch hides it again.
     */
    private View rootView;
    private String albumId;
    /**
     * Only set when show info was passed in, so it stays null on an album-only start and the
     * album's itemId is built with a null showId.
     */
    private String showId;

    /**
     * Silently returns on a null activity but shows the default error tip on null show info; the
     * show is stored as encoded bytes and decoded again in onCreate.
     */
    public static void startPayByType(AppBaseActivity activity, ShowInfo showInfo, OutShare share, int type) {
        if (activity == null) {
            Logger3.warn(TAG, "startPay stop, activity is null");
            return;
        }

        if (showInfo == null) {
            DialogUtils.showTip(activity, RadioUtil.getString(R.string.error_default_tip));
            Logger3.warn(TAG, "startPay stop, showInfo is null");
            return;
        }
        Logger3.info(TAG, "start pay, albumId = " + RadioUtil.getAlbumId(showInfo) + ", showId = " + RadioUtil.getShowId(showInfo) + ", type = " + type);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ITEM_TYPE, type);
        bundle.putSerializable(KEY_OUT_SHARE, share);
        bundle.putByteArray(KEY_EXTRA_SHOW_INFO, ProtoUtils.encode(showInfo));
        startFragment(activity, bundle);
    }

    /**
     * Ignores any type from the caller and always uses item type 3, which later opens the bulk
     * panel; status is encoded next to the show so the bulk panel can load with it.
     */
    public static void startPayByStatus(AppBaseActivity activity, ShowInfo showInfo, OutShare share, ItemStatus status) {
        if (activity == null) {
            Logger3.warn(TAG, "startPay stop, activity is null");
            return;
        }

        if (showInfo == null) {
            DialogUtils.showTip(activity, RadioUtil.getString(R.string.error_default_tip));
            Logger3.warn(TAG, "startPay stop, showInfo is null");
            return;
        }

        Logger3.info(TAG, "start pay, albumId = " + RadioUtil.getAlbumId(showInfo)
                + ", showId = " + RadioUtil.getShowId(showInfo)
                + ", type = 3");

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ITEM_TYPE, 3);
        bundle.putSerializable(KEY_OUT_SHARE, share);
        bundle.putByteArray(KEY_EXTRA_SHOW_INFO, ProtoUtils.encode(showInfo));
        bundle.putByteArray(KEY_EXTRA_ITEM_STATUS, ProtoUtils.encode(status));
        startFragment(activity, bundle);

    }

    /**
     * Passes only the album id with item type 0, so onCreate finds no show bytes and loadPayData
     * fetches the album before querying the purchase status.
     */
    public static void startPayByAlbum(AppBaseActivity activity, String albumID) {
        if (activity == null) {
            Logger3.warn(TAG, "startPay stop, activity is null");
            return;
        }

        if (albumID == null) {
            DialogUtils.showTip(activity, RadioUtil.getString(R.string.error_default_tip));
            Logger3.warn(TAG, "start stop, showInfo is null");
            return;
        }
        Logger3.info(TAG, "start pay album, albumId = " + albumID);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ITEM_TYPE, 0);
        bundle.putString(KEY_EXTRA_ALBUMID, albumID);
        startFragment(activity, bundle);
    }

    /**
     * Checks the network first, then swaps any instance already attached under this class's tag
     * for the new one in a single transaction, so only one pay fragment sits over the content at a
     * time.
     */
    private static void startFragment(AppBaseActivity activity, Bundle bundle) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DialogUtils.showTip(activity, R.string.network_unavailable);
            Logger3.warn(TAG, "start stop, no network");
            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) {
            Logger3.error(TAG, "Fragment " + RadioPayGoodsFragment.class + " not attached to FragmentManager");
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(RadioPayGoodsFragment.class.getName());
        if (fragment != null) {
            ft.remove(fragment);
        }
        fragment = Fragment.instantiate(activity, RadioPayGoodsFragment.class.getName(), bundle);
        ft.add(android.R.id.content, fragment, RadioPayGoodsFragment.class.getName());
        ft.disallowAddToBackStack();
        // commitAllowingStateLoss lets the add go through even after the activity saved its state,
        // and executePendingTransactions applies it before the method returns.
        ft.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing keys fall back to Bundle defaults, so a bundle without KEY_ITEM_TYPE behaves as
        // item type 0.
        itemType = bundle.getInt(KEY_ITEM_TYPE);
        outShare = (OutShare) bundle.getSerializable(KEY_OUT_SHARE);
        albumId = bundle.getString(KEY_EXTRA_ALBUMID);
        byte[] showBytes = bundle.getByteArray(KEY_EXTRA_SHOW_INFO);
        // Show bytes win over an album-id argument: albumId is overwritten from the decoded show,
        // and the album-id branch is only reached when no show was passed.
        if (showBytes != null && showBytes.length > 0) {
            showInfo = ProtoUtils.decode(ShowInfo.class, showBytes);
            albumId = RadioUtil.getAlbumId(showInfo);
            showId = RadioUtil.getShowId(showInfo);
        } else if (albumId == null) {
            DialogUtils.showToast(getActivity(), R.string.boot_param_invalid);
            // Returning here leaves payDialogManager null, which is why onDestroy checks it before
            // dismissing.
            finish();
            return;
        } else {
            Logger3.info(TAG, "start pay album, albumId = " + albumId);
        }

        byte[] statusBytes = bundle.getByteArray(KEY_EXTRA_ITEM_STATUS);
        itemStatus = ProtoUtils.decode(ItemStatus.class, statusBytes);
        // Example: startPayByAlbum with album "a1" reaches this line with albumId "a1", showId
        // null and itemType 0, and PayItemIdBuilder decides whether that combination yields a
        // usable id.
        itemId = PayItemIdBuilder.build(albumId, showId, itemType);
        if (TextUtils.isEmpty(itemId)) {
            DialogUtils.showToast(getActivity(), R.string.boot_param_invalid);
            Logger3.warn(TAG, "start stop, itemId is null");
            finish();
            return;
        }
        // Created last, after every early exit, with this fragment as callback so dialog-count
        // changes reach onDialogCountChanged.
        payDialogManager = new PayDialogManager(this);
    }

    /**
     * rootView is assigned before loadPayData so later showLoading and hideLoading calls have a
     * view to toggle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.radio_pay_goods_layout, container, false);
        loadPayData();
        return rootView;
    }

    /**
     * Needs the album's ShowInfo before purchase status can be queried; when only albumId is known
     * the album is fetched and onBizResult calls queryPurchaseStatus once it arrives.
     */
    public void loadPayData() {
        if (showInfo == null && albumId != null) {
            requestAlbumInfo();
        } else {
            queryPurchaseStatus();
        }
    }

    @Override
    public void onDialogCountChanged(int count) {
        // no dialog left, remove this fragment
        if (count == 0) {
            // This is the normal exit: dismissing or closing the last dialog, including through
            // dismissAll, ends up removing the host fragment.
            finishFragment();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payDialogManager != null) {
            // Closes any dialogs still open when the fragment is destroyed by other means.
            payDialogManager.dismissAll();
        }
    }

    /**
     * Looks the instance up by its tag instead of removing this directly, mirroring how
     * startFragment added it; the isAlive guard stops removal once the fragment is already gone.
     */
    public void finishFragment() {
        if (!isAlive()) {
            Logger3.warn(TAG, "is not alive when destroy");
            return;
        }

        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (manager == null) {
            Logger3.warn(TAG, "Fragment " + RadioPayGoodsFragment.class + " not attached to FragmentManager");
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();

        Fragment fragment = manager.findFragmentByTag(RadioPayGoodsFragment.class.getName());
        if (fragment != null) {
            ft.remove(fragment);
            ft.disallowAddToBackStack();
            ft.commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
    }

    /**
     * Passes this fragment as the callback, so the album reply is handled in onBizResult; if no
     * AlbumService is registered no request is made and no dialog opens.
     */
    private void requestAlbumInfo() {
        AlbumService service = (AlbumService) AppRuntime.getInstance().getService(AlbumService.class);
        if (service != null) {
            service.getAlbum(albumId, this);
        }
    }

    private void queryPurchaseStatus() {

        // Types 0 and 3 check the album as a whole (queryItem with 0), other types check the
        // single show; both replies go to payItemListener and on to handleItemInfo.
        if (itemType == 0 || itemType == 3) {
            PayManager2.getInstance().queryItem(0, albumId, payItemListener);
        } else {
            PayManager2.getInstance().queryShowItem(albumId, showId, payItemListener);
        }
    }

    /**
     * Keeps the queried item in itemInfo, which the item buy panel pays with and onBizResult reads
     * for the purchased type.
     */
    private void handleItemInfo(PayItemInfo item) {
        // The query reply can arrive after the fragment is detached, so nothing is shown then.
        if (!isAlive()) {
            return;
        }
        itemInfo = item;
        if (item != null && item.itemStatus != null) {
            // An already bought item only shows a tip and records the purchase locally; no dialog
            // is opened.
            if (item.itemStatus.isPurchased == 1) {
                DialogUtils.showTip(getActivity(), RadioUtil.getString(R.string.album_already_bought));
                PayRecordManager.getInstance().addRecord(item);
            } else {
                // Fills a missing containerId with this fragment's albumId before the item reaches
                // the panel and purchase call.
                if (item.containerId == null) {
                    item.containerId = albumId;
                }
                // Maps the item type to a dialog key: type 0 uses key 1, type 1 uses key 2, type 3
                // opens the bulk panel under key 3; any other type opens nothing.
                if (itemType == 0) {
                    showItemBuyPanel(1);
                } else if (itemType == 1) {
                    showItemBuyPanel(2);
                } else if (itemType == 3) {
                    showBulkBuyPanel();
                }

            }
        } else {
            // A null item or one without a status is treated as a failed query and only a toast is
            // shown.
            DialogUtils.showToast(getActivity(), RadioUtil.getString(R.string.error_default_tip));
        }

    }

    /**
     * type is the dialog key (1 or 2) under which this dialog is stored; an instance already
     * showing under that key makes the call a no-op.
     */
    private void showItemBuyPanel(int type) {
        PayDialog oldDialog = payDialogManager.get(type);
        if (oldDialog != null && oldDialog.isShowing()) {
            return;
        }
        final PayDialog payDialog = new PayDialog(getActivity());
        // Registered before any content is set, so the manager already tracks it when the panel
        // callbacks below call dismiss with the same key.
        payDialogManager.put(type, payDialog);

        final BuyItemPanel buyPanel = new BuyItemPanel(this);
        final ItemBuyBinding itemBuyBinding = BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.radio_buy_item_view, null, false);
        itemBuyBinding.setViewModel(buyPanel);
        itemBuyBinding.setShowBack(false);
        View buyItemView = itemBuyBinding.getRoot();
        buyPanel.setData(showInfo, itemType, itemInfo);
        // Final copy of the key, captured by the callbacks below.
        final int dialogType = type;
        buyPanel.setCallback(new BuyItemPanel.BuyItemPanelCallback() {

            @Override
            public void onPay(boolean balanceEnough, BalanceInfo balanceInfo, int needJinDou) {
                // With enough balance the purchase is sent with this fragment as result callback
                // and the loading view is shown; when no PayService is found the dialog is still
                // dismissed but no purchase starts.
                if (balanceEnough) {
                    PayService payService = getPayService();
                    if (payService != null) {
                        payService.buyItem(itemInfo, RadioPayGoodsFragment.this);
                        showLoading();
                    }
                    payDialogManager.dismiss(dialogType);
                    PayStatReporter.reportPay(itemType);
                } else {
                    payDialogManager.dismiss(dialogType);
                    showJinDouPanel(needJinDou, dialogType);
                    PayStatReporter.reportRecharge(itemType);
                }
            }

            @Override
            public void onBulkBuy() {
                // Switches from the single-item panel to the bulk panel by dismissing this dialog
                // first.
                payDialogManager.dismiss(dialogType);
                showBulkBuyPanel();
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onClose() {
                payDialogManager.dismiss(dialogType);
            }

            // Reapplies the same inputs, reading itemInfo at call time so a newer query result is
            // picked up.
            @Override
            public void onRefresh() {
                buyPanel.setData(showInfo, itemType, itemInfo);
            }
        });

        // The manager itself is the dismiss listener for this dialog, as for the bulk, album and
        // recharge dialogs; only the result dialog uses its own listener.
        payDialog.setOnDismissListener(payDialogManager);
        buyPanel.load();
        payDialog.setContentView(buyItemView);

        MainThreadUtils.postToMain(() -> showDialog(type));
        PayStatReporter.reportPanelShow(itemType);
    }

    private void showDialog(int dialogType) {
        payDialogManager.show(dialogType);
    }

    /**
     * Uses key 3 and returns early if that dialog is already showing; unlike the item panels it
     * slides up and loads its data only after the animation ends.
     */
    private void showBulkBuyPanel() {
        PayDialog oldDialog = payDialogManager.get(3);
        if (oldDialog != null && oldDialog.isShowing()) {
            return;
        }
        final PayDialog bulkBuyDialog = new PayDialog(getActivity());
        bulkBuyDialog.setAnimStyle(PayDialog.ANIM_SLIDE_UP);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        BulkBuyBinding bulkBuyBinding = BindingInflater.inflate(inflater, R.layout.radio_buy_bulk_layout, null, false);

        final BulkBuyPanel bulkPanel = new BulkBuyPanel(this, bulkBuyBinding);
        bulkBuyBinding.setViewModel(bulkPanel);
        View bulkBuyView = bulkBuyBinding.getRoot();
        // Back is offered only when the manager already holds another dialog, e.g. when arriving
        // from an item panel rather than straight from startPayByStatus.
        bulkBuyBinding.setShowBack(payDialogManager.size() > 0);
        bulkPanel.setCallback(new BulkBuyPanel.BulkBuyPanelCallback() {

            @Override
            public void onBuy(Collection<BuyItemModel> models, int totalPrice, int discount, int num) {
                // A selection of zero items is rejected with a toast and the bulk dialog stays
                // open.
                if (num == 0) {
                    DialogUtils.showToast(getContext(), R.string.pay_num_cant_zero);
                    return;
                }

                // Hidden rather than dismissed so it stays stored under key 3, which the album
                // confirm panel's Back looks up to reshow it with the same selection.
                payDialogManager.hide(3);
                // Reads showInfo.album, so this path expects showInfo to be set by the time the
                // user buys.
                showAlbumBuyPanel(showInfo.album, models, totalPrice, discount, num);
            }

            @Override
            public void onClose() {
                payDialogManager.dismiss(3);
            }

            // Returns to the show-buy dialog under key 2 only if one is stored; otherwise the bulk
            // dialog is just hidden.
            @Override
            public void onBack() {
                payDialogManager.hide(3);
                PayDialog oldDialog = payDialogManager.get(2);
                if (oldDialog != null) {
                    payDialogManager.show(2);
                }
            }
        });

        bulkBuyDialog.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Loading is deferred until the slide-up finishes; it uses the albumId and
                // itemStatus fields as they are at that moment.
                bulkPanel.loadData(albumId, itemStatus);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bulkBuyDialog.setOnDismissListener(payDialogManager);
        bulkBuyDialog.setContentView(bulkBuyView);
        // Stored only after its listeners and content are set, just before the posted show call
        // uses key 3.
        payDialogManager.put(3, bulkBuyDialog);
        MainThreadUtils.postToMain(() -> showBulkPanel());
        BizReportManager.getInstance().report(ReportEvent.createExposure("326", null));
    }

    private void showBulkPanel() {
        payDialogManager.show(3);
    }

    /**
     * Confirm step for a bulk selection under key 4; an existing key-4 dialog is reused and its
     * content replaced, so repeated bulk buys do not stack confirm dialogs.
     */
    private void showAlbumBuyPanel(final Album album, final Collection<BuyItemModel> items, int totalPrice, int discountPrice, int num) {
        PayDialog oldDialog = payDialogManager.get(4);
        if (oldDialog == null) {
            oldDialog = new PayDialog(getActivity());
            payDialogManager.put(4, oldDialog);
        }
        final BuyItemPanel albumPanel = new BuyItemPanel(this);
        final ItemBuyBinding albumBinding = BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.radio_buy_item_view, null, false);
        albumBinding.setViewModel(albumPanel);
        albumPanel.setData(album, items, totalPrice, discountPrice, num);
        // Back is always shown here because this panel is reached only from the bulk panel's
        // onBuy.
        albumBinding.setShowBack(true);
        albumPanel.setCallback(new BuyItemPanel.BuyItemPanelCallback() {
            @Override
            public void onPay(boolean balanceEnough, BalanceInfo balanceInfo, int needJinDou) {
                // Pays with discountPrice, not totalPrice, for the selected items; the confirm
                // dialog is dismissed whether or not a PayService was found.
                if (balanceEnough) {
                    PayService payService = getPayService();
                    if (payService != null) {
                        payService.buyShows(album.albumID, discountPrice, items, RadioPayGoodsFragment.this);
                        showLoading();
                    }
                    payDialogManager.dismiss(4);
                    BizReportManager.getInstance().report(ReportEvent.createClick("327", "1"));
                } else {
                    // Not enough balance opens the recharge panel with key 4 as the place its Back
                    // returns to.
                    payDialogManager.dismiss(4);
                    showJinDouPanel(needJinDou, 4);
                    BizReportManager.getInstance().report(ReportEvent.createClick("327", "2"));
                }

            }

            // The confirm panel offers no switch to bulk buying, so this callback does nothing.
            @Override
            public void onBulkBuy() {
            }

            @Override
            public void onBack() {
                // Mirrors the bulk panel's Back: this dialog is hidden and the hidden bulk dialog
                // under key 3 is shown again if present.
                payDialogManager.hide(4);
                PayDialog oldDialog = payDialogManager.get(3);
                if (oldDialog != null) {
                    payDialogManager.show(3);
                }
            }

            @Override
            public void onClose() {
                payDialogManager.dismiss(4);
            }

            @Override
            public void onRefresh() {
                albumPanel.setData(album, items, totalPrice, discountPrice, num);
            }
        });

        oldDialog.setOnDismissListener(payDialogManager);
        oldDialog.setContentView(albumBinding.getRoot());

        // Unlike showItemBuyPanel, the show call is posted before load() runs.
        MainThreadUtils.postToMain(() -> showAlbumPanel());
        albumPanel.load();
        BizReportManager.getInstance().report(ReportEvent.createExposure("327", null));
    }

    private void showAlbumPanel() {
        payDialogManager.show(4);
    }

    /**
     * lastDialogType is the key of the dialog that sent the user here (1, 2 or 4), used by Back to
     * return to it.
     */
    private void showJinDouPanel(int needJinDou, int lastDialogType) {
        PayDialog jindoudialog = payDialogManager.get(5);
        if (jindoudialog != null && jindoudialog.isShowing()) {
            return;
        }
        final JinDouBinding jindouBinding = BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.radio_buy_jindou_dialog, null, false);
        final JinDouPanel jindouPanel = new JinDouPanel(this, jindouBinding);
        jindouBinding.setViewModel(jindouPanel);
        jindouBinding.setActivity(getActivity());
        View jinDouView = jindouBinding.getRoot();
        jindouPanel.setNeedJinDou(needJinDou);
        jindouPanel.setCallback(new JinDouPanel.JinDouPanelCallback() {
            @Override
            public void onBuy(int needJinDou) {
                // A negative amount gets the empty-amount tip and zero the zero-amount tip; only a
                // positive amount opens RadioBuyJinDouFragment.
                if (needJinDou < 0) {
                    DialogUtils.showTip(getActivity(), RadioUtil.getString(R.string.pay_num_cant_empty));
                } else if (needJinDou == 0) {
                    DialogUtils.showTip(getActivity(), RadioUtil.getString(R.string.pay_num_cant_zero));
                } else {
                    RadioBuyJinDouFragment.start((AppBaseActivity) getActivity(), needJinDou);
                    // Only the recharge dialog is dismissed here; the others stay with the manager
                    // while the recharge fragment runs.
                    payDialogManager.dismiss(5);
                    BizReportManager.getInstance().report(ReportEvent.createClick("318", "2"));
                }

            }

            @Override
            public void onClose() {
                payDialogManager.dismiss(5);
                // Closing recharge ends the whole flow: dismissAll clears the remaining dialogs
                // too.
                payDialogManager.dismissAll();
            }

            @Override
            public void onBack() {
                payDialogManager.dismiss(5);
                // Example: short on balance in the album confirm panel gives lastDialogType 4, so
                // Back re-shows the confirm dialog that onPay had dismissed.
                payDialogManager.show(lastDialogType);
            }
        });
        final PayDialog jinDouDialog = new PayDialog(getActivity());

        payDialogManager.put(5, jinDouDialog);
        // ADJUST_PAN pans the window when the soft keyboard opens so the focused input stays
        // visible instead of resizing the dialog.
        jinDouDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        jinDouDialog.setOnDismissListener(payDialogManager);
        jinDouDialog.setContentView(jinDouView);
        MainThreadUtils.postToMain(() -> showJinDouDialog());
        BizReportManager.getInstance().report(ReportEvent.createExposure("318", "1"));

    }

    private void showJinDouDialog() {
        payDialogManager.show(5);
    }

    /**
     * contentType is the bought item type (0, 1 or 3 from onBizResult) and picks the title, button
     * text and share target; key 6 is used and an already showing result dialog blocks a second
     * one.
     */
    private void showPayResultPanel(boolean isSuccess, String errorMsg, int contentType) {
        PayDialog dialog = payDialogManager.get(6);
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        final PayDialog resultDialog = new PayDialog(getActivity());
        payDialogManager.put(6, resultDialog);
        final PayResultPanel resultPanel = new PayResultPanel(this);
        final PayResultBinding resultBinding = BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.radio_pay_result_dialog, null, false);
        resultBinding.setViewModel(resultPanel);
        View resultView = resultBinding.getRoot();

        int targetType;
        String title;
        String btnTitle;
        switch (contentType) {
            case 0:
                title = RadioUtil.getAlbumName(showInfo.album);
                btnTitle = RadioUtil.getString(R.string.pay_success_dialog_listen_btn_for_album);
                targetType = 0;
                break;
            case 1:
                // Example: a single show bought (contentType 1) gets a title built from the album
                // and show names, the show-listen button and share target type 1; types 0 and 3
                // both use the album name and share target 0.
                title = RadioUtil.getString(R.string.buy_show_success_title, RadioUtil.getAlbumName(showInfo.album), RadioUtil.getShowName(showInfo));
                btnTitle = RadioUtil.getString(R.string.pay_success_dialog_listen_btn);
                targetType = 1;
                break;
            case 3:
                title = RadioUtil.getAlbumName(showInfo.album);
                btnTitle = RadioUtil.getString(R.string.pay_success_dialog_listen_btn_for_album);
                targetType = 0;
                break;
            // Any other type shows no title and treats the target as the album.
            default:
                btnTitle = RadioUtil.getString(R.string.pay_success_dialog_listen_btn_for_album);
                title = null;
                targetType = 0;
                break;
        }

        // On success the server message is replaced by the fixed success text; on failure the
        // server message is kept unless empty, when the fixed failure text is used.
        if (isSuccess) {
            errorMsg = RadioUtil.getString(R.string.pay_success);
        } else if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = RadioUtil.getString(R.string.pay_fail);
        }

        resultPanel.setData(isSuccess, title, btnTitle, errorMsg);
        resultPanel.setShareClickListener(view -> handleShareResult(isSuccess, targetType, view));
        resultPanel.setListenClickListener(view -> openShowOrAlbum(contentType, view));
        // Dismissal goes through handleResultDismiss so success and failure can close different
        // amounts of the stack.
        resultDialog.setOnDismissListener(() -> handleResultDismiss(isSuccess));
        resultPanel.setCloseClickListener(view -> closeResultPanel(view));
        resultDialog.setContentView(resultView);
        MainThreadUtils.postToMain(() -> showResultDialog());
        BizReportManager.getInstance().report(ReportEvent.createExposure("321", "1"));
    }

    /**
     * Only a successful purchase can be shared, with outShare, the share target type and itemId;
     * on failure this button just closes the result dialog.
     */
    private void handleShareResult(boolean isSuccess, int targetType, View view) {
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_out_share", new BizOutShare(outShare, targetType, itemId, null));
            bundle.putBoolean("key_show_volume_bar", false);
            // This two-argument call with a Class differs from the static startFragment above,
            // which takes an activity and a Bundle.
            startFragment(MoreFragment.class, bundle);
            BizReportManager.getInstance().report(ReportEvent.createClick("321", "2"));
        } else {
            payDialogManager.dismiss(6);
        }
    }

    /**
     * A bought show (type 1) starts playback; every other type opens the album detail page with
     * CLEAR_TOP, passing the encoded show and its album. With no showInfo nothing happens and the
     * dialog stays open.
     */
    private void openShowOrAlbum(int contentType, View view) {
        if (showInfo != null) {
            if (contentType == 1) {
                AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AlbumDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDetailFragment.class.getName());
                intent.putExtra("KEY_INDEX_SHOW", ProtoUtils.encode(showInfo));
                intent.putExtra("KEY_ALBUM", ProtoUtils.encode(showInfo.album));
                startActivity(intent);
            }
            BizReportManager.getInstance().report(ReportEvent.createClick("321", "3"));
            payDialogManager.dismiss(6);
        }
    }

    /**
     * After success every remaining dialog is closed; after failure only the manager's usual
     * dismiss handling runs, so earlier dialogs can stay.
     */
    private void handleResultDismiss(boolean isSuccess) {
        if (isSuccess) {
            payDialogManager.dismissAll();
        } else {
            payDialogManager.onDismiss();
        }
    }

    private void closeResultPanel(View view) {
        payDialogManager.dismiss(6);
    }

    private void showResultDialog() {
        payDialogManager.show(6);
    }

    /**
     * Shows the fragment's own layout while a purchase request is pending.
     */
    private void showLoading() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    private final PayItemListener payItemListener = new PayItemListener() {

        @Override
        public void onResult(int id, @Nullable String msg, @Nullable String tip, PayItemInfo item) {
            handleItemInfo(item);
        }
    };

    /**
     * Routes PayService and AlbumService replies by result id; each handled branch checks isAlive
     * first because replies can arrive after the fragment is gone.
     */
    @Override
    public void onBizResult(BizResult result) {
        switch (result.getId()) {
            case 10014:
                if (isAlive()) {
                    hideLoading();
                    if (result.getSucceed()) {
                        // Builds a ShowInfo holding only the album and takes the share data from
                        // it, so an album-only start continues like a show start; showId stays
                        // null.
                        GetAlbumRsp rsp = (GetAlbumRsp) result.getData();
                        showInfo = new ShowInfo();
                        showInfo.album = rsp.album;
                        outShare = showInfo.album.share;
                        queryPurchaseStatus();
                    } else {
                        DialogUtils.showToast(getActivity(), result.getResultMsg());
                    }
                }
                break;
            case 27014:
                if (isAlive()) {
                    hideLoading();
                    // Result code -31011 follows the success path just like a successful result.
                    if (result.getSucceed() || result.getResultCode() == -31011) {
                        //进行成功的处理
                        PayRecordManager.getInstance().addRecord(RadioUtil.getAlbumId(showInfo), RadioUtil.getShowId(showInfo), itemInfo.itemType);
                        if (itemInfo.itemType == 1) {
                            AlbumPayAbility.getInstance().onShowPurchased(RadioUtil.getShowId(showInfo), RadioUtil.getAlbumId(showInfo), null);
                        } else if (itemInfo.itemType == 0) {
                            PayManager2.getInstance().onAlbumPurchased(RadioUtil.getAlbumId(showInfo));
                        }
                        showPayResultPanel(true, result.getResultMsg(), itemInfo.itemType);
                    } else {
                        showPayResultPanel(false, result.getResultMsg(), itemInfo.itemType);
                    }
                }
                break;
            case 27025:
                if (isAlive()) {
                    hideLoading();
                    // Same success rule as above; the album id to record comes from the result
                    // data rather than the field.
                    if (result.getSucceed() || result.getResultCode() == -31011) {
                        PayRecordManager.getInstance().addAlbumRecord(result.getString(KEY_ALBUM_ID));
                        showPayResultPanel(true, result.getResultMsg(), 3);
                        // Refreshes the playing list only when its album matches this albumId,
                        // e.g. a bulk buy for the album now playing.
                        final IntelliShowList intelliList = PlaybackManager.getInstance().getIntelliShowList();
                        AlbumAbility ability = intelliList.getAbility(AlbumAbility.class);
                        if (ability != null) {
                            Album album = ability.getAlbum();
                            if (album != null && TextUtils.equals(albumId, album.albumID)) {
                                RefreshableAbility refreshAbility = intelliList.getAbility(RefreshableAbility.class);
                                if (refreshAbility != null) {
                                    refreshAbility.refreshData();
                                }
                            }
                        }
                    } else {
                        showPayResultPanel(false, result.getResultMsg(), 3);
                    }
                }
                break;
            default:
                // Unknown ids are only logged; the loading view and the dialogs are left as they
                // are.
                Logger3.warn(TAG, "onBizResult() unhandle id=" + result.getId());
                break;
        }
    }

    /**
     * Any exception from the service lookup is logged and null is returned; callers skip the
     * purchase call on null but still dismiss their dialog.
     */
    private static PayService getPayService() {
        PayService payService = null;
        try {
            payService = (PayService) AppRuntime.getInstance().getService(PayService.class);
        } catch (Exception e) {
            Logger3.error(TAG, e.getMessage());
        }

        return payService;
    }
}
