/*
 * Shows one album's programs in a list, with a sort-order header row and optional rows for
 * third-party info and a recommended album or collection. Arguments decoded in onCreate seed the
 * album and an optional show to jump to. AlbumShowListManager holds the list, and its change
 * listener pushes each new list into the wrapped adapter. Service and database requests return
 * through onBizResultReceived, keyed by result id. updateAlbumAndShow caches each response and
 * applies it only once the views exist, so onCreateView reapplies a response that came in earlier.
 * Player broadcasts, pay-sync item changes and EventBus events refresh rows while the fragment
 * lives.
 */
package com.tencent.radio.albumdetail.ui;

import EVBEBEX.Album;
import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.Button;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetThirdPartyRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.ThirdPartyInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.model.ListOrder;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.playback.model.PlayRecord;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.AlbumCompoundViewModel;
import zalrenix.AlbumDetailHeaderTipViewModel;
import zalrenix.AlbumDetailService;
import zalrenix.AlbumDetailShowListAdapter;
import zalrenix.AlbumShowList;
import zalrenix.AlbumShowListManager;
import zalrenix.AlbumTitleBinding;
import zalrenix.AlbumStyleMapper;
import zalrenix.DescBinding;
import zalrenix.DisplayUtils;
import zalrenix.EventBus;
import zalrenix.HeaderFooterAdapter;
import zalrenix.IncludeTextBaseBinding;
import zalrenix.ItemStatusListener;
import zalrenix.ListExposureReporter;
import zalrenix.LocateButtonHelper;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PaySyncBroadcast;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayListLocateButtonController;
import zalrenix.PlayRecordDbManager;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ReportUtils2;
import zalrenix.StyleReporter;
import zalrenix.AlbumItemViewModel;
import zalrenix.ThirdPartyInfoViewModel;
import zalrenix.WupCodec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import vapor.event.Subscribe;

public class AlbumDetailShowListFragment extends RadioBaseFragment {

    private static final String TAG = "AlbumDetailShowListFragment";
    /**
     * Argument key whose byte array decodes to the ShowInfo the list should jump to when it first
     * gets data.
     */
    private static final String KEY_INDEX_SHOW = "KEY_INDEX_SHOW";
    /**
     * 节目列表正序逆序状态
     */
    private boolean ascending = true;

    /**
     * Looked up in the activity's content root, so it stays null when that layout has no
     * coordinator; it is scrolled to the bottom before any row is selected so the list area is
     * fully shown.
     */
    private RadioCoordinatorLayout coordinatorLayout;
    private AlbumCompoundViewModel compoundViewModel;
    private ThirdPartyInfoViewModel thirdPartyViewModel;
    private AlbumDetailHeaderTipViewModel listOrderViewModel;

    private String source;
    private Album album;
    private ListView listView;
    private HeaderFooterAdapter<AlbumDetailShowListAdapter> listAdapter;
    private View headerView;
    private View thirdPartyView;
    private View compoundView;
    private View emptyView;
    /**
     * Created in setupViews and released in onDestroyView, so it is null before the first view
     * exists.
     */
    private PlayListLocateButtonController floatingController;

    /**
     * When set, it wins over the currently playing program as the scroll target in
     * scrollToPlayingShow.
     */
    @Nullable private ProgramShow initialShow;
    /**
     * Last response from updateAlbumAndShow, kept so onCreateView can apply it when it arrived
     * before the views were built.
     */
    private GetAlbumAndShowRsp albumAndShowRsp;

    /**
     * Created with the fragment rather than the view, so the loaded list, id list and sort order
     * survive view recreation.
     */
    private final AlbumShowListManager dataManager = new AlbumShowListManager();
    /**
     * True only between setupViews and onDestroyView; updateAlbumAndShow only touches views while
     * it is true.
     */
    private boolean viewCreated = false;
    /**
     * Records whether the empty view currently replaces the header, so updateEmptyState swaps rows
     * only on a change of state.
     */
    private boolean emptyViewShown;

