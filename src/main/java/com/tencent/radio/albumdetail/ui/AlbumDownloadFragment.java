/*
 * Lets the user download shows of an album in bulk and, when some are paid and unpurchased, buys
 * them first. On creation it reads the album from the arguments and asks the album service for
 * details, which the response passes on to the view model. A download or buy click collects the
 * checked show IDs and requests the skip-show list. That response fills showSizeMap with each
 * downloadable show and chargeShowInfos with the unpaid ones. If unpaid shows exist and a purchase
 * closure is pending, the closure runs and downloads start only after the purchase succeeds;
 * otherwise the map goes straight to the download manager.
 */
package com.tencent.radio.albumdetail.ui;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.Coupon;
import EVBEBEX.CouponScene;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetSkipShowRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.downloadbox.ui.RadioDownloadingFragment;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.AlbumDetailService;
import zalrenix.AlbumDownloadViewModel;
import zalrenix.AbstractBuyItemBinding;
import zalrenix.ActionSheetStack;
import zalrenix.BannerTips;
import zalrenix.BaseActionSheet;
import zalrenix.BuyGroup;
import zalrenix.DownloadQualityViewModel;
import zalrenix.EventBus;
import zalrenix.ShowObserverManager;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.PayBalanceManager;
import zalrenix.PayCacheManager;
import zalrenix.PayService;
import zalrenix.PayUtils;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.SearchResultListBinding;
import zalrenix.SelectCouponDialogViewModel;
import zalrenix.ShowInfoUtil;
import zalrenix.ShowGroupSelection;
import zalrenix.ReportUtils2;
import zalrenix.StatusBarUtils;
import zalrenix.TitleBarViewModel;
import zalrenix.PlayerInfoService;
import zalrenix.WeakCallback;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AlbumDownloadFragment extends BaseDownloadFragment
{
    /**
     * Stays null when no arguments are given; requestAlbumDetail and the purchase closure check
     * for that and do nothing.
     */
    private Album album;
    protected final ArrayList<ShowInfo> showInfos = new ArrayList();
    /**
     * Rebuilt on each successful skip-show response. It maps every listed show that passes hasShow
     * and not hasControlBit1 to its file type for the quality chosen at that moment;
     * addDownloadTasks turns it into the task list.
     */
    private final Map<ShowInfo, Integer> showSizeMap = new HashMap();
    /**
     * Shows from the same response whose album and show are both charged and whose status says not
     * purchased; only its size is read, to choose between buying first and downloading at once.
     */
    private final ArrayList<ShowInfo> chargeShowInfos = new ArrayList();
    /**
     * Purchase closure built by prepareBuyAction. It runs either from onGetSkipShowList when
     * unpaid shows are found, or from handlePayResult on value 1. It is nulled after every pay
     * result and in onDestroy.
     */
    private Runnable pendingPayAction;
    /**
     * Taken from the latest skip-show response and sent back with the next skip-show request; null
     * before the first response.
     */
    private CommonInfo commonInfo;
    /**
     * Holds the coupon sheet (id 7) and the quality sheet (id 6), so back and close buttons can
     * step through them or dismiss them all.
     */
    private ActionSheetStack actionSheetStack;

    static
    {
        registerActivity(AlbumDownloadFragment.class, AlbumDownloadActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        Bundle args = getArguments();
        if (args != null)
        {
            // The album ID and sourceInfo read later from this object drive every request made
            // here.
            album = (Album) args.getSerializable("KEY_ALBUM");
        }
        actionSheetStack = new ActionSheetStack(this);
        updateSubTitle();
        // Needed for handlePayResult to receive pay events; it is undone in onDestroy.
        EventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // super builds viewModel and selectorViewModel, so everything below that uses them must
        // come after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        requestAlbumDetail();
        viewModel.getCouponManager().setSelectListener(this::showSelectCouponDialog);
        viewModel.getBottomBarState().setClickListener(view1 -> showSelectVoiceDialog());
        viewModel.setClickCallback(new AlbumDownloadViewModel.DownloadClickCallback()
        {
            @Override
            @SingleClick
            public void onClickBuy(Collection<? extends BuyGroup> buyGroupList, int originTotalPrice, int totalPrice, int totalCount, String couponId)
            {
                // Only the price and coupon are used; originTotalPrice and totalCount are dropped
                // here.
                downloadSelected(buyGroupList, totalPrice, couponId);
            }

            @Override
            public void onDownloadClick()
            {
                startDownloadAll();
            }
        });
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        pendingPayAction = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Paired with onViewStateRestored, which reads the value into restoredScopePosition and
        // leaves scopePosition unchanged.
        outState.putInt(KEY_CURRENT_SCOPE_POSITION, scopePosition);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null)
        {
            // getInt yields 0 when the key is missing.
            restoredScopePosition = savedInstanceState.getInt(KEY_CURRENT_SCOPE_POSITION);
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePayResult(@NonNull RadioEventModels.ActionHolder.IntData intData2)
    {
        int payResult = intData2.value;
        Logger3.info("albumDetail.AlbumDownloadFragment", "onPayResultCallback " + payResult);
        // Only value 1 runs the prepared purchase; any other value drops it. Clearing afterwards
        // means one prepared purchase runs at most once per pay event.
        if (payResult == 1 && pendingPayAction != null)
        {
            pendingPayAction.run();
        }
        pendingPayAction = null;
    }

    @Override
    public void onBizResultReceived(BizResult bizResult)
    {
        // IDs come from the base class constants; results with any other ID are ignored.
        switch (bizResult.getId())
        {
        case BaseDownloadFragment.BIZ_GET_ALBUM_SHOW_LIST:
            handleAlbumAndShowRsp(bizResult);
            break;
        case BaseDownloadFragment.BIZ_SERVICE_PURCHASE_RESULT:
            onPurchaseResult(bizResult);
            break;
        case BaseDownloadFragment.BIZ_GET_SKIP_LIST:
            onGetSkipShowList(bizResult);
            break;
        }
    }

    private void requestAlbumDetail()
    {
        if (!NetworkUtils2.isNetworkConnected(getActivity()))
        {
            BannerTips.showInfoTip(getContext(), R.string.error_network_disconnected_tip);
            viewModel.getDownloadNotAvailable().set(false);
            showErrorTipWithAction(0, null, null, true, true, RadioUtil.getString3(R.string.show_click_retry), view ->
            {
                viewModel.getDownloadNotAvailable().set(true);
                hideErrorView((ViewGroup) rootView);
                requestAlbumDetail();
            });
            showErrorView((ViewGroup) rootView);
            return;
        }

        AlbumDetailService albumDetailService = RadioContext.getInstance().getServiceInstance(AlbumDetailService.class);
        if (albumDetailService != null && album != null)
        {
            // The playing show ID may be null; with no service or no album, no request is sent and
            // the screen stays without data.
            albumDetailService.getAlbumDetail3(album.albumID, findPlayingShowId(album.albumID), album.sourceInfo,
                    (CommonInfo) null, this);
        }
    }

    private void loadSkipShowList(String albumId, String showId, ArrayList<String> showids, String extInfo, boolean sortAsc)
    {
        // Callers pass a null showId and false for the fourth argument. The response is handled in
        // onGetSkipShowList through onBizResultReceived.
        Logger3.debug("albumDetail.AlbumDownloadFragment", "getSkipShow() now, list size is " + showids.size());
        PlayerInfoService playerInfoService = RadioContext.getInstance().getServiceInstance(PlayerInfoService.class);
        if (playerInfoService != null)
        {
            playerInfoService.getSkipShowList2(commonInfo, albumId, showId, false, showids, this, extInfo, sortAsc);
        }
    }

    /**
     * Reached both through onBizResultReceived and through the buyGroupShow callback. On success
     * it queues the showSizeMap already built by the skip-show response; on failure nothing is
     * queued.
     */
    private void onPurchaseResult(@NonNull BizResult bizResult)
    {
        if (bizResult.getSucceed())
        {
            addDownloadTasks();
        }
        else
        {
            BannerTips.showWarningTip(getActivity(), R.string.pay_fail);
        }
    }

    @Nullable
    private static PayService getPayService()
    {
        return (PayService)RadioContext.getInstance().getServiceInstance(PayService.class);
    }

    /**
     * When logged out it calls onDestroy, which unregisters from the event bus and clears
     * pendingPayAction, then updates the title; callers stop on false.
     */
    private boolean ensureAccountReady()
    {
        if (RadioContext.getInstance().getAccountContext().isLoggedIn())
        {
            return true;
        }
        else
        {
            onDestroy();
            updateTitle();
            return false;
        }
    }

    /**
     * Returns a show ID only when the current program is a show inside an album whose container ID
     * equals albumId, and its play state is 1 or 4. For a show from another album, or one in any
     * other state, the result is null.
     */
    private static String findPlayingShowId(String albumId)
    {
        String playingShowId = null;
        ProgramShow playingShow = ProgramShow.from(PlayControllerImpl.getInstance().getPlayProgram());
        if (playingShow != null && playingShow.getShowInfo().album != null
                && TextUtils.equals(playingShow.getContainerID(), albumId))
        {
            Show show = playingShow.getShowInfo().show;
            if (show != null)
            {
                String playShowID = show.showID;
                Integer integer = PlayControllerImpl.getInstance().getPlayState(playShowID);
                if (integer.intValue() == 1 || integer.intValue() == 4)
                {
                    playingShowId = playShowID;
                }
            }
        }
        return playingShowId;
    }

    private void handleAlbumAndShowRsp(@NonNull BizResult bizResult)
    {
        GetAlbumAndShowRsp albumAndShowRsp = (GetAlbumAndShowRsp)bizResult.getData();
        // Needs a non-empty show ID list; for IDs [a, b, c] the view model gets "c" as the last
        // show ID. A missing or empty list only shows a warning tip.
        if (albumAndShowRsp != null && albumAndShowRsp.showIdList != null
                && albumAndShowRsp.showIdList.vecIdList != null
                && albumAndShowRsp.showIdList.vecIdList.size() != 0)
        {
            ArrayList<String> showIdList = albumAndShowRsp.showIdList.vecIdList;
            String lastShowId = showIdList.get(showIdList.size() - 1);
            viewModel.updateAlbumInfo(album, lastShowId, albumAndShowRsp);
        }
        else
        {
            BannerTips.showWarningTip(getContext(), R.string.error_default_tip);
        }
    }

    @SuppressFBWarnings
    private void onGetSkipShowList(BizResult bizResult)
    {
        Logger3.debug("albumDetail.AlbumDownloadFragment", "onGetSkipShowList()");
        // On failure or null data both maps keep their previous contents and nothing is queued.
        if (bizResult.getSucceed() && bizResult.getData() != null)
        {
            // Cleared before the empty check, so an empty show list leaves both maps empty and
            // returns without queuing anything.
            showSizeMap.clear();
            chargeShowInfos.clear();
            GetSkipShowRsp getSkipShowRsp = (GetSkipShowRsp)((RequestResult)bizResult).getResponse().getBusiRsp();
            commonInfo = getSkipShowRsp.commonInfo;
            Map<String, ShowInfo> showList = getSkipShowRsp.showList;
            Map<String, ItemStatus> itemStatusMap = getSkipShowRsp.itemUserInfo.showChargeStatus;
            if (RadioUtil.isMapEmpty(showList))
            {
                return;
            }

            for (Map.Entry<String, ShowInfo> entry : showList.entrySet())
            {
                ShowInfo showInfo = entry.getValue();
                // Read for each show, so every file type in the map uses the quality selected when
                // the response arrived.
                boolean highQuality = viewModel.getHighQualitySelected().get();
                if (RadioUtil.hasShow(showInfo) && !RadioUtil.hasControlBit1(showInfo))
                {
                    showSizeMap.put(showInfo,
                            (int) ShowInfoUtil.getShowFileType(showInfo, highQuality));
                    // A show with no entry in the status map is not treated as unpaid, and neither
                    // is any show when the status map is null.
                    if (album.isCharge == 1 && showInfo.show.isCharge == 1 && itemStatusMap != null)
                    {
                        ItemStatus itemStatus = itemStatusMap.get(entry.getKey());
                        if (itemStatus != null && itemStatus.isPurchased == 0)
                        {
                            chargeShowInfos.add(showInfo);
                        }
                    }
                }
            }
            // When no purchase is pending, as on the plain download path, unpaid shows stay in
            // showSizeMap and are queued too. When the purchase runs, queuing waits for
            // onPurchaseResult.
            if (chargeShowInfos.size() <= 0 || pendingPayAction == null)
            {
                addDownloadTasks();
            }
            else
            {
                pendingPayAction.run();
            }
        }
    }

    private void addDownloadTasks()
    {
        // An empty map sends no tasks and so triggers neither the tip nor the broadcast.
        if (!this.showSizeMap.isEmpty())
        {
            // Pair order follows HashMap iteration, so the task list has no guaranteed order.
            ArrayList<Pair<ShowInfo, Integer>> showSizeList = new ArrayList(this.showSizeMap.size());
            for (Map.Entry<ShowInfo, Integer> entry : this.showSizeMap.entrySet())
            {
                showSizeList.add(new Pair(entry.getKey(), entry.getValue()));
            }

            ShowObserverManager.getInstance().addTaskList(showSizeList, new WeakCallback(addTaskCallback));
        }
    }

    /**
     * On success it shows a 2000 ms tip that links to the downloading list, then broadcasts the
     * queued event. The base class receiver reacts to it by finishing the screen or clearing
     * select-all. On failure nothing happens.
     */
    private ShowObserverManager.ResultCallback addTaskCallback = success ->
    {
        if (success)
        {
            BannerTips.broadcastTip(0, RadioUtil.getString3(R.string.already_begin_download), 2000, RadioUtil
                    .getString3(R.string.take_a_look), RadioDownloadingFragment.createJumpAction());
            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.AlbumBatchDownload_added_download_queue");
            RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
        }
    };

    private ArrayList<String> toKeyList(Map<String, Map<Byte, Integer>> showMap)
    {
        // Only the show ID keys are kept; the inner maps are dropped.
        Set<String> showIdSet = showMap.keySet();
        ArrayList<String> showIdList = new ArrayList(showIdSet);
        return showIdList;
    }

    private ArrayList<String> collectSelectedShowIds()
    {
        ArrayList<String> showIdList = new ArrayList<>();
        for (ShowGroupSelection s : selectorViewModel.selectionManager.getCheckedGroups())
        {
            // A fully checked group contributes its available shows, and any other checked group
            // its pending shows.
            Map<String, Map<Byte, Integer>> showMap = s.checked ? s.getAvailableShows() : s.getPendingShows();
            showIdList.addAll(toKeyList(showMap));
        }
        return showIdList;
    }

    /**
     * Removes groups with status 0 from the caller's own collection and returns that same
     * collection. Statuses [0, 1, 2] leave the groups with 1 and 2.
     */
    private Collection<BuyGroup> filterPurchasable(Collection<? extends BuyGroup> groups)
    {
        for (Iterator<? extends BuyGroup> iterator = groups.iterator(); iterator.hasNext(); )
        {
            BuyGroup buyGroup = iterator.next();
            if (buyGroup.group.status == 0)
            {
                iterator.remove();
            }
        }
        return (Collection<BuyGroup>) groups;
    }
    private void showSelectCouponDialog(@NonNull final CouponScene couponScene,
                                        Coupon selectCoupon, @Nullable final CommonInfo commonInfo,
                                        ArrayList<Coupon> coupons, SelectCouponDialogViewModel.OnCouponSelectListener onCouponSelectListener)
    {
        // If a sheet with this ID is already on the stack, it is brought back and no new sheet is
        // built.
        int id = 7;
        if (actionSheetStack.showExisting(id))
        {
            Logger3.warn("albumDetail.AlbumDownloadFragment", "showSelectCouponDialog is showing, id = " + id);
            return;
        }

        BaseActionSheet actionSheet = new BaseActionSheet(Objects.requireNonNull(getActivity()));
        // The top guideline sits at title bar plus status bar height, so the sheet's content
        // starts below them.
        actionSheet.setContentTopGuideline(StatusBarUtils.getTitleBarHeight() + StatusBarUtils.getStatusBarHeight());
        SearchResultListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.radio_select_coupon_dialog_layout, null, false);
        // This local viewModel and the commonInfo parameter shadow the fields of the same names
        // for the rest of the method.
        SelectCouponDialogViewModel viewModel = new SelectCouponDialogViewModel(this, binding.mRefreshList);
        binding.setViewModel(viewModel);
        // The back button shows only when another sheet is already on the stack.
        viewModel.titleBar.backVisible.set(actionSheetStack.getCount() > 0);
        viewModel.titleBar.backClickListener.set(view -> actionSheetStack.showNext());
        viewModel.titleBar.closeClickListener.set(view -> actionSheetStack.dismissAll());
        // A chosen coupon goes to the caller's listener first, then the stack moves to the next
        // sheet.
        viewModel.setListener((selected, coupon) ->
        {
            onCouponSelectListener.onSelected(selected, coupon);
            actionSheetStack.showNext();
        });
        viewModel.setCouponData(couponScene, selectCoupon, commonInfo, coupons);
        actionSheet.setContentView(binding.getRoot());
        actionSheet.bindLifecycle(getActivity(), actionSheet);

        actionSheetStack.show(id, actionSheet);
    }

    private void showSelectVoiceDialog()
    {
        // Unlike the coupon sheet, this does not check for an existing sheet, so each call builds
        // and shows a new one under ID 6.
        BaseActionSheet actionSheet = new BaseActionSheet(Objects.requireNonNull(getActivity()));
        actionSheet.setContentTopGuideline(StatusBarUtils.getTitleBarHeight() + StatusBarUtils.getStatusBarHeight());
        AbstractBuyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.radio_select_voice_dialog_layout, null, false);
        DownloadQualityViewModel viewModel = new DownloadQualityViewModel(this);
        binding.setItem(viewModel);
        TitleBarViewModel titleBarViewModel = viewModel.getPanel();
        titleBarViewModel.closeClickListener.set(view -> onVoiceDialogConfirm());
        // this.viewModel is the fragment field; toggling quality writes the choice at once, and
        // sizes are refreshed later in applyVoiceSelection.
        viewModel.setListener(selected -> this.viewModel.getHighQualitySelected().set(selected));
        titleBarViewModel.backVisible.set(true);
        titleBarViewModel.closeVisible.set(true);
        kotlin.Pair<String, String> showSizeDesPair = this.viewModel.getShowsSizeDesPair();
        // The pair's second value is passed before its first, in the order setQualities takes
        // them.
        viewModel.setQualities(this.viewModel.getHighQualitySelected().get(), showSizeDesPair.getSecond(), showSizeDesPair.getFirst());
        actionSheet.setContentView(binding.getRoot());
        actionSheet.bindLifecycle(getActivity(), actionSheet);

        actionSheetStack.show(6, actionSheet);
        // Applying the choice on dismiss too means it is kept however the sheet closes.
        actionSheet.setOnDismissListener(this::applyVoiceSelection);
    }

    private void onVoiceDialogConfirm()
    {
        applyVoiceSelection();
        // Applies the choice, then moves the stack on; a dismiss that follows applies it again.
        actionSheetStack.showNext();
    }

    private void applyVoiceSelection()
    {
        // Size text refreshes first, then the selection manager gets the quality used for later
        // size and type lookups.
        viewModel.updateSizeText();
        selectorViewModel.selectionManager.setHighQuality(viewModel.getHighQualitySelected().get());
    }

    /**
     * Plain download path: no purchase is prepared here, so the skip-show response queues every
     * listed show straight away.
     */
    final void startDownloadAll()
    {
        if (!ensureAccountReady())
        {
            return;
        }

        if (!selectorViewModel.hasSelection())
        {
            Logger3.debug("albumDetail.AlbumDownloadFragment", "download map is null");
            BannerTips.showInfoTip(getActivity(), R.string.retry_for_download_list_selected_none);
            return;
        }

        String reportParam2 = "1";
        // The report value 1 here and 2 in downloadSelected tell the two click paths apart.
        ReportUtils2.reportWithCount("377", reportParam2, 100);
        ArrayList<String> selectedShowIds = collectSelectedShowIds();
        loadSkipShowList(album.albumID, null, selectedShowIds, album.sourceInfo, false);
    }

    /**
     * The purchase closure is prepared before the balance check, so both outcomes have it ready.
     */
    private void downloadSelected(Collection<? extends BuyGroup> buyGroupList, int totalPrice, String couponId)
    {
        if (!ensureAccountReady())
        {
            return;
        }
        if (!selectorViewModel.hasSelection())
        {
            Logger3.debug("albumDetail.AlbumDownloadFragment", "download map is null");
            BannerTips.showInfoTip(getActivity(), R.string.retry_for_download_list_selected_none);
            return;
        }

        String reportParam2 = "2";
        ReportUtils2.reportWithCount("377", reportParam2, 100);
        int balance = PayBalanceManager.getInstance().getBalance();
        // Compares balance to the discounted total. With balance 30 and price 100 the pay dialog
        // asks for 70.
        boolean _balance = balance >= totalPrice;
        prepareBuyAction(buyGroupList, totalPrice, couponId);
        if (_balance)
        {
            ArrayList<String> showIdList = collectSelectedShowIds();
            // With enough balance, the skip-show response runs the purchase if unpaid shows are
            // found, and otherwise queues at once.
            loadSkipShowList(album.albumID, null, showIdList, album.sourceInfo, false);
            return;
        }
        // The last argument is true here because prepareBuyAction has just set the closure; a pay
        // result of 1 later runs it directly.
        PayUtils.showPayDialog((AppBaseActivity)getActivity(), balance, totalPrice - balance, pendingPayAction != null);
    }

    private void prepareBuyAction(Collection<? extends BuyGroup> buyGroupList, int totalPrice, String couponId)
    {
        // Captures the groups, total price and coupon ID now, but reads the pay service, album and
        // item status only when it runs.
        pendingPayAction = () -> {
            PayService payService = getPayService();
            if (payService != null && album != null)
            {
                int type = AlbumPurchaseTypeUtil.getPurchaseType((ItemStatus) viewModel.getItemStatus().get());
                // For type 1003, every checked group is bought at the album's original price from
                // the pay cache, with no coupon. For any other type, only groups that pass
                // filterPurchasable are bought, at the total price and with the chosen coupon.
                if (type == 1003)
                {
                    int originPrice = PayUtils.getOriginPrice(PayCacheManager.getInstance().getItem(0, album.albumID));

                    payService.buyGroupShow(album.albumID, null, originPrice, new ArrayList<BuyGroup>(selectorViewModel.selectionManager.getCheckedGroups()),
                            false, album.sourceInfo, null, result -> onPurchaseResult(result));
                }
                else
                {
                    payService.buyGroupShow(album.albumID, null, totalPrice, filterPurchasable(buyGroupList),
                            false, album.sourceInfo, couponId, result -> onPurchaseResult(result));
                }

            }
        };
    }
}
