/*
 * Builds and maintains an anchor profile's product tab: a single list of albums, live rooms, shows
 * and related items, each fed by its own section adapter inside one CompositeListAdapter. bindView
 * must run first, because it creates the list view, the adapters and the scroll controller that
 * every later callback uses. Server and local results arrive through handleResult, keyed by id:
 * 2010 carries a GetMineRsp that either rebuilds every section or appends shows, 3027 carries
 * locally stored FakeShow items, and 10007 replaces one album. The commonInfo cursor returned by
 * each response is reused for the next load-more request. Bus events edit or delete albums, and
 * the constructor's EventBus registration is undone only in release.
 */
package zalrenix;

import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AnchorInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetMineRsp;
import EVBEBEX.ProductData;
import EVBEBEX.SpecialPageData;
import EVBEBEX.User;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.discovery.ui.AlbumListFragment;
import com.tencent.radio.profile.ui.AnchorProfileFragment;
import com.tencent.radio.profile.ui.ProductShowMoreFragment;
import com.tencent.radio.ugc.model.FakeShow;
import com.tencent.radio.videolive.ui.AVLiveListAnchorFragment;

import java.util.ArrayList;
import java.util.List;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * albums & shows & rooms。
 */
public class AnchorProfileProductViewModel extends FragmentViewModel implements View.OnClickListener,
        PullToRefreshBase.c_2<ListView>, RadioPullToRefreshListView.OnLoadMoreListener, ShowInfoListAdapter.ListEmptyListener
{
    /**
     * Log tag, used when the empty view is about to be shown.
     */
    private static final String TAG = "AnchorProfileProductViewModel";

    /**
     * Assigned from the binding in initListView, so it stays null until bindView runs.
     */
    private RadioNestedScrollListView listView;
    /**
     * Owns every section below; the order in which sections are added is the order their rows
     * appear.
     */
    private CompositeListAdapter listAdapter;
    private LiveRoomListAdapter2 liveShowSection;
    private TextItemAdapter liveTitleSection;
    private TextItemAdapter albumTitleSection;
    private ProfileProductAlbumAdapter albumSection;
    private TextItemAdapter showTitleSection;
    private ShowInfoListAdapter showSection;
    private ProfileProductRelatedAdapter relatedSection;


    /**
     * Paging cursor. requestProfile sets it to a fresh refresh cursor, each bound productList
     * replaces it with rsp.commonInfo, and requestMoreProducts sends it back to the server.
     */
    private CommonInfo commonInfo;
    /**
     * The only write in this class sets it to false, from stopLoading.
     */
    private ObservableBoolean loading = new ObservableBoolean(false);
    private AnchorProfileProductBinding binding;
    /**
     * Non-null only while the no-data view created by updateEmptyView is current; hasEmptyView
     * reports this to callers.
     */
    private View emptyView;
    private boolean isSelf = false;
    /**
     * Set once fake shows have been applied. It blocks later fake-show results and stops
     * updateShowSection from clearing the show title.
     */
    private boolean showListLoaded = false;
    //是否支持送礼物
    private boolean allowGift = false;

    /**
     * The profile owner; uid and sourceInfo are sent with requests and placed in navigation
     * bundles.
     */
    private User user;
    /**
     * When true, the list scrolls to the show section after fake shows load.
     */
    private boolean fromPublishShow = false;

    /**
     * Null when the activity content view is missing or has no anchor_profile_coordinator_layout.
     */
    private RadioCoordinatorLayout coordinatorLayout;
    private PlayListLocateButtonController scrollController;

    /**
     * Missing arguments only show a tip; the view model is still built and registered on the
     * EventBus, so release must still be called.
     */
    public AnchorProfileProductViewModel(RadioBaseFragment fragment, User user)
    {
        super(fragment);
        this.user = user;
        Bundle bundle = fragment.getArguments();
        if (bundle == null)
        {
            ToastUtils.showInfoTip(fragment.getActivity(), R.string.boot_param_invalid);
        }
        else
        {
            // Keeps the default false when the key is absent.
            fromPublishShow = bundle.getBoolean("extras_from_publish_show", fromPublishShow);
        }

        EventBus.getInstance().register(this);
    }

    /**
     * Needs listView to exist, because the observer and setAdapter below use it; bindView calls
     * initListView first for this reason.
     */
    private void initAdapters()
    {
        listAdapter = new CompositeListAdapter();

        liveTitleSection = new TextItemAdapter(fragment);
        liveShowSection = new LiveRoomListAdapter2(fragment, 2);

        albumTitleSection = new TextItemAdapter(fragment);
        albumSection = new ProfileProductAlbumAdapter(fragment);

        showTitleSection = new TextItemAdapter(fragment);
        // Decides the show adapter mode and which source page id it reports.
        isSelf = RadioContext.getInstance().getAccountContext().isCurrentUser(user);
        showSection = new ShowInfoListAdapter(fragment, isSelf);
        // Paired with unregisterCollectionReceiver in release.
        showSection.registerCollectionReceiver();
        if (isSelf)
        {
            showSection.setSourcePageId("33");
            showSection.setSourceRefId("5");
        }
        else
        {
            showSection.setSourcePageId("28");
            showSection.setSourceRefId("5");
        }
        showSection.setListEmptyListener(this);
        // Shows the list's empty view whenever the combined row count drops to zero, and hides it
        // otherwise.
        listAdapter.registerDataSetObserver(new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                super.onChanged();
                if (listAdapter.getCount() == 0)
                {
                    listView.showEmptyView();
                }
                else
                {
                    listView.hideEmptyView();
                }
            }
        });

        relatedSection = new ProfileProductRelatedAdapter(fragment);

        // updateHeaderCount and scrollToLastItem sum the counts of the five sections added before
        // showSection, so those sums only match row positions while all five stay ahead of it.
        listAdapter.addAdapter(albumTitleSection);
        listAdapter.addAdapter(albumSection);
        listAdapter.addAdapter(liveTitleSection);
        listAdapter.addAdapter(liveShowSection);
        listAdapter.addAdapter(showTitleSection);
        listAdapter.addAdapter(showSection);
        listAdapter.addAdapter(relatedSection);

        listView.getRefreshableView().setAdapter(listAdapter);
    }

    public ObservableBoolean getLoadingState()
    {
        return loading;
    }

    /**
     * A new cursor with isRefresh = 1 makes bindMineRsp rebuild every section instead of
     * appending. If the service is unavailable, nothing is requested.
     */
    private void requestProfile()
    {
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        AlbumDetailLoader service = getProfileService();
        if (service != null)
        {
            service.getMine2(commonInfo, user.uid, 12, this, user.sourceInfo);
        }
    }

    private AlbumDetailLoader getProfileService()
    {
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }

    /**
     * Always reports the request as accepted, even when no service is available to send it.
     */
    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView radioPullToRefreshListView, RadioPullToRefreshListView.EventSource eventSource)
    {
        requestMoreProducts();
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView radioPullToRefreshListView)
    {
        //nothing
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView)
    {
        //nothing
    }

    /**
     * Clears the loading flag; the other refresh callback, a, does nothing.
     */
    @Override
    public void b(PullToRefreshBase<ListView> refreshView)
    {
        stopLoading();
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Runs the base handling first, then routes by result id; any other id is ignored here.
     */
    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        super.handleResult(result);
        switch (result.getId())
        {
            case 2010:
                handleMineResult(result);
                break;
            case 3027:
                handleProductShowResult(result);
                break;
            case 10007:
                handleAlbumUpdateResult(result);
                break;
            default:
                break;
        }
    }

    /**
     * Applies only a successful DBResult with a non-empty list, and only once per view model
     * because showListLoaded is then set.
     */
    private void handleProductShowResult(@NonNull BizResult result)
    {
        if (result.getSucceed() && result.getData() != null && result instanceof DBResult)
        {
            DBResult dbResult = (DBResult) result;
            List<FakeShow> fakeShows = dbResult.getDataList();
            if (!showListLoaded && !RadioUtil.isCollectionEmpty(fakeShows) && fakeShows.size() > 0)
            {
                showSection.setFakeShows(fakeShows);
                showTitleSection.setTitle(RadioUtil.getString(R.string.profile_product_show_list_title));
                // The show title may have appeared, which changes both the empty state and the row
                // offset of the show section.
                updateEmptyView();
                updateHeaderCount();
                showListLoaded = true;

                if (fromPublishShow)
                {
                    // Delayed by 500 ms on the main thread; scrollToLastItem checks again that the
                    // fragment is still alive.
                    MainThreadUtils.postDelayedToMain(() -> scrollToLastItem(), 500L);
                }
            }
        }
    }

    /**
     * Replaces the album object inside the matching existing item, then redraws. Responses without
     * an album, or for an album not in the list, are ignored.
     */
    private void handleAlbumUpdateResult(@NonNull BizResult result)
    {
        if (result.getSucceed() && result.getData() != null && result.getId() == 10007)
        {
            GetAlbumAndShowRsp rsp = (GetAlbumAndShowRsp) result.getData();
            if (rsp == null || rsp.album == null)
            {
                return;
            }
            AlbumCollectionItem item = findAlbumItem(rsp.album.albumID);
            if (item == null || item.albumInfo == null)
            {
                return;
            }
            item.albumInfo.album = rsp.album;
            albumSection.notifyDataSetChanged();
        }
    }

    private void stopLoading()
    {
        loading.set(false);
    }

    /**
     * Pull-to-refresh stays disabled, and load-more starts off until a response reports more data.
     */
    private void initListView()
    {
        listView = binding.productList;
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setNoDataEmptyViewEnabled(true);
        // Keeps the existing left, top and right padding but sets the bottom padding to the
        // mini_bar_height dimension.
        listView.getRefreshableView().setPadding(listView.getRefreshableView().getPaddingLeft(),
                listView.getRefreshableView().getPaddingTop(), listView.getRefreshableView().getPaddingRight(),
                RadioUtil.getDimensionPixelSize(R.dimen.mini_bar_height));
        listView.setLoadMoreEnabled(false);
    }

    /**
     * The order matters: initAdapters needs listView, initScroll needs showSection and listView,
     * and the fake-show request goes out last so its callback finds everything ready.
     */
    public void bindView(AnchorProfileProductBinding binding)
    {
        this.binding = binding;
        initListView();
        initAdapters();
        initScroll();
        registerFakeShowObserver();
    }

    private void registerFakeShowObserver()
    {
        // 主播本人时拉取所有的 fakeShow
        boolean isMe = RadioContext.getInstance().getAccountContext().isCurrentUser(user);
        // Fake shows are requested only for the signed-in user's own profile; this view model is
        // passed as the callback.
        if (isMe)
        {
            AlbumSelector albumSelector =
                    RadioContext.getInstance().getService(AlbumSelector.class);
            if (albumSelector != null)
            {
                albumSelector.getAllFakeShows(this);
            }
        }
    }

    /**
     * Puts a floating locate button on the activity content view and finds the coordinator layout
     * there; both are skipped if the content view is missing.
     */
    private void initScroll()
    {
        scrollController = new PlayListLocateButtonController();
        View content = fragment.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (content != null)
        {
            scrollController.setFloatingButton(LocateButtonHelper.createLocateButton((ViewGroup) content));
            coordinatorLayout = (RadioCoordinatorLayout) content.findViewById(R.id.anchor_profile_coordinator_layout);
        }

        // 节目点位置 Provider
        scrollController.setIdMapProvider(showSection::getShowPositions);

        // 节目点滚动监听
        scrollController.setPositionListener((position) ->
        {
            if (coordinatorLayout != null)
            {
                coordinatorLayout.scrollToBottom();
            }
            if (listView != null)
            {
                listView.getRefreshableView().setSelection(position);
                LocateButtonHelper.showLocateTips();
            }
        });
        // Only scroll-state changes are forwarded to the controller; onScroll is left empty.
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState)
            {
                if (scrollController != null)
                {
                    scrollController.onListScrollStateChanged(absListView, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2)
            {

            }
        });
    }

    /**
     * A bus State event shows or hides the floating button through the controller.
     */
    @Subscribe
    public void onFloatingButtonStatus(RadioEventModels.InitialStateHolder.State state)
    {
        if (scrollController != null)
        {
            scrollController.updateButtonVisibility(state.enabled);
        }
    }

    /**
     * On failure, shows the result message as a tip for 1000 ms and binds nothing.
     */
    private void handleMineResult(BizResult result)
    {
        if (result.getSucceed())
        {
            GetMineRsp rsp = (GetMineRsp) result.getData();
            bindMineRsp(rsp);
        }
        else
        {
            ToastUtils.showTip(fragment.getActivity(), 2, result.getResultMsg(), 1000);
        }
    }

    /**
     * A null response changes nothing, including the list's refresh state.
     */
    private void bindMineRsp(GetMineRsp rsp)
    {
        if (rsp != null)
        {
            AnchorInfo info = rsp.anchorInfo;
            if (info != null)
            {
                // Inverted mapping: allowGift 0 from the server gives true here, and any other
                // value gives false. The album title uses it.
                allowGift = info.allowGift == 0;
            }

            ProductData data = rsp.productList;
            if (data != null)
            {
                // A full rebuild runs when there is no cursor or the cursor is a refresh.
                // updateRelatedSection runs before updateShowSection because the show title checks
                // whether the related section is empty.
                if (commonInfo == null || commonInfo.isRefresh == 1)
                {
                    updateLiveSection(data);
                    updateAlbumSection(data);
                    updateRelatedSection(rsp);
                    updateShowSection(data);
                }
                else
                {
                    // A follow-up page only appends shows; the other sections keep their rows.
                    showSection.appendShows(data.showList);
                }
                listAdapter.refresh();
                // The cursor is replaced only when productList is present; otherwise the previous
                // cursor stays.
                commonInfo = rsp.commonInfo;
            }

            updateHeaderCount();

            // Reports more data when the cursor is null or has hasMore == 1.
            listView.completeRefresh(true, commonInfo == null || commonInfo.hasMore == 1, null);
            // Load-more is enabled only when the show title has no more link and the server has
            // more. Example: a titled more link (hasClickListener true) disables paging even when
            // hasMore == 1.
            listView.setLoadMoreEnabled(!showTitleSection.hasClickListener() &&
                    commonInfo != null && commonInfo.hasMore == 1);
            updateEmptyView();
        }
    }

    /**
     * Targets the second row of the show section: the rows before it plus one, limited to the last
     * row. Example: counts 0, 0, 1, 3, 1 give position 6; with 5 rows in total the target becomes
     * 4.
     */
    private void scrollToLastItem()
    {
        if (fragment != null && fragment.isAlive())
        {
            if (coordinatorLayout != null)
            {
                coordinatorLayout.scrollToBottom();
            }
            if (listView != null)
            {
                ListAdapter adapter = listView.getRefreshableView().getAdapter();
                if (adapter != null)
                {
                    int position = liveTitleSection.getCount() + liveShowSection.getCount() +
                            albumTitleSection.getCount() + albumSection.getCount() + showTitleSection.getCount() + 1;
                    int count = adapter.getCount();
                    int target = count > position ? position : count - 1;
                    listView.getRefreshableView().smoothScrollToPosition(target);
                }
            }
        }
    }

    /**
     * Gives the controller the number of rows above the show section. Example: 1 album title + 3
     * albums + 0 live rows + 1 show title = 5.
     */
    private void updateHeaderCount()
    {
        int position = liveTitleSection.getCount() + liveShowSection.getCount() + albumTitleSection.getCount() +
                albumSection.getCount() + showTitleSection.getCount();
        scrollController.setPositionOffset(position);
    }

    /**
     * Three cases: more rooms than listed gives a title with the total and a link, any rooms gives
     * a plain title, and no rooms gives a null title. Example: total 5 with 2 listed shows "5" and
     * opens AVLiveListAnchorFragment when tapped.
     */
    private void updateLiveSection(@NonNull ProductData data)
    {
        boolean hasLiveShow = !RadioUtil.isCollectionEmpty(data.liveShowRoomList);
        boolean hasMoreLiveShow = hasLiveShow && data.totalLiveShowNum > data.liveShowRoomList.size();
        if (hasMoreLiveShow)
        {
            liveTitleSection.setTitleAndClick(
                    RadioUtil.getAppResources().getString(R.string.profile_product_live_list_title),
                    String.valueOf(data.totalLiveShowNum),
                    (View view) ->
                    {
                        Bundle bundle = new Bundle();
                        if (user != null && user.uid != null)
                        {
                            bundle.putString("_live_user_id", user.uid);
                        }
                        fragment.startFragment(AVLiveListAnchorFragment.class, bundle);
                    });
        }
        else if (hasLiveShow)
        {
            liveTitleSection.setTitle(RadioUtil.getAppResources().getString(R.string.profile_product_live_list_title));
        }
        else
        {
            liveTitleSection.setTitle(null);
        }
        liveShowSection.setItems(data.liveShowRoomList);
    }

    /**
     * A more link is shown when albums exist and hasMoreAlbum is non-zero; a plain title when
     * albums exist without more. With no albums the title is not changed here.
     */
    private void updateAlbumSection(@NonNull ProductData data)
    {
        boolean hasAlbum = !RadioUtil.isCollectionEmpty(data.albumCollecttion);
        boolean hasMoreAlbum = hasAlbum && data.hasMoreAlbum != 0;
        if (hasMoreAlbum)
        {
            albumTitleSection.setItem(
                    RadioUtil.getAppResources().getString(R.string.profile_product_album_list_title),
                    String.valueOf(data.totalProAlbumNum),
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Bundle bundle = new Bundle();
                            bundle.putInt("KEY_SOURCE", 2);
                            bundle.putString("KEY_TITLE",
                                    RadioUtil.getAppResources().getString(R.string.album_published));
                            if (user != null && user.uid != null)
                            {
                                bundle.putString("KEY_TARGET_UID", user.uid);
                            }
                            bundle.putString("KEY_TARGET_UID_SOURCE",
                                    fragment.getClass().getSimpleName());

                            if (user != null && user.sourceInfo != null)
                            {
                                bundle.putString("KEY_SOURCEINFO", user.sourceInfo);
                            }
                            fragment.startFragment(AlbumListFragment.class, bundle);

                            // Sends a report built from the fixed ids "28" and "4" and the profile
                            // uid, when present.
                            DoReportV2Record record = AnchorProfileFragment.ReportHelper.buildReport(
                                    "28", "4", null,
                                    null, user != null ? user.uid : null);
                            BizReportManager.getInstance().reportV2(record);
                        }
                    }, allowGift);
        }
        else if (hasAlbum)
        {
            String title = RadioUtil.getAppResources().getString(R.string.profile_product_album_list_title);
            albumTitleSection.setTitleAndBackground(title, allowGift);
        }

        albumSection.setData(data.albumCollecttion);
    }

    /**
     * When specialPageData is absent, the related section keeps its earlier data.
     */
    private void updateRelatedSection(@NonNull GetMineRsp rsp)
    {
        SpecialPageData related = rsp.specialPageData;
        if (related != null)
        {
            relatedSection.setData(ProfileDiscoveryConverter.convertColumns(related.relatedList));
        }
    }

    /**
     * The more link needs shows, a non-empty related section and a total above the listed count.
     * Example: 10 listed, total 20, related present gives a "20" link; with related empty it gives
     * a plain title.
     */
    private void updateShowSection(@NonNull ProductData data)
    {
        boolean hasShow = !RadioUtil.isCollectionEmpty(data.showList);
        boolean hasMoreShow = hasShow && !relatedSection.isEmpty() && (data.totalProShowNum > data.showList.size());
        if (hasMoreShow)
        {
            showTitleSection.setTitleAndClick(RadioUtil.getString(R.string.profile_product_show_list_title),
                    String.valueOf(data.totalProShowNum),
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Bundle bundle = new Bundle();
                            if (user != null && user.uid != null)
                            {
                                bundle.putString("key_uid", user.uid);
                            }
                            if (user != null && user.sourceInfo != null)
                            {
                                bundle.putString("key_source_info", user.sourceInfo);
                            }
                            fragment.startFragment(ProductShowMoreFragment.class, bundle);

                            DoReportV2Record record = AnchorProfileFragment.ReportHelper.buildReport(
                                    "28", "3", null,
                                    null, user != null ? user.uid : null);
                            BizReportManager.getInstance().reportV2(record);
                        }
                    });
        }
        else if (hasShow)
        {
            showTitleSection.setTitle(RadioUtil.getString(R.string.profile_product_show_list_title));
        }
        else if (!showListLoaded)
        {
            // Once fake shows have been loaded, their title is kept even when the server sends no
            // shows.
            showTitleSection.setTitle(null);
        }

        // A null list is replaced by an empty one, so the adapter always receives a list.
        showSection.setShows(data.showList == null ? new ArrayList<>() : data.showList);
    }

    /**
     * The related section is not counted, so a profile with only related items still counts as
     * empty.
     */
    private boolean isAllEmpty()
    {
        return showSection.isEmpty() && albumSection.isEmpty() && liveShowSection.isEmpty();
    }

    /**
     * Sends the cursor from the last bound response.
     */
    private void requestMoreProducts()
    {
        AlbumDetailLoader service = getProfileService();
        if (service != null)
        {
            service.getMine2(commonInfo, user.uid, 4, this, user.sourceInfo);
        }
    }

    /**
     * Entry point for a response obtained elsewhere; it is bound exactly like a 2010 result.
     */
    public void updateFromMine(GetMineRsp rsp)
    {
        bindMineRsp(rsp);
    }

    /**
     * Height is half the screen height; for example, a 1920 px screen gives 960.
     */
    private NoDataEmptyView createEmptyView()
    {
        NoDataEmptyView noDataView = new NoDataEmptyView(fragment.getActivity());
        noDataView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = DisplayUtils.getScreenHeight() / 2;
        noDataView.setLayoutParams(layoutParams);
        noDataView.setIcon(R.drawable.ic_blank_noplay);
        String ownerTitle = RadioUtil.getString(R.string.profile_product_empty_title);
        String title = RadioUtil.getString(R.string.profile_product_empty_subtitle_anchor_guest);
        noDataView.setTitles(ownerTitle, title);
        noDataView.refreshView();
        return noDataView;
    }

    /**
     * The view is created, and the broadcast sent, only on the move into the empty state. Clearing
     * the reference when data appears lets a later empty state create and broadcast again.
     */
    private void updateEmptyView()
    {
        boolean isAllDataEmpty = isAllEmpty();
        if (isAllDataEmpty)
        {
            Logger3.info(TAG, "data " + albumSection.getCount() + " show " + showSection.getCount());
            if (emptyView == null)
            {
                emptyView = createEmptyView();
                listView.setEmptyView(emptyView);
                listView.showEmptyView();
                sendEmptyViewBroadcast();
            }
        }
        else
        {
            if (emptyView != null)
            {
                emptyView = null;
            }
            listView.hideEmptyView();
        }
    }

    public boolean hasEmptyView()
    {
        return emptyView != null;
    }

    /**
     * Sent through the app's broadcast manager, only when a new empty view is created.
     */
    private void sendEmptyViewBroadcast()
    {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.Profile_product_emptyview_shown");
        RadioContext.getInstance().getBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Undoes the registrations made in the constructor and initAdapters, and releases the scroll
     * controller.
     */
    public void release()
    {
        if (scrollController != null)
        {
            scrollController.release();
        }
        if (showSection != null)
        {
            showSection.unregisterCollectionReceiver();
        }
        EventBus.getInstance().unregister(this);
    }

    /**
     * Hides the floating button while the tab is hidden.
     */
    public void onHidden()
    {
        if (scrollController != null)
        {
            scrollController.updateButtonVisibility(false);
        }
    }

    /**
     * Runs on the main thread; swaps the edited album into its existing item and redraws. Unknown
     * ids and null albums are ignored.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleEditAlbum(@NonNull RadioEventModels.RecordEvents.AlbumEvent event)
    {
        if (albumSection == null)
        {
            return;
        }
        AlbumCollectionItem item = findAlbumItem(event.id);
        if (item == null || item.albumInfo == null)
        {
            return;
        }
        if (event.album == null)
        {
            return;
        }
        item.albumInfo.album = event.album;
        albumSection.notifyDataSetChanged();
    }

    /**
     * Removes the deleted album's row and then its fake shows.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteAlbum(@NonNull RadioEventModels.RecordEvents.StringEvent2 event)
    {
        removeAlbumItem(event);
        removeFakeShows(event);
    }

    private void removeAlbumItem(@NonNull RadioEventModels.RecordEvents.StringEvent2 event)
    {
        if (albumSection == null)
        {
            return;
        }
        AlbumCollectionItem item = findAlbumItem(event.value);
        if (item == null)
        {
            return;
        }
        albumSection.removeItem(item);
    }

    /**
     * Fake shows are removed from the adapter only when AlbumSelector is available; each removed
     * one is then deleted by fakeID with the flag true.
     */
    private void removeFakeShows(@NonNull RadioEventModels.RecordEvents.StringEvent2 event)
    {
        if (showSection == null)
        {
            return;
        }
        List<FakeShow> fakeShows = showSection.getFakeShows();
        if (fakeShows == null || fakeShows.isEmpty())
        {
            return;
        }
        AlbumSelector albumSelector = RadioContext.getInstance().getService(AlbumSelector.class);
        if (albumSelector != null)
        {
            List<FakeShow> deletedFakeShows = showSection.removeFakeShowsByAlbum(event.value);
            for (FakeShow fakeShow : deletedFakeShows)
            {
                FakeShow shadow = fakeShow;
                albumSelector.deleteFakeShow(shadow.fakeID, true);
            }

        }
    }

    /**
     * Linear scan that returns the first item whose album ID matches, skipping incomplete items.
     * TextUtils.equals treats two nulls as equal.
     */
    private AlbumCollectionItem findAlbumItem(String albumId)
    {
        ArrayList<AlbumCollectionItem> albumCollectionItems = albumSection.getData();
        if (albumCollectionItems == null || albumCollectionItems.size() <= 0)
        {
            return null;
        }
        for (AlbumCollectionItem item : albumCollectionItems)
        {
            if (item == null || item.albumInfo == null || item.albumInfo.album == null)
            {
                continue;
            }
            if (TextUtils.equals(item.albumInfo.album.albumID, albumId))
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Called by the show adapter when its fake shows run out; it triggers a full profile refresh.
     */
    @Override
    public void onFakeShowsEmpty()
    {
        requestProfile();
    }
}