    /**
     * Kept across responses: a response without showIdList reuses the ids from the previous one.
     */
    private ArrayList<String> showIdList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be decoded first, because registerShowChangeListener keys its
        // registrations on album.albumID and registers nothing when album is null.
        onFakeShowsEmpty();
        registerReceivers();
        registerShowChangeListener();
        dataManager.addShowListListener(dataChangeListener);
        // Registers onFloatingButtonStatus; the matching unregister is in onDestroy.
        EventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.info(TAG, "onCreateView()");
        ViewGroup content = (ViewGroup) inflater.inflate(R.layout.radio_album_detail_sub_tab_fragment, container, false);
        // Builds the rows before the requests below, because their results are written into the
        // view models and rows created here.
        setupViews(content);
        requestListOrder();
        requestThirdPartyInfo2();
        // A response that arrived while viewCreated was false was only cached, so it is applied
        // now that the list exists.
        if (albumAndShowRsp != null) {
            updateAlbumAndShow(albumAndShowRsp);
        }
        return content;
    }

    /**
     * Reads the source string and two WupCodec byte arrays from the arguments: the album and the
     * initial ShowInfo, which ProgramShow.from turns into initialShow. With no arguments every
     * field keeps its default.
     */
    private void onFakeShowsEmpty() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getString("KEY_SOURCE");
            album = WupCodec.decode(Album.class, bundle.getByteArray("KEY_ALBUM"));
            ShowInfo initialShowInfo = WupCodec.decode(ShowInfo.class, bundle.getByteArray(KEY_INDEX_SHOW));
            initialShow = ProgramShow.from(initialShowInfo);
        }

        // The data manager is seeded only when an album was decoded; otherwise it waits for
        // updateAlbumAndShow.
        if (album != null) {
            dataManager.onAlbumLoaded(album);
        }
    }

    /**
     * Order matters: popOrFinish creates headerView, which setupListView attaches; the third-party
     * and compound rows are inflated against listView for list-row layout params; the locate
     * button's callbacks read listAdapter and listView.
     */
    private void setupViews(@NonNull ViewGroup content) {
        popOrFinish();
        setupListView(content);
        setupThirdPartyView();
        setupCompoundView();
        isContentRoot();
        viewCreated = true;
    }

    /**
     * Adds the floating locate button to the activity's content root and wires it to the list: the
     * controller asks the adapter for the position index and tells the list where to scroll.
     */
    private void isContentRoot() {
        floatingController = new PlayListLocateButtonController();
        View contentRoot = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentRoot != null) {
            // 悬浮定位按钮
            floatingController.setFloatingButton(LocateButtonHelper.createLocateButton((ViewGroup) contentRoot));
            coordinatorLayout = (RadioCoordinatorLayout) contentRoot.findViewById(R.id.coordinator_layout);
        }

        // The lambda reads the adapter's index at each call, so it follows later data changes
        // instead of taking a snapshot now.
        floatingController.setIdMapProvider(() -> listAdapter.getWrappedAdapter().getPositionIndex());
        // Expands the coordinator first so the selected row is not left hidden under a collapsed
        // header, then selects the row and shows the locate tips.
        floatingController.setPositionListener(position -> {
            if (coordinatorLayout != null) {
                coordinatorLayout.scrollToBottom();
            }
            if (listView != null) {
                listView.setSelection(position);
                LocateButtonHelper.showLocateTips();
            }
        });
        floatingController.setPositionOffset(1);
    }

    /**
     * Events received before setupViews or after onDestroy's unregister are dropped by the null
     * check, because no controller exists then.
     */
    @Subscribe
    public void onFloatingButtonStatus(RadioEventModels.InitialStateHolder.State state) {
        if (floatingController != null) {
            floatingController.updateButtonVisibility(state.enabled);
        }
    }

    /**
     * Inflates the sort-order tip header and binds its view model, whose dismiss callback is the
     * toggle for ascending or descending order.
     */
    private void popOrFinish() {
        // show list top tips
        ViewDataBinding headerBinding = DataBindingUtil.bind(LayoutInflater.from(getActivity()).inflate(R
                .layout.radio_album_detail_header_tips, null));
        listOrderViewModel = new AlbumDetailHeaderTipViewModel(this);
        ((DescBinding) headerBinding).setViewModel(listOrderViewModel);
        headerView = headerBinding.getRoot();
        listOrderViewModel.setActionListener(new AlbumDetailHeaderTipViewModel.HeaderTipListener() {
            @Override public void onDismiss() {
                // Each dismiss flips the current order; setAscending saves it and pushes it to the
                // manager and header.
                setAscending(!ascending);
            }

            @Override public void onPlayStarted() {
            }
        });
    }

    // 第三方授权信息
    private void setupThirdPartyView() {
        // Inflated with listView as parent but not attached, so it gets list-row layout params; it
        // only enters the list when setThirdPartyInfo finds a title.
        ViewDataBinding thirdPartyBinding = DataBindingUtil.bind(LayoutInflater.from(getActivity())
                .inflate(R.layout.radio_album_detail_third_party, listView, false));
        thirdPartyViewModel = new ThirdPartyInfoViewModel(this);
        ((AlbumTitleBinding) thirdPartyBinding).setViewModel(thirdPartyViewModel);
        thirdPartyView = thirdPartyBinding.getRoot();
    }

    // 相关节目
    private void setupCompoundView() {
        // Stays out of the list until setAlbumCollectionItems finds a usable item.
        ViewGroup compoundContainer = (ViewGroup) LayoutInflater.from(getActivity())
                .inflate(R.layout.radio_album_compound_layout, listView, false);
        IncludeTextBaseBinding compoundBinding = DataBindingUtil.bind(compoundContainer);
        compoundViewModel = new AlbumCompoundViewModel(this, compoundContainer);
        compoundBinding.setViewModel(compoundViewModel);
        compoundView = compoundBinding.getRoot();
    }

    private void setupListView(ViewGroup content) {
        // The album's sourceInfo is passed only when an album was decoded; the wrapped adapter
        // reads its rows through the manager's show list holder.
        listAdapter = new HeaderFooterAdapter<>(new AlbumDetailShowListAdapter(this, source, (album == null) ? null : album.sourceInfo));
        listAdapter.getWrappedAdapter().setAlbumSource(dataManager.getShowListHolder());
        listAdapter.setHeaderEnabled(true);
        // The header tips row is the first attached view; updateEmptyState later swaps it with the
        // empty view.
        listAdapter.attachView(headerView);

        listView = (ListView) content.findViewById(R.id.radio_album_sub_list);
        listView.setAdapter(listAdapter);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loading follows the scroll: only when the list settles does the manager load
                // data from the first visible position, so fling and touch-scroll states trigger
                // no loads.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int start = listView.getFirstVisiblePosition();
                    dataManager.loadShowData(start);
                }
                if (floatingController != null) {
                    // 定位按钮隐藏显示逻辑控制
                    floatingController.onListScrollStateChanged(view, scrollState);
                }
            }
            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }


    /**
     * Built once on the first empty state and then reused. Its height is a third of the screen, so
     * a 1920-pixel-high screen gives a 640-pixel view.
     */
    private NoDataEmptyView createEmptyView() {
        NoDataEmptyView noDataEmptyView = new NoDataEmptyView(getActivity());
        noDataEmptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        params.height = DisplayUtils.getScreenHeight() / 3;
        noDataEmptyView.setLayoutParams(params);
        noDataEmptyView.setIcon(R.drawable.ic_blank_noplay);
        String title = RadioUtil.getString3(R.string.profile_product_empty_title);
        String subTitle = RadioUtil.getString3(R.string.profile_product_empty_subtitle_anchor_guest);
        noDataEmptyView.setTexts(title, subTitle);
        noDataEmptyView.show();
        return noDataEmptyView;
    }

    /**
     * Swaps rows only on a transition. Empty: the header is detached and the empty view attached
     * in its place. Non-empty: the empty view is removed and the header is detached before being
     * attached again, so it is attached only once.
     */
    private void updateEmptyState() {
        boolean empty = isListEmpty();
        if (empty && !emptyViewShown) {
            emptyViewShown = true;
            if (emptyView == null) {
                emptyView = createEmptyView();
            }
            listAdapter.detachView(headerView);
            listAdapter.attachView(emptyView, null, false);
        } else if (!empty && emptyViewShown) {
            emptyViewShown = false;
            listAdapter.detachView(emptyView);
            listAdapter.detachView(headerView);
            listAdapter.attachView(headerView);
        }
    }

    private boolean isListEmpty() {
        // A null adapter counts as not empty; otherwise either the outer adapter or the wrapped
        // show adapter being empty counts as empty.
        return listAdapter != null && (listAdapter.isEmpty() || listAdapter.getWrappedAdapter().isEmpty());
    }

    /**
     * Asks the database for the saved order; the answer comes back as result 10005 and is handled
     * by handleListOrderResult.
     */
    private void requestListOrder() {
        if (album == null) {
            Logger3.warn(TAG, "requestListOrderFromDB() album is null");
            return;
        }
        AlbumDetailService dataService = getAlbumDataService();
        if (dataService != null) {
            dataService.getListOrderFromDB(album.albumID, this);
        }
    }

    // 请求第三方信息
    private void requestThirdPartyInfo2() {
        // Without an album there is no id to query, so the third-party and compound rows stay
        // detached.
        if (album == null) {
            Logger3.warn(TAG, "requestThirdPartyInfo() album is null");
            return;
        }
        AlbumDetailService dataService = getAlbumDataService();
        if (dataService != null) {
            // The reply arrives as result 10008 and carries both the third-party info and the
            // album collection items.
            dataService.getThirdPartyInfo2(album.albumID, album.sourceInfo, this);
        }
    }

    /**
     * Re-reads the album's play record so the list can mark finished programs; the answer arrives
     * as result 7020.
     */
    private void refreshFinishedPrograms() {
        if (album == null) {
            Logger3.warn(TAG, "refreshFinishedProgram() album is null");
            return;
        }
        PlayRecordDbManager dbManager = RadioContext.getInstance().findService(PlayRecordDbManager.class);
        if (dbManager != null) {
            dbManager.queryPlayRecord(album.albumID, this);
        }
    }

    /**
     * 节目列表正序逆序状态切换
     */
    private void setAscending(boolean ascending) {
        // The field changes first so later callbacks see the new order; the database save is
        // skipped without a service or album, but the in-memory order still changes.
        this.ascending = ascending;
        AlbumDetailService dataService = getAlbumDataService();
        if (dataService != null && album != null) {
            dataService.saveListOrderToDB(album.albumID, ascending);
        }
        dataManager.setSortOrder(ascending);
        listOrderViewModel.setSortOrder(ascending);
    }


    /**
     * Looked up on every call; callers check for null because the service may not be registered.
     */
    private static AlbumDetailService getAlbumDataService() {
        return RadioContext.getInstance().findService(AlbumDetailService.class);
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result) {
        switch (result.getId()) {
            // 获取专辑第三方数据返回（第三方信息 或者 相关节目）
            case 10008:
                handleThirdPartyResult(result);
                return;

            // 获取节目列表排序方式
            case 10005:
                handleListOrderResult(result);
                return;

            // Play record for this album, from the query in refreshFinishedPrograms.
            case 7020:
                handlePlayRecordResult(result);
                break;
            default:
                break;
        }
    }

    private void handleListOrderResult(@NonNull BizResult result) {
        DBResult dbResult = (DBResult) result;
        if (dbResult.getSucceed()) {
            ListOrder listOrder = (ListOrder) dbResult.getData();
            // Only a stored order of 2 means descending; 1 or a missing record gives ascending, so
            // a new album starts in ascending order.
            this.ascending = listOrder == null || listOrder.getOrder() != 2;
            dataManager.setSortOrder(ascending);
            listOrderViewModel.setSortOrder(ascending);
        } else {
            // On failure the current order stays in effect.
            Logger3.warn(TAG, "onGetListOrder() failed!");
        }
    }

    private void handleThirdPartyResult(@NonNull BizResult result) {
        GetThirdPartyRsp rsp = (GetThirdPartyRsp) result.getData();
        // A null response leaves both rows as they were.
        if (rsp == null) {
            Logger3.warn(TAG, "onGetThirdPartyInfo() rsp is null ");
            return;
        }
        setThirdPartyInfo(rsp.stThirdPartyInfo);
        setAlbumCollectionItems(rsp.albumCollecttion);
    }

    /**
     * 设置第三方数据
     *
     * @param thirdInfo 第三方信息
     */
    private void setThirdPartyInfo(@Nullable ThirdPartyInfo thirdInfo) {
        // No info, or an empty title, removes the row, so a later empty result clears an earlier
        // one.
        if (thirdInfo == null || TextUtils.isEmpty(thirdInfo.strTitle)) {
            listAdapter.removeView(thirdPartyView);
            Logger3.warn(TAG, "setDataForThirdPartyInfoViewModel() thirdPartyInfo or title is null");
            return;
        }
        // Removing before adding keeps the row from being added twice when results arrive again.
        listAdapter.removeView(thirdPartyView);
        listAdapter.addView(thirdPartyView);
        thirdPartyViewModel.bindInfo(thirdInfo);
    }


    /**
     * 设置专辑引导的数据
     */
    private void setAlbumCollectionItems(@Nullable ArrayList<AlbumCollectionItem> albumCollectionItems) {
        // Nothing to recommend, so any earlier compound row is removed.
        if (RadioUtil.isCollectionEmpty(albumCollectionItems)) {
            //清空不必要的itemView
            listAdapter.removeView(compoundView);
            Logger3.warn(TAG, "setDataForAlbumOrAlbumCompoundViewModel()albumCollectionItems is null");
            return;
        }

        //移除脏数据
        ArrayList<AlbumCollectionItem> filterData = RadioUtil.removeNullElements(albumCollectionItems);

        if (RadioUtil.isCollectionEmpty(filterData)) {
            listAdapter.removeView(compoundView);
            return;
        }

        // 拿到数据,配置viewModel
        AlbumCollectionItem albumCollectionItem = filterData.get(0);
        AlbumItemViewModel styleViewModel = compoundViewModel.itemViewModel;
        this.compoundViewModel.title.set(RadioUtil.getString3(R.string.show_list_album_or_compound_recommend_title));

        // Type 1 is a single album and type 2 a collection; any other type changes no row, though
        // the title and click handler are still set.
        if (1 == albumCollectionItem.type) {
            //专辑
            listAdapter.removeView(compoundView);
            listAdapter.addView(compoundView);

            styleViewModel.bindStyle(AlbumStyleMapper.convertAlbumInfoWithShowToLeftTextRightStyle(albumCollectionItem.albumInfo));
        } else if (2 == albumCollectionItem.type) {
            // 专辑合集
            AlbumCollection albumCollection = albumCollectionItem.albumCollection;
            if (albumCollection == null) {
                Logger3.warn(TAG, "setDataForAlbumOrAlbumCompoundViewModel() albumCollection is  null ");
                // Returning here skips the click handler below.
                return;
            }
            listAdapter.removeView(compoundView);
            listAdapter.addView(compoundView);
            this.compoundViewModel.bindCollection(albumCollection);
        }

        // Set for both album and collection items; only the click is reported, with fixed values,
        // while button and exposure reports are ignored.
        styleViewModel.setClickHandler(new StyleReporter() {
            @Override
            public void appendClickParam() {
                ReportUtils2.reportWithCount("307", "23", 100);
            }

            @Override
            public void reportButtonClick(Button button) {
                //no impl
            }

            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker checker, int albumId, int position) {
                //no impl
            }
        });
    }

    /**
     * 获取专辑最近一次播放的节目
     *
     * @param result 返回消息
     */
    private void handlePlayRecordResult(@NonNull BizResult result) {
        // A failed query leaves the adapter's current play record unchanged.
        DBResult dbResult = (DBResult) result;
        if (dbResult.getSucceed()) {
            PlayRecord playRecord = (PlayRecord) dbResult.getData();
            // show playRecord
            if (listAdapter != null) {
                // The adapter may not exist yet if the record arrives before onCreateView.
                listAdapter.getWrappedAdapter().setPlayRecord(playRecord);
            }
        }
    }

    /**
     * Registered in onCreate for the actions in registerReceivers. Preparing, stop and completion
     * re-read the play record; start and preparing show a loading state on the header when the
     * playing program belongs to this album, so preparing triggers both.
     */
    private BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 刷新数据
            if ("com.tencent.component.media.IAudioPlayer.action_on_preparing".equals(action)
                    || "com.tencent.component.media.IAudioPlayer.action_on_play_stop".equals(action)
                    || "com.tencent.component.media.IAudioPlayer.action_on_play_completion".equals(action)) {
                refreshFinishedPrograms();
            }
            // 显示播放状态
            if ("com.tencent.component.media.IAudioPlayer.action_on_play_start".equals(action)
                    || "com.tencent.component.media.IAudioPlayer.action_on_preparing".equals(action)) {
                if (AlbumDetailHeaderTipViewModel.isPlayingProgramOfAlbum(album, PlayControllerImpl.getInstance().getPlayProgram())) {
                    listOrderViewModel.setLoadingState(true);
                }
            }
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show".equals(action)) {
                ShowInfo showInfo = (ShowInfo) intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_show");
                // Updates the collected flag of the first show in the current list whose id
                // matches, then stops; an empty list or a broadcast without a show is ignored.
                if (RadioUtil.hasShow(showInfo) && !RadioUtil.isShadowListEmpty(dataManager.getShowList())) {
                    IProgram program;
                    Shadow<IProgram> shadowList = dataManager.getShowList().getCurrentShadow();
                    if (shadowList != null) {
                        for (IProgram item : shadowList) {
                            program = item;
                            if (program != null && TextUtils.equals(program.getID(), showInfo.show.showID)) {
                                // An isCollected value of 1 means collected; any other value
                                // clears the flag.
                                program.setCollected(showInfo.show.isCollected == 1);
                                return;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Registered for item types 0 and 3 of this album; other types and other albums are ignored.
     */
    private ItemStatusListener showChangeListener = new ItemStatusListener() {
        @Override
        public void onItemStatusChanged(String albumId, String showId, int itemType, ItemStatus itemStatus) {
            if (itemType != 0 && itemType != 3) {
                return;
            }
            if (TextUtils.isEmpty(albumId)) {
                return;
            }
            String currentAlbumId = album != null ? album.albumID : null;
            if (!TextUtils.equals(albumId, currentAlbumId)) {
                return;
            }
            // The refresh touches the list and reads listView, so it is posted to the main thread.
            MainThreadUtils.postToMain(() -> {
                dataManager.refreshShowList();
                int start = listView.getFirstVisiblePosition();
                // After the refresh, data is reloaded from the first visible position so the rows
                // on screen get fresh values.
                dataManager.loadShowData(start);
            });
        }

        @Override
        public void onRefresh() {
        }
    };

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this process reach
     * playerReceiver; onDestroy unregisters it.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_start");
        filter.addAction("com.tencent.component.media.IAudioPlayer.action_on_preparing");
        filter.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_completion");
        filter.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_stop");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(playerReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate: the receiver, pay-sync listeners and EventBus registration are all
        // removed here.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(playerReceiver);
        unregisterShowChangeListener();
        EventBus.getInstance().unregister(this);
    }

    private void registerShowChangeListener() {
        if (album != null) {
            // Two registrations, types 0 and 3, matching the filter at the top of
            // showChangeListener.
            PaySyncBroadcast.getInstance().addListener(album.albumID, null, 0, showChangeListener);
            PaySyncBroadcast.getInstance().addListener(album.albumID, null, 3, showChangeListener);
        }
    }

    private void unregisterShowChangeListener() {
        if (album != null) {
            // Removal uses the same album id and types as registration.
            PaySyncBroadcast.getInstance().removeItemListener(album.albumID, null, 0, showChangeListener);
            PaySyncBroadcast.getInstance().removeItemListener(album.albumID, null, 3, showChangeListener);
        }
    }

    private boolean isPositionPlayed(int start) {
        // Only forwards to loadShowData; callers ignore the returned value.
        return dataManager.loadShowData(start);
    }

    /**
     * Returns null when the show list is empty or no album is known; otherwise one ShowInfo per
     * Show in the same order, each tied to the album, so three shows give a three-element list.
     */
    private static ArrayList<ShowInfo> convertShowList(ArrayList<Show> showList, Album album) {
        ArrayList<ShowInfo> showInfoList = null;
        if (!RadioUtil.isCollectionEmpty(showList) && album != null) {
            showInfoList = new ArrayList<>(showList.size());
            for (Show show : showList) {
                showInfoList.add(RadioUtil.createShowInfo(show, album, null));
            }
        }
        return showInfoList;
    }

    private AlbumShowList.Listener dataChangeListener = new AlbumShowList.Listener() {
        @Override
        public void onDataChanged(AlbumShowList showList) {
            // Callbacks that arrive after the fragment stops being alive are dropped.
            if (!isAlive()) {
                return;
            }
            Shadow<IProgram> list = showList.getShowList().getCurrentShadow();
            AlbumDetailShowListAdapter wrappedAdapter = listAdapter.getWrappedAdapter();
            if (list != null && wrappedAdapter != null) {
                // The adapter gets the current shadow of the list plus the manager's id list; a
                // null shadow leaves the rows unchanged.
                wrappedAdapter.setData2(list, dataManager.getIdList());
            }
            Logger3.debug(TAG, "onDataChanged() list type is " + showList.getClass().getSimpleName() + " ; list size is " + showList.getShowList().size());
            if (dataManager.isOrderChanged()) {
                // The flag is cleared before scrolling, so one order change leads to one scroll.
                dataManager.setOrderChanged(false);
                scrollToPlayingShow();
            }
            // Runs after the data update so the empty check sees the new rows.
            updateEmptyState();

        }
    };

    public boolean onPlayStarted() {
        // True when the manager's show list has no items.
        return dataManager.getShowList().isEmpty();
    }

    /**
     * Picks a scroll target: initialShow first, otherwise the playing program when it is a show of
     * this album. A found index is scrolled to after 100 ms and loaded; with no target or no
     * match, data loads from the first visible row. An initial show at index 5 selects row 5 and
     * loads from 5.
     */
    private void scrollToPlayingShow() {
        String showId = null;
        ProgramShow show = null;
        if (initialShow != null) {
            show = initialShow;
            showId = initialShow.getID();
        } else if (album != null && !TextUtils.isEmpty(onWordSelected(album.albumID))) {
            IProgram playingProgram = PlayControllerImpl.getInstance().getPlayProgram();
            if (playingProgram != null && playingProgram.type() == IProgram.Type.Show) {
                showId = playingProgram.getID();
                show = (ProgramShow) playingProgram;
            }
        }
        boolean played = false;
        if (showId != null) {
            // The index is looked up in the current shadow, so it follows the present sort order;
            // a negative value means the show is not in the list.
            final int position = dataManager.getShowListHolder().getIndexOf(show, dataManager.getShowList().getCurrentShadow());
            if (position >= 0) {
                MainThreadUtils.postDelayedToMain(() -> {
                    if (coordinatorLayout != null) {
                        coordinatorLayout.scrollToBottom();
                    }
                    listView.setSelectionFromTop(position, 0);
                }, 100);
                isPositionPlayed(position);
                played = true;
            }
        }
        if (!played) {
            isPositionPlayed(listView.getFirstVisiblePosition());
        }
    }

    // 当前播放节目是否在这个专辑列表中
    private static String onWordSelected(String albumID) {
        ProgramShow show = ProgramShow.from(PlayControllerImpl.getInstance().getPlayProgram());
        String showId = null;
        if (show != null) {
            Album playingAlbum = show.getShowInfo().album;
            if (playingAlbum != null && TextUtils.equals(show.getContainerID(), albumID)) {
                Show s = show.getShowInfo().show;
                showId = s != null ? s.showID : null;
            }
        }
        return showId;
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so responses that arrive from now on are only cached until the next
        // onCreateView.
        viewCreated = false;
        floatingController.release();
        if (listAdapter != null) {
            AlbumDetailShowListAdapter wrappedAdapter = listAdapter.getWrappedAdapter();
            // Stops the wrapped adapter's media receivers together with the view that uses them.
            wrappedAdapter.unregisterMediaReceivers();
        }
        super.onDestroyView();
    }

    public void updateAlbumAndShow(@NonNull GetAlbumAndShowRsp albumAndShowRsp) {
        // Always cached, so a response that arrives before the view exists is applied by
        // onCreateView.
        this.albumAndShowRsp = albumAndShowRsp;
        if (viewCreated) {
            // When present, the album from the response replaces the one from the arguments before
            // the show list is converted, because convertShowList needs it.
            if (albumAndShowRsp.album != null) {
                album = albumAndShowRsp.album;
            }
            applyRspToData(albumAndShowRsp);
            // needShowTime from the response sets the adapter's sort mode.
            listAdapter.getWrappedAdapter().setSortMode(albumAndShowRsp.needShowTime);
            Shadow<IProgram> list = dataManager.getShowList().getCurrentShadow();
            if (list != null) {
                // The list is pushed here directly as well as through dataChangeListener, so the
                // rows show the response at once.
                listAdapter.getWrappedAdapter().setData2(list, dataManager.getIdList());
            }
            updateEmptyState();
            // Scrolls only when the manager flags an order change, then clears the flag so it is
            // not handled again.
            if (dataManager.isOrderChanged()) {
                dataManager.setOrderChanged(false);
                scrollToPlayingShow();
            }
            // Binds the header to the current album and list holder, so sort toggles and the
            // playing state refer to this list.
            listOrderViewModel.bindAlbum(album, dataManager.getShowListHolder());
        }
    }

    private void applyRspToData(@NonNull GetAlbumAndShowRsp rsp) {
        // The previous ids are kept when the response has none.
        if (rsp.showIdList != null) {
            showIdList = rsp.showIdList.vecIdList;
        }
        ArrayList<ShowInfo> showInfoList = null;
        if (rsp.showList != null) {
            // Uses the album set just before in updateAlbumAndShow; a null album gives a null
            // list.
            showInfoList = convertShowList(rsp.showList.showList, album);
        }
        dataManager.updateShowList(showIdList, showInfoList);
        dataManager.setIdList(rsp.updateShowIdList);
        dataManager.refreshAlbum(album);
        // The current order is applied last, after the new list, ids and album are in place.
        dataManager.setSortOrder(ascending);
    }
}
