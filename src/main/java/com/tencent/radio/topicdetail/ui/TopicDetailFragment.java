/*
 * Shows a topic's header and its show list, filling it first from a database cache and then from a
 * network refresh, with more pages appended as the list scrolls. onCreate reads the topic ID and
 * starts the cache load; onCreateView builds the list and starts the refresh. Every reply comes
 * back through onBusinessResultImpl, routed by result ID to the refresh, load-more or cache
 * handler, which update the shared fields topic, showInfoList, commonInfo and hasMore before
 * redrawing. commonInfo carries paging state between calls, with isRefresh set to 1 for a refresh
 * and 0 for a further page. The title bar fades with scroll, and download record events redraw the
 * list when they concern a listed show.
 */
package com.tencent.radio.topicdetail.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetTopicDetailRsp;
import EVBEBEX.ShowInfo;
import EVBEBEX.Topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.topicdetail.model.TopicDetailBiz;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.AlphaUtils;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;
import zalrenix.DialogUtils;
import zalrenix.DownloadManager2;
import zalrenix.PlaybackListeners;
import zalrenix.BaseTask2;
import zalrenix.SingleResultTask;
import zalrenix.ThemeManager;
import zalrenix.TopicShowListAdapter;
import zalrenix.TopicDetailBusiness;
import zalrenix.TopicDetailHeader;

import java.util.ArrayList;

/**
 * 专题详情页
 */
@Deprecated
public class TopicDetailFragment extends RadioBaseFragment implements RadioPullToRefreshListView.OnLoadMoreListener, PlaybackListeners.TaskListener {

    private RadioPullToRefreshListView refreshListView;
    private ListView listView;
    private TopicShowListAdapter adapter;
    private TopicDetailHeader headerView;
    /**
     * Last list received: the whole list after a refresh or cache load, but only the newest page
     * after a load more, because each page replaces it.
     */
    private ArrayList<ShowInfo> showInfoList;
    /**
     * Navigation button whose drawable is tinted black or white to stay visible as the bar fades;
     * null when the controller has none.
     */
    private ImageView upView;
    private Topic topic;

    private TopicDetailBusiness topicBusiness;
    /**
     * Paging context sent back to the server; it is replaced by each reply and cleared on account
     * changes, so the next refresh starts from a new one.
     */
    private CommonInfo commonInfo;
    private boolean hasMore;
    private String topicId;
    private ViewGroup rootView;

