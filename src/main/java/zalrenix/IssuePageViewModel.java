/*
 * Drives an issue detail page. readArguments reads the issue id and source info, and bindListView
 * builds the header, the adapter and the scroll and load-more listeners. refresh, loadMore and
 * loadCachedIssue ask IssueService for data, and the answers come back through handleResult, which
 * dispatches them by result id. A full reload is stored in the fields, written to the cache and
 * bound to the header and adapter. A cached copy is bound only while nothing is shown yet, and a
 * load-more page is appended. commonInfo holds the paging state between requests, and its
 * isRefresh flag tells the response handler whether a page or a full reload was requested.
 * Event-bus events trigger reloads, and there are also collect and share actions.
 */
package zalrenix;

import EVBEBEX.Banner;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetIssueV2Rsp;
import EVBEBEX.IssueInfo;
import EVBEBEX.IssueItem;
import EVBEBEX.OutShare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.RadioFloatingButton;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.issue.model.IssueBiz;
import com.tencent.radio.playback.model.intelli.ShowListID;
import com.tencent.radio.share.BizOutShare;

import java.util.ArrayList;

import zalrenix.RadioEventModels.ActionHolder;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class IssuePageViewModel extends BaseViewModel
{
    /**
     * Implemented by the hosting screen, which receives error text, share notices and the
     * title-bar alpha and title. Every call site checks for a null callback first and skips the
     * call if none is set.
     */
    public interface IssuePageCallback
    {
        void showError(String errorMsg);
        void onShared();
        void setTitleBar(int alpha, String title);
    }

    private String issueId;
    private String sourceInfo;
    /**
     * Stays -1 until a response arrives, and getTitle returns null for -1 because no case matches
     * it.
     */
    private int issueType = -1;

    private IssueAdapter adapter;
    private RadioPullToRefreshListView pullRefreshView;
    private ListView listView;
    private PlayListLocateButtonController floatingButtonController;

    private CommonInfo commonInfo;
    private Banner banner;
    private ArrayList<DiscoveryItem> items;
    private ArrayList<IssueItem> issueList;
    private OutShare share;
    private ShowListID showListId;

    /**
     * Holds the last alpha sent to the title bar. onScroll calls setTitleBar only when the new
     * alpha differs from this, so scroll events that produce the same alpha send nothing.
     */
    private int scrollAlpha;

    private ObservableBoolean loading = new ObservableBoolean(false);

    private IssuePageCallback callback;

    private RadioAlertDialog dislikeDialog;
    private ShareDialog shareController;
    private IssueHeaderViewModel headerViewModel;
    private IssueInfo issueInfo;
    public final ObservableBoolean collected = new ObservableBoolean(false);
    public final ObservableBoolean collectAllowed = new ObservableBoolean(false);
    public final ObservableBoolean collectEnabled = new ObservableBoolean(true);

    public IssuePageViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // Pairs with the unregister in onDestroy, and the three @Subscribe methods receive events
        // only between the two calls.
        EventBus.getInstance().register(this);
    }


    public void setCallback(IssuePageCallback callback)
    {
        this.callback = callback;
    }

    public void bindFloatingButton(RadioFloatingButton floatingButton)
    {
        // The controller is created even when floatingButton is null, and it then just has no
        // button, id map or listener. The scroll listener calls it without a null check, so this
        // method must run before the list scrolls.
        floatingButtonController = new PlayListLocateButtonController();

        if (floatingButton != null)
        {
            floatingButtonController.setFloatingButton(floatingButton);
            // The lambda reads the adapter field when it is called rather than when it is set up,
            // so it sees the adapter created in bindListView even if that runs later.
            floatingButtonController.setIdMapProvider(() -> adapter.getShowIndexMap());
            floatingButtonController.setPositionListener((pos) ->
            {
                if (listView != null)
                {
                    listView.setSelection(pos);
                    LocateButtonHelper.showLocateTips();
                }
            });
            floatingButtonController.setPositionOffset(1);
        }
    }

    /**
     * 绑定ListView
     */
    public void bindListView(RadioPullToRefreshListView pullRefreshListView)
    {
        headerViewModel = new IssueHeaderViewModel(fragment);
        // The header is inflated with no parent and added as a ListView header, so list position 0
        // is the header and adapter rows start at position 1.
        RadioIssueInfoBaseBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_issue_header, null, false);
        headerBinding.setItem(headerViewModel);

        // showListId comes from readArguments, so that method must run first for the adapter to
        // receive a non-null id list.
        adapter = new IssueAdapter(fragment, showListId);
        pullRefreshView = pullRefreshListView;
        // Pull-to-refresh is switched off, so the list starts requests only through the load-more
        // footer.
        pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);

        listView = pullRefreshView.getRefreshableView();
        listView.addHeaderView(headerBinding.getRoot());
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener((parent, view, pos, id) ->
        {
            // The row id is used as the index into issueList. A ListView gives header rows the id
            // -1, so a long press on the header fails the bounds check and does nothing.
            int position = (int) id;
            if (issueList != null && position >= 0 && position < issueList.size())
            {
                IssueItem issueItem = issueList.get(position);
                DiscoveryItem item = adapter.getItemAt(position);

                // The dislike dialog opens only for items the server marks allowFeedback 1 whose
                // converted type is 1. Only for that type is item.data cast to AlbumExposure.
                if (issueItem != null && issueItem.allowFeedback == 1 && item != null
                        && item.type == 1)
                {
                    AlbumExposure exposure = (AlbumExposure) item.data;
                    if (exposure.albumInfo != null && exposure.albumInfo.album != null)
                    {
                        // The click is reported as soon as the dialog is about to open. The
                        // exposure report comes later, only when the user confirms.
                        reportFeedbackClick(exposure.albumInfo.album.albumID,
                                (byte) 1, position);
                        showDislikeDialog(exposure.albumInfo.album.albumID,
                                (byte) 1, exposure.albumInfo.album.sourceInfo, position);
                    }
                }
            }
            // Returning true consumes the long press whether or not a dialog was shown, so no
            // ordinary item click follows it.
            return true;
        });

        pullRefreshView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                floatingButtonController.onListScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                int alpha = 0;
                // Position 0 is the header and position 1 is the first adapter row. While row 1 is
                // at the top, the alpha comes from how far that row has scrolled above the list's
                // top edge, measured against three action-bar heights (for example, a 48px bar
                // gives a range of 144). With the header at the top the alpha is 0, and past row 1
                // it is 255.
                if (firstVisibleItem == 1)
                {
                    View itemView = view.getChildAt(0);
                    if (itemView == null)
                    {
                        // If the child is not laid out yet, the method returns before comparing,
                        // which leaves scrollAlpha and the title bar unchanged.
                        return;
                    }
                    int offset = -itemView.getTop();
                    ActionBar actionBar = ((AppCompatActivity) fragment.getActivity()).getSupportActionBar();
                    if (actionBar != null)
                    {
                        alpha = ActionBarController.computeAlpha(actionBar.getHeight() * 3, offset);
                    }
                    else
                    {
                        // Without an action bar there is nothing to measure against, so the title
                        // bar is made fully opaque.
                        alpha = 255;
                    }
                }
                else
                {
                    if (firstVisibleItem == 0)
                    {
                        alpha = 0;
                    }
                    else
                    {
                        alpha = 255;
                    }
                }
                if (scrollAlpha != alpha)
                {
                    scrollAlpha = alpha;
                    // Also sends the title for the current issueType, which is null for type 2 or
                    // before any data arrives.
                    showErrorWithTitle(scrollAlpha, getTitle());
                }
            }
        });

        pullRefreshView.setLoadMoreEnabled(true);
        pullRefreshView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener()
        {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView ptrListView, RadioPullToRefreshListView.EventSource eventSource)
            {
                //loading more
                loadMore();
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView ptrListView)
            {

            }
        });
    }

    public void readArguments(@Nullable Bundle args)
    {
        FragmentActivity activity = fragment.getActivity();

        // Without arguments or an issue id the page cannot request anything, so the activity is
        // finished and showListId stays null.
        if (args == null)
        {
            BannerTips.showInfoTip(fragment.getContext(), R.string.boot_param_invalid);
            activity.finish();
            return;
        }

        issueId = args.getString("KEY_ISSUE_ID");
        if (TextUtils.isEmpty(issueId))
        {
            Logger3.error("IssuePageVM", "ssueID is null");
            BannerTips.showInfoTip(fragment.getContext(), R.string.boot_param_invalid);
            activity.finish();
            return;
        }

        sourceInfo = args.getString("KEY_ISSUE_SOURCE_INFO");
        // applyIssueData later calls setShowIDList on this object, so a response that arrives
        // before readArguments has run would find it null.
        showListId = new ShowListID();
        showListId.setSourceInfo(sourceInfo);
        IssuePlayReporter.reportAlbumPlay(issueId, sourceInfo);

        Logger3.debug("IssuePageVM", "issueID=" + issueId);
    }

    //发起专题请求：刷新
    public void refresh()
    {
        showLoading();

        // commonInfo is reused from the last response when there is one, so any paging fields the
        // server returned are sent back with the reload.
        if (commonInfo == null)
        {
            commonInfo = new CommonInfo();
        }
        // isRefresh 1 marks a full reload, and handleLoadMoreResult ignores any response to a
        // request sent with this value.
        commonInfo.isRefresh = 1;
        IssueService service = getIssueService();
        if (service != null)
        {
            service.requestIssue(commonInfo, issueId, sourceInfo, this);
        }
    }

    //发起专题请求：上拉加载
    private void loadMore()
    {
        // Does nothing until refresh or a response has created commonInfo. isRefresh 0 asks for
        // the next page and routes the answer into handleLoadMoreResult. Unlike refresh, this path
        // does not show the loading state.
        if (commonInfo != null)
        {
            commonInfo.isRefresh = 0;
            IssueService service = getIssueService();
            if (service != null)
            {
                service.requestIssue(commonInfo, issueId, sourceInfo, this);
            }
        }
    }

    public void loadCachedIssue()
    {
        IssueService service = getIssueService();
        if (service != null)
        {
            service.queryIssueFromDb(issueId, this);
        }
    }

    private void saveIssue(String id, GetIssueV2Rsp rsp)
    {
        // Wraps the id and the raw response so the page can be rebuilt later by loadCachedIssue.
        IssueBiz biz = new IssueBiz(id, rsp);
        IssueService service = getIssueService();
        if (service != null)
        {
            service.saveIssueToDb(biz);
        }
    }

    private void onItemRemoved(@NonNull BizResult bizResult)
    {
        if (issueList != null)
        {
            // The index to drop is read from the result under KEY_ISSUE_ITEM. A missing key gives
            // -1, and the bounds check ignores it along with any other out-of-range value.
            int index = bizResult.getInt("KEY_ISSUE_ITEM", -1);
            if (index >= 0 && index < issueList.size())
            {
                issueList.remove(index);
                // The display list is rebuilt from the raw list rather than edited, so the two
                // stay derived from the same data.
                items = IssueDataConverter.convert(issueList);

                int itemCount = 0;
                for (IssueItem item : issueList)
                {
                    // The pre-increment inside the ternary adds one and assigns it, so this counts
                    // the items whose type is 1. For example, with types 1, 2, 2 and the type-1
                    // item removed, the count is 0 and the next page is requested.
                    itemCount = item.type == 1 ? ++itemCount : itemCount;
                }

                adapter.setData(items, issueId, issueType);

                //no item of type 1 left, request the next page
                if (itemCount == 0)
                {
                    loadMore();
                }
            }
        }
    }

    private void onCachedIssueResult(@NonNull BizResult bizResult)
    {
        IssueBiz data = (IssueBiz) bizResult.getData();
        if (isInvalidBiz(data))
        {
            Logger3.warn("IssuePageVM", "onGetTopicForDB() failed, errorCode=" + bizResult.getResultCode() + " errorMsg=" + bizResult.getResultMsg());
            return;
        }

        // The cache fills only an empty page. If a network response has already set items, the
        // cached copy is dropped and loading stays as it was, so cached data never overwrites
        // fresh data.
        if (RadioUtil.isCollectionEmpty(items))
        {
            applyIssueData(data.getIssueV2Rsp);
            bindIssueData(data.getIssueV2Rsp);

            hideLoading();
        }

        Logger3.debug("IssuePageVM", "onGetIssueForDB() succeed");
    }

    private boolean isInvalidBiz(@Nullable IssueBiz data)
    {
        // A missing response, missing issue info or an empty item list each count as invalid.
        return data == null || data.getIssueV2Rsp == null
                || data.getIssueV2Rsp.stIssueInfo == null
                || RadioUtil.isCollectionEmpty(data.getIssueV2Rsp.stIssueInfo.itemList);
    }

    private void onIssueResult(@NonNull BizResult bizResult)
    {
        // Loading is cleared first, so every outcome, including errors and appended pages, ends
        // the loading indicator.
        hideLoading();

        GetIssueV2Rsp issueReq = (GetIssueV2Rsp) bizResult.getData();

        //load more result
        if (handleLoadMoreResult(issueReq))
        {
            return;
        }

        if (handleIssueError(bizResult, issueReq))
        {
            return;
        }

        applyIssueData(issueReq);

        //写缓存
        saveIssue(issueId, issueReq);

        //bind view data
        bindIssueData(issueReq);
    }

    //loadmore result, return true
    private boolean handleLoadMoreResult(GetIssueV2Rsp stIssueV2Rsp)
    {
        // Only loadMore leaves isRefresh at 0. A page is appended only when the response echoes
        // isRefresh 0 and has items, and commonInfo then takes the response's paging state; a
        // later hasMore of 0 stops further loading.
        if (commonInfo.isRefresh == 0)
        {
            if (stIssueV2Rsp != null && stIssueV2Rsp.commonInfo != null && stIssueV2Rsp.commonInfo.isRefresh == 0
                    && stIssueV2Rsp.stIssueInfo != null && !RadioUtil.isCollectionEmpty(stIssueV2Rsp.stIssueInfo.itemList))
            {
                if (issueList != null)
                {
                    issueList.addAll(stIssueV2Rsp.stIssueInfo.itemList);
                }
                commonInfo = stIssueV2Rsp.commonInfo;
                adapter.addData(IssueDataConverter.convert(stIssueV2Rsp.stIssueInfo.itemList));
                updateLoadMoreState(commonInfo.hasMore == 1);
                return true;
            }
            else
            {
                // The footer state is taken from the current commonInfo, and the caller goes on to
                // treat the response as an error.
                updateLoadMoreState(commonInfo.hasMore == 1);
                return false;
            }
        }

        return false;
    }

    private void updateLoadMoreState(boolean hasMore)
    {
        // The footer follows hasMore, and when hasMore is false resetLoadMore is called as well.
        pullRefreshView.setLoadMoreComplete(hasMore);
        if (!hasMore)
        {
            pullRefreshView.resetLoadMore();
        }
    }

    //handle issue error, return true
    private boolean handleIssueError(BizResult bizResult, GetIssueV2Rsp stIssueV2Rsp)
    {
        // A missing response always shows a warning banner, but it switches to the error view only
        // when nothing is displayed yet. An empty item list shows the error view even over items
        // already on screen.
        if (stIssueV2Rsp == null || stIssueV2Rsp.stIssueInfo == null)
        {
            Logger3.warn("IssuePageVM", "onGetIssue() failed, errorCode=" + bizResult.getResultCode() + " errorMsg=" + bizResult.getResultMsg());
            BannerTips.showWarningTip(fragment.getContext(), bizResult.getResultMsg());
            if (RadioUtil.isCollectionEmpty(items))
            {
                showErrorTip(bizResult.getResultMsg());
            }
        }
        else if (RadioUtil.isCollectionEmpty(stIssueV2Rsp.stIssueInfo.itemList))
        {
            BannerTips.showWarningTip(fragment.getContext(), RadioUtil.getString3(R.string.error_default_tip));
            showErrorTip(RadioUtil.getString3(R.string.error_default_tip));
        }
        else
        {
            return false;
        }

        return true;
    }

    private void applyIssueData(@NonNull GetIssueV2Rsp issueReq)
    {
        // The response replaces all page state. issueList keeps the raw items that long-press and
        // removal index into, and items is the converted form the adapter shows.
        commonInfo = issueReq.commonInfo;
        banner = issueReq.stIssueInfo.banner;
        items = IssueDataConverter.convert(issueReq.stIssueInfo.itemList);
        issueList = issueReq.stIssueInfo.itemList;
        share = issueReq.share;
        issueType = issueReq.stIssueInfo.issueType;
        showListId.setShowIDList(issueReq.stIssueInfo.vecShowID);
    }

    private void bindIssueData(@NonNull GetIssueV2Rsp issueReq)
    {
        // headerViewModel and adapter are created in bindListView, so that method must have run
        // before any response is bound.
        headerViewModel.renderBanner(banner, issueReq.stIssueInfo, sourceInfo, issueReq.share, issueReq.chargeStatus);
        adapter.setData(items, issueId, issueType);
        // If the response has no commonInfo, hasMore is treated as false and loading more is
        // turned off.
        updateLoadMoreState(commonInfo != null && commonInfo.hasMore == 1);

        IssuePlayReporter.reportAlbumClick(issueId, issueType);

        // issueInfo must be set before updateCollectionState runs, because that method reads it.
        issueInfo = issueReq.stIssueInfo;
        updateCollectionState();
    }

    private String getTitle()
    {
        String title = null;
        // Types 0 and 1 share one title and type 3 has its own. Type 2, the initial -1 and any
        // other value give null.
        switch (issueType)
        {
            case 0:
            case 1:
                title = RadioUtil.getString3(R.string.topic_detail_title);
                break;
            case 3:
                title = RadioUtil.getString3(R.string.topic_campus_detail_title);
                break;
            case 2:
                break;
        }
        return title;
    }

    private void showDislikeDialog(String albumId, byte type, String sourceInfo, int itemPos)
    {
        // The dialog is built once and reused. The top button is set again on every call, so its
        // lambda captures the current album, type, source and position.
        if (dislikeDialog == null)
        {
            dislikeDialog = new RadioAlertDialog(fragment.getContext());
            dislikeDialog.setCustomTitle(RadioUtil.getString3(R.string.tips))
                    .setCustomMessage(RadioUtil.getString3(R.string.topic_dont_like_topic))
                    .setCanceledOnTouchOutside(true);
        }

        dislikeDialog.setTopButton(RadioUtil.getString3(R.string.topic_dislike), (v) ->
        {
            reportFeedbackExpose(albumId, type, itemPos);
            IssueService service = getIssueService();
            if (service != null)
            {
                service.sendFeedback((byte) 1,
                                albumId, type, sourceInfo, null);

                // After sending the feedback, the service is asked about the item at itemPos with
                // this model as the listener, so the answer arrives through handleResult.
                service.queryIssueItem(issueId, itemPos, this);
            }
        });

        dislikeDialog.setBottomButton(RadioUtil.getString3(R.string.back), null);
        // Showing is skipped if the dialog is already open, so a second long press only rebinds
        // the button.
        if (!dislikeDialog.isShowing())
        {
            dislikeDialog.show();
        }
    }

    private void dismissDislikeDialog()
    {
        if (dislikeDialog != null && dislikeDialog.isShowing())
        {
            dislikeDialog.dismiss();
        }
    }

    private void showLoading()
    {
        loading.set(true);
    }

    private void hideLoading()
    {
        loading.set(false);
    }

    public ObservableBoolean getLoading()
    {
        return loading;
    }

    private static IssueService getIssueService()
    {
        // The service is looked up on every call, and callers skip their request when it is null.
        return RadioContext.getInstance().getService(IssueService.class);
    }

    @Override
    public void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 24001:
                onIssueResult(result);
                break;
            case 24002:
                onCachedIssueResult(result);
                break;
            case 24005:
                onItemRemoved(result);
                break;
            case 3005:
                onCollectResult(result);
                break;
            default:
                // Any unknown result id is only logged and changes no state.
                Logger3.warn("IssuePageVM", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull ActionHolder.SetData setData)
    {
        // Only an event that names this page's issue id triggers a reload. The two events below
        // reload for any value.
        if (TextUtils.equals(setData.name, issueId))
        {
            refresh();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull ActionHolder.CollectionData data)
    {
        refresh();
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull ActionHolder.StringData data)
    {
        refresh();
    }

    public void performShare2()
    {
        // Share data comes only from a response, so before one arrives a tip is shown instead of
        // the dialog.
        if (share == null)
        {
            BannerTips.showInfoTip(getContext2(), R.string.boot_param_invalid);
            Logger3.warn("IssuePageVM", "performShare() share == null");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("key_out_share", new BizOutShare(share,
                5, issueId, null));

        // The share dialog is built lazily on first use and reused for later shares.
        if (shareController == null)
        {
            shareController = new ShareDialog(fragment.getActivity());
            shareController.attach(fragment, shareController);
        }
        shareController.show(bundle);
        if (callback != null)
        {
            callback.onShared();
        }
    }

    private void updateCollectionState()
    {
        // Any non-zero isAllowCollected allows collecting, but only isCollected 1 counts as
        // collected. When collecting is not allowed, collected keeps its old value.
        if (issueInfo != null && issueInfo.isAllowCollected != 0)
        {
            collectAllowed.set(true);
            collected.set(issueInfo.isCollected == 1);
        }
        else
        {
            collectAllowed.set(false);
        }
    }

    public void onCollectionClick()
    {
        if (issueInfo == null)
        {
            Logger3.error("IssuePageVM", "onClick collection, mIssueInfo is null");
            return;
        }
        // The current state is read from issueInfo, which onCollectResult keeps updated, so each
        // click sends the opposite of the last confirmed state.
        boolean collected = issueInfo.isCollected == 1;
        Logger3.debug("IssuePageVM", "onClick collection, collected=" + collected);

        FollowService collectService = getCollectService();
        if (NetworkUtils2.isNetworkAvailable(fragment.getActivity()) && collectService != null)
        {
            boolean succeed;
            if (collected)
            {
                succeed = collectService.uncollectIssue(fragment.getActivity(), null, issueInfo, this, sourceInfo);
                IssuePlayReporter.reportIssueHide(issueInfo.issueID, sourceInfo);
            }
            else
            {
                succeed = collectService.collectIssue(fragment.getActivity(), null, issueInfo, this, sourceInfo);
                IssuePlayReporter.reportIssueShow(issueInfo.issueID, sourceInfo);
            }
            // The button is disabled only when the request was sent. onCollectResult enables it
            // again on both success and failure.
            if (succeed)
            {
                collectEnabled.set(false);
            }
        }
        else
        {
            BannerTips.showInfoTip(fragment.getActivity(),
                    RadioUtil.getString3(R.string.common_network_unavailable));
        }
    }

    private void onCollectResult(@NonNull BizResult result)
    {
        collectEnabled.set(true);

        // KEY_IS_TICKED says whether the answered request was a collect (true) or an uncollect
        // (false), and it chooses both the error text and the new state.
        boolean isTicked = (boolean) result.get("KEY_IS_TICKED");
        if (!result.getSucceed())
        {
            Logger3.error("IssuePageVM", "onDoCollect() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            String errorTips;
            if (isTicked)
            {
                errorTips = RadioUtil.getString3(R.string.collect_failed);
            }
            else
            {
                errorTips = RadioUtil.getString3(R.string.uncollect_failed);
            }
            BannerTips.showTip(fragment.getActivity(), 2, errorTips, 1000);
            return;
        }

        collected.set(isTicked);
        if (issueInfo != null)
        {
            // Keeping issueInfo in step means the next click sends the opposite request.
            issueInfo.isCollected = isTicked ? (byte) 1 : 0;
        }

        String tips;
        byte style;
        // Both outcomes use style 0, and only the tip text differs.
        if (isTicked)
        {
            tips = RadioUtil.getString3(R.string.already_collect_issue);
            style = 0;
        }
        else
        {
            tips = RadioUtil.getString3(R.string.already_uncollect_issue);
            style = 0;
        }
        BannerTips.showTip(fragment.getActivity(), style, tips, 1000);
    }

    private static FollowService getCollectService()
    {
        return RadioContext.getInstance().getService(FollowService.class);
    }

    private void showErrorTip(String errorTips)
    {

        // The error view always makes the title bar fully opaque, whatever the scroll position.
        showErrorWithTitle(255, getTitle());

        if (callback != null)
        {
            callback.showError(errorTips);
        }
    }

    private void showErrorWithTitle(int alpha, String title)
    {
        if (callback != null)
        {
            callback.setTitleBar(alpha, title);
        }
    }

    public void onDestroy()
    {
        // The dialog is closed and the model unregistered so that bus events and dialog buttons no
        // longer act on a page that has been destroyed.
        dismissDislikeDialog();
        EventBus.getInstance().unregister(this);
        if (floatingButtonController != null)
        {
            floatingButtonController.release();
        }
    }

    private static void reportFeedbackClick(String albumId, byte feedbackType, int position)
    {
        // Sent when a long press opens the dialog. It uses buildRecordType1, whereas the exposure
        // record below uses buildRecord; both carry the album id, the position as reserve3 and the
        // feedback type.
        DoReportV2Record reportRecord = ReportRecordFactory2.buildRecordType1("93",
                "1");
        ReportFieldUtil.putField(reportRecord, "album_id", albumId);
        ReportFieldUtil.putField(reportRecord, "reserve3", String.valueOf(position));
        ReportFieldUtil.putItemType(reportRecord, String.valueOf(feedbackType), albumId);

        BizReportManager.getInstance().reportV2(reportRecord);
    }

    private static void reportFeedbackExpose(String albumId, byte feedbackType, int position)
    {
        // Sent only when the user confirms the dislike, with the same fields as the click record.
        DoReportV2Record reportRecord = ReportRecordFactory2.buildRecord("93",
                "1");
        ReportFieldUtil.putField(reportRecord, "album_id", albumId);
        ReportFieldUtil.putField(reportRecord, "reserve3", String.valueOf(position));
        ReportFieldUtil.putItemType(reportRecord, String.valueOf(feedbackType), albumId);

        BizReportManager.getInstance().reportV2(reportRecord);
    }
}