    static {
        // Pairs this fragment class with TopicDetailActivity as its host.
        bindActivity(TopicDetailFragment.class, TopicDetailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With bad arguments the host is finished but onCreate carries on; topicBusiness then
        // stays null, which the loaders check before doing anything.
        parseArguments();
        // The cache load starts before any view exists; its result is applied only while no show
        // list is held.
        loadTopicFromDb();
        setNeedAccountListener(true);
        enableTranslucentStatus();
        Logger3.debug("topicDetail.TopicDetailFragment", "onCreate() topicID=" + topicId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.info("topicDetail.TopicDetailFragment", "onCreateView()");
        //init views
        rootView = (ViewGroup) inflater.inflate(R.layout.radio_topic_detail_layout, null);
        initListView(rootView);
        // The refresh starts only after the list, adapter and header exist, because its result
        // handler writes into them.
        refreshTopicDetail();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Download record events are received only between onStart and onStop; onResult handles
        // them.
        DownloadManager2.getInstance().addRecordListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DownloadManager2.getInstance().removeRecordListener(this);
    }

    @Override
    public void onBusinessResultImpl(BizResult result) {
        // Request IDs map to handlers: 12001 to the refresh, 12002 to load more and 12003 to the
        // database read; any other ID is only logged.
        switch (result.getId()) {
            case 12001:
                handleRefreshResult(result);
                break;
            case 12002:
                handleLoadMoreResult(result);
                break;
            case 12003:
                handleDbResult(result);
                break;
            default:
                Logger3.warn("topicDetail.TopicDetailFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
        }
    }

    /**
     * Reads the topic ID from the KEY_BROADCAST_ID argument. A missing bundle or an empty ID
     * finishes the host and shows a toast; topicBusiness is fetched only when the ID is present,
     * so a null business marks bad arguments.
     */
    private void parseArguments()
    {
        final Activity context = getActivity();
        Bundle args = getArguments();
        if (args == null) {
            Logger3.error("topicDetail.TopicDetailFragment", "onCreate() args is null");
            context.finish();
            DialogUtils.showToast(context, R.string.boot_param_invalid);
            return;
        }

        topicId = args.getString("KEY_BROADCAST_ID");
        if (TextUtils.isEmpty(topicId)) {
            Logger3.error("topicDetail.TopicDetailFragment", "onCreate() mTopicID is null");
            context.finish();
            DialogUtils.showToast(context, R.string.boot_param_invalid);
        } else {
            topicBusiness = AppContext.getBusinessManager().getBusiness(TopicDetailBusiness.class);
        }
    }

    protected void initListView(View rootView) {
        initTitleBar();
        refreshListView = (RadioPullToRefreshListView)rootView.findViewById(R.id.topic_detail_list);
        refreshListView.setLoadMoreEnabled(true);
        refreshListView.setOnLoadMoreListener(this);
        listView = refreshListView.getRefreshableView();
        adapter = new TopicShowListAdapter(this, topicId);
        headerView = new TopicDetailHeader(this);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView((headerView.getView()));
        listView.setAdapter(adapter);
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Alpha stays 250 when the first visible position is 2 or more, drops to 0 at
                // position 0, and at position 1 follows how far the top row has scrolled.
                int r = 250;
                if (firstVisibleItem == 1) {
                    View c = view.getChildAt(0);
                    if (c != null && c instanceof RelativeLayout) {
                        // getTop is negative once the row scrolls up, so a top of -120 gives 120
                        // pixels scrolled; that distance is scaled against three times the action
                        // bar height.
                        r = -c.getTop();
                        r = AlphaUtils.computeAlpha(((AppCompatActivity) getActivity()).getSupportActionBar().getHeight() * 3, r);
                    } else {
                        // A different kind of top row at position 1 leaves the bar unchanged.
                        return;
                    }
                } else if (firstVisibleItem == 0) {
                    r = 0;
                }
                updateTitleBar(r);
            }
        });
    }

    /**
     * Above alpha 125 the bar counts as opaque, so the icon and title turn black; at 125 or below
     * they stay white over the header. Tinting is skipped under a custom skin or without a nav
     * drawable, but the bar style and title are still applied.
     */
    private void updateTitleBar(int alpha) {
        Drawable drawable = upView == null ? null : upView.getDrawable();
        if (!ThemeManager.getInstance().isCustomSkin() && drawable != null) {
            if (alpha > 125) {
                drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                getActionBarController().setTitleColor(R.color.black);
            } else {
                getActionBarController().setTitleColor(R.color.white);
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
        getActionBarController().applyBarStyle(alpha, RadioUtil.getString(R.string.topic_detail_title), drawable);
    }

    /**
     * Starts with an empty background so the header shows through, and tints the back icon white
     * to match the transparent bar at the top of the list.
     */
    private void initTitleBar() {
        getActionBarController().setEmptyBackground();
        setDisplayHomeAsUp(true);
        setHasOptionsMenu(true);
        String title = RadioUtil.getString(R.string.topic_detail_title);
        setActionBarTitle(title);
        ActionBar actionBar = getActionBarController().getActionBar();
        upView = getActionBarController().getNavButton();
        if (upView != null && actionBar != null) {
            Drawable upDrawable = ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector);
            actionBar.setHomeAsUpIndicator(upDrawable);
            upView.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        } else {
            Logger3.error("topicDetail.TopicDetailFragment", "initTitleBar mUpView||actionBar is null");
        }
    }

    /**
     * 主动刷新, 刷新专题详情
     */
    private void refreshTopicDetail() {
        // no business when the arguments were invalid and the page is finishing
        if (topicBusiness == null) {
            return;
        }
        // An existing commonInfo is reused, so a refresh after paging sends that context with
        // isRefresh set to 1; account changes null it first so a new one is made.
        if (commonInfo == null) {
            commonInfo = new CommonInfo();
        }
        commonInfo.isRefresh = 1;
        topicBusiness.refreshTopicDetail(commonInfo, topicId, this);
    }

    private void loadTopicFromDb() {
        if (topicBusiness == null) {
            return;
        }
        // The reply arrives as result 12003 in handleDbResult.
        topicBusiness.loadTopicFromDb(topicId, this);
    }

    /**
     * Wraps the response with its topic ID as the record key and hands it to the business layer to
     * store.
     */
    private void saveTopicToDb(String topicID, GetTopicDetailRsp rsp) {
        TopicDetailBiz topicDetailBiz = new TopicDetailBiz(topicID, rsp);
        topicBusiness.saveTopicToDb(topicDetailBiz);
    }

    /**
     * The cached response is applied only while showInfoList is empty, so a network refresh that
     * arrived first is not overwritten; an invalid record is only logged.
     */
    private void handleDbResult(BizResult result) {
        TopicDetailBiz topicDetailBiz = (TopicDetailBiz) result.getData();
        if (isTopicDataInvalid(topicDetailBiz)) {
            Logger3.warn("topicDetail.TopicDetailFragment", "onGetTopicForDB() failed, " + "errorCode=" +
                    result.getResultCode() + " " + "errorMsg=" + result.getResultMsg());
        } else {
            if (RadioUtil.isCollectionEmpty(showInfoList)) {
                GetTopicDetailRsp rsp = topicDetailBiz.getTopicDetailRsp;
                updateTopicData(rsp);
                refreshViews();
            }
            Logger3.debug("topicDetail.TopicDetailFragment", "onGetTopicForDB() succeed");
        }
    }

    /**
     * A record is valid only when the response, its topic and a non-empty show list are all
     * present.
     */
    private boolean isTopicDataInvalid(TopicDetailBiz topicDetailBiz) {
        return topicDetailBiz == null || topicDetailBiz.getTopicDetailRsp == null ||
                topicDetailBiz.getTopicDetailRsp.topic == null ||
                RadioUtil.isCollectionEmpty(topicDetailBiz.getTopicDetailRsp.topic.showInfoList);
    }

    /**
     * For a usable reply, the fields are updated first because refreshViews reads them, and the
     * reply is cached for the next start.
     */
    private void handleRefreshResult(BizResult result) {
        GetTopicDetailRsp rsp = (GetTopicDetailRsp) result.getData();
        if (!checkRefreshResult(result, rsp)) {
            updateTopicData(rsp);
            saveTopicToDb(topicId, rsp);
            refreshViews();
        }
    }

    /**
     * Returns true when the reply can't be shown. A topic with no shows stops paging and shows an
     * error view with a no-shows message; a missing response or topic shows an error toast and
     * shows the error view only when no list is held, so a cached list stays visible.
     */
    private boolean checkRefreshResult(BizResult result, GetTopicDetailRsp rsp) {
        boolean needWait = true;
        if (rsp != null && rsp.topic != null) {
            if (RadioUtil.isCollectionEmpty(rsp.topic.showInfoList)) {
                updateLoadMoreState(false);
                String errMsg = RadioUtil.getString(R.string.detail_no_show_list);
                DialogUtils.showToast(getActivity(), errMsg);
                showErrorView(errMsg);
            } else {
                needWait = false;
            }
        } else {
            Logger3.warn("topicDetail.TopicDetailFragment", "onGetTopicForRefresh() failed, errorCode=" +
                    result.getResultCode() + " errorMsg=" + result.getResultMsg());
            updateLoadMoreState(false);
            DialogUtils.showErrorToast(getActivity(), result.getResultMsg());
            if (RadioUtil.isCollectionEmpty(showInfoList)) {
                showErrorView(result.getResultMsg());
            }
        }
        return needWait;
    }

    /**
     * Overwrites every shared field from a full reply; hasMore is true only when the server's
     * hasMore flag is exactly 1.
     */
    private void updateTopicData(GetTopicDetailRsp rsp) {
        topic = rsp.topic;
        showInfoList = rsp.topic.showInfoList;
        commonInfo = rsp.commonInfo;
        hasMore = commonInfo.hasMore == 1;
    }

    /**
     * Replaces the adapter's rows with the whole list, passes the topic to the header, then sets
     * the load-more state from hasMore.
     */
    private void refreshViews() {
        adapter.setData(showInfoList);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        headerView.setTopic(topic);
        updateLoadMoreState(hasMore);
    }

    /**
     * Forces the bar to alpha 250, which updateTitleBar treats as opaque with dark icons, because
     * no header shows behind it. Retry removes the empty view and reruns the refresh with the
     * current commonInfo.
     */
    private void showErrorView(String errorMsg) {
        final int alpha = 250;
        updateTitleBar(alpha);
        showEmptyView(0, errorMsg, null, true, true, RadioUtil.getString(R.string.show_click_retry),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detachEmptyView(rootView);
                        refreshTopicDetail();
                    }
                });
        attachEmptyView(rootView);
    }

    /**
     * A good page is appended to the adapter rather than replacing its rows. An empty or failed
     * page stops further paging and shows an error toast.
     */
    private void handleLoadMoreResult(BizResult result) {
        GetTopicDetailRsp rsp = (GetTopicDetailRsp) result.getData();
        if (rsp != null && rsp.topic != null && !RadioUtil.isCollectionEmpty(rsp.topic.showInfoList)) {
            showInfoList = rsp.topic.showInfoList;
            commonInfo = rsp.commonInfo;
            // Without commonInfo in the reply there is no paging state, so no further page is expected.
            hasMore = commonInfo != null && commonInfo.hasMore == 1;
            updateLoadMoreState(hasMore);
            adapter.appendData(showInfoList);
            Logger3.info("topicDetail.TopicDetailFragment", "onGetMoreShowList() succeed, showList=" +
                    showInfoList.size() + " mHasMore=" + hasMore);
        } else {
            Logger3.warn("topicDetail.TopicDetailFragment", "onGetMoreShowList() failed, errorCode=" +
                    result.getResultCode() + " errorMsg=" + result.getResultMsg());
            updateLoadMoreState(false);
            DialogUtils.showErrorToast(getActivity(), result.getResultMsg());
        }
    }

    @Override
    public boolean onLoadMore(RadioPullToRefreshListView refreshView, RadioPullToRefreshListView.EventSource source) {
        Logger3.debug("topicDetail.TopicDetailFragment", "onLoadMore() showList for topic");
        if (hasMore && commonInfo != null) {
            commonInfo.isRefresh = 0;
            topicBusiness.loadMoreShows(commonInfo, topicId, this);
        }
        return hasMore;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView refreshView) {

    }

    /**
     * Marks the current load as complete with the given flag; with false the list is also told
     * that no more items exist.
     */
    private void updateLoadMoreState(boolean hasMore){
        refreshListView.setLoadMoreComplete(hasMore);
        if(!hasMore){
            refreshListView.setHasMore(false);
        }
    }

    @Override
    protected void onAccountLogin(Intent intent) {
        //非匿名登录才需要请求
        String accountType = intent.getStringExtra("account_type");
        if (!"anonymous".equals(accountType)) {
            commonInfo = null;
            refreshTopicDetail();
        }
    }

    @Override
    protected void onAccountLogout() {
        // Logout drops the paging context and reloads the topic the same way as a login.
        commonInfo = null;
        refreshTopicDetail();
    }

    @Override
    public void onResult(BaseTask2 event) {
        // Only single-result events of type 106 or 103 are handled; the list is redrawn when the
        // event's show is among the adapter's rows, so that row can update.
        final boolean isShowEvent = event.getType() == 106 || event.getType() == 103;
        if (isShowEvent && event instanceof SingleResultTask) {
            SingleResultTask back = (SingleResultTask) event;
            ShowRecordMeta show = (ShowRecordMeta) back.getItem();
            if (!isShowMissing(show, adapter)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns false only when the show is in the adapter's list.
     */
    private static boolean isShowMissing(ShowRecordMeta show, TopicShowListAdapter adapter) {
        // A null record, an empty show ID or no adapter count as missing, so no redraw happens.
        if (show == null || TextUtils.isEmpty(show.showId) || adapter == null) {
            return true;
        }

        ArrayList<ShowInfo> showInfos = adapter.getData();

        if (RadioUtil.isCollectionEmpty(showInfos)) {
            return true;
        }

        // Rows are matched by showID against the record's showId, and rows without a show are
        // skipped.
        for (ShowInfo showInfo : showInfos) {
            if (showInfo.show == null) {
                continue;
            }

            if (TextUtils.equals(showInfo.show.showID, show.showId)) {
                return false;
            }
        }

        return true;
    }

}
