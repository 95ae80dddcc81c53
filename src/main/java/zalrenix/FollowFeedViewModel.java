/*
 * Runs the paged follow-feed list. initFeed checks the account and builds the adapter,
 * requestFeedList asks the service for the cached list, and the pull-down and load-more gestures
 * request pages. Paging state lives in commonInfo. A refresh swaps in a fresh cursor with
 * isRefresh = 1 and keeps the older cursor in cursorBeforeRefresh, so a failed refresh can restore
 * it. Results arrive through handleResult: id 2051 carries the cached list and id 2053 a requested
 * page. A refreshed first page replaces the adapter contents and is saved again in trimmed form,
 * while later pages are appended. bindListView must run before any result arrives, because both
 * result paths use listView.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFollowFeedRsp;

import android.text.TextUtils;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.model.MineFollowFeedList;
import com.tencent.radio.mine.ui.MineFollowFeedPageFragment;

import java.util.ArrayList;

public class FollowFeedViewModel extends FragmentViewModel
        implements PullToRefreshBase.OnRefreshListener<ListView>, RadioPullToRefreshListView.OnLoadMoreListener
{
    /**
     * Paging cursor sent with every request and replaced by the cursor that each successful page
     * returns. When its isRefresh is 0, the next page is appended; any other value, or a null
     * cursor, replaces the list.
     */
    protected CommonInfo commonInfo = new CommonInfo();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<PullToRefreshBase.OnRefreshListener<ListView>> refreshListener = new ObservableField();
    public final ObservableField<RadioPullToRefreshListView.OnLoadMoreListener> loadMoreListener = new ObservableField();
    /**
     * Handed to the adapter in bindListView. Its refresh method saves followFeedList again.
     */
    private FeedRefreshHelper pageEventHandler = new FeedRefreshHelper();
    /**
     * The list last applied from the cache or from a refreshed first page. This is the list that
     * gets saved.
     */
    private MineFollowFeedList followFeedList;
    /**
     * Cursor to fall back to when a refresh request fails.
     */
    private CommonInfo cursorBeforeRefresh;
    private FollowFeedAdapter feedAdapter;
    private boolean isSelfPage;
    private RadioPullToRefreshListView listView;
    private String uid;

    public FollowFeedViewModel(@NonNull RadioBaseFragment ownerFragment, boolean isSelfPage)
    {
        super(ownerFragment);
        this.isSelfPage = isSelfPage;
    }

    public void initFeed()
    {
        this.uid = RadioContext.getInstance().getAccountManager().getUid();
        if (TextUtils.isEmpty(this.uid))
        {
            Logger.warn("MineFollowFragment", "uid is null");
            // The toast is posted with a 500 ms delay while the activity finishes at once. On this
            // path feedAdapter stays null.
            BackgroundExecutor.postDelayed(()-> ToastUtils.show(AppContext.getInstance().getContext(), R.string.boot_param_invalid), 500L);
            this.fragment.getActivity().finish();
        }
        else
        {
            this.feedAdapter = new FollowFeedAdapter(this.fragment, this.isSelfPage);
        }
    }

    public void requestFeedList()
    {
        FollowFeedService followFeedService = getFeedService();
        if (followFeedService != null)
        {
            // loading is set after the request is issued. It is cleared when the cached list is
            // applied or when a 2053 result arrives.
            followFeedService.loadCachedFeedList(this.uid, this);
            this.loading.set(true);
        }
    }

    public void bindListView(FrameLoadingListBinding2 holder)
    {
        this.listView = holder.mListView;
        this.listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        this.listView.setShowViewWhilePull(true);
        this.listView.setLoadMoreEnabled(true);
        this.refreshListener.set(this);
        this.loadMoreListener.set(this);
        // Uses the adapter that initFeed created, so initFeed has to run first.
        this.listView.getRefreshableView().setAdapter(this.feedAdapter);
        this.feedAdapter.setRefreshHelper(this.pageEventHandler);
    }

    private void refreshFeed()
    {
        // The old cursor is saved only when it is a continuation cursor or null. Pulling again
        // while a refresh cursor is still in place therefore keeps the older continuation cursor.
        if (this.commonInfo == null || this.commonInfo.isRefresh == 0)
        {
            this.cursorBeforeRefresh = this.commonInfo;
        }
        this.commonInfo = new CommonInfo();
        this.commonInfo.isRefresh = 1;
        requestNextPage();
        // The updated flag is cleared right after the request is sent, not when it succeeds.
        FollowFeedService.setFeedUpdated(false);
    }

    private void loadMoreFeed()
    {
        requestNextPage();
    }

    public void requestNextPage()
    {
        FollowFeedService followFeedService = getFeedService();
        if (followFeedService != null)
        {
            followFeedService.requestFollowFeed(this.commonInfo, this);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        switch (bizResult.getId())
        {
            case 2051:
                onFeedListResult(bizResult);
                break;
            case 2053:
                onFollowFeedResult(bizResult);
                break;
            default:
                LogUtils.warn("MineFollowFragment", "onBusinessResultImpl() unhandle id=" + bizResult.getId());
        }
    }

    private void onFeedListResult(BizResult bizResult)
    {
        // The cached list is ignored once the adapter has items, so it can't overwrite pages that
        // arrived from the network first.
        if ((bizResult.getSucceed()) && (this.feedAdapter.getCount() == 0))
        {
            this.followFeedList = ((MineFollowFeedList) bizResult.getData());
            if ((this.followFeedList != null) && (this.followFeedList.mRsp != null) && (this.feedAdapter.isEmpty()))
            {
                this.loading.set(false);
                this.feedAdapter.setFeeds(this.followFeedList.mRsp.feedLists);
                if (this.followFeedList.mRsp.commonInfo != null)
                {
                    // Adopting the cached cursor lets load-more continue from where the cached
                    // list ended.
                    this.commonInfo = this.followFeedList.mRsp.commonInfo;
                }
            }
        }
        // Called on every 2051 result, even when nothing was applied.
        this.listView.setRefreshComplete(true);
    }

    private void onFollowFeedResult(BizResult bizResult)
    {
        this.loading.set(false);
        if (!checkResultSuccess(bizResult))
        {
            // Only a failed refresh rolls the cursor back. A failed continuation keeps its cursor,
            // so the same page is asked for on the next load-more.
            if (this.commonInfo != null && this.commonInfo.isRefresh != 0)
            {
                this.commonInfo = this.cursorBeforeRefresh;
            }
        }
        else
        {
            GetFollowFeedRsp rsp = (GetFollowFeedRsp) bizResult.getData();
            if (rsp != null)
            {
                if ((this.commonInfo != null) && (this.commonInfo.isRefresh == 0))
                {
                    this.feedAdapter.appendFeeds(rsp.feedLists);
                }
                else
                {
                    this.feedAdapter.setFeeds(rsp.feedLists);
                    this.followFeedList = new MineFollowFeedList(this.uid, rsp);
                    pushFeedList(this.followFeedList);
                }
                // Taken even when it is null, which then turns paging off below.
                this.commonInfo = rsp.commonInfo;
            }
            // An empty list shows the blank-state tip and returns before completeLoadMore is
            // called.
            if (isFeedEmpty())
            {
                ((MineFollowFeedPageFragment) this.fragment).showErrorTip(R.drawable.ic_blank_nofollow, ResourceUtils.getString(R.string.mine_follow_feed_empty_title), ResourceUtils.getString(R.string.mine_follow_feed_more_anchor));
                return;
            }
        }
        // Example: a cursor with hasMore 1 keeps load-more on, while hasMore 0 or a null cursor
        // completes the load and sets hasMore to false.
        boolean hasMore = (this.commonInfo != null) && (this.commonInfo.hasMore == 1);
        this.listView.completeLoadMore(true, hasMore, null);
        if (!hasMore)
        {
            this.listView.setHasMore(false);
        }
    }

    private boolean isFeedEmpty()
    {
        return this.feedAdapter.getCount() <= 0;
    }

    private boolean checkResultSuccess(BizResult bizResult)
    {
        if (bizResult.getSucceed())
        {
            return true;
        }
        ToastUtils.showTip(this.fragment.getActivity(), 2, bizResult.getResultMsg(), 1000);
        // Besides the toast, an empty list with no network also passes the message to the
        // fragment. The method returns false in either case.
        if ((isFeedEmpty()) && (!NetworkUtils.isNetworkAvailable(this.fragment.getActivity())))
        {
            ((MineFollowFeedPageFragment) this.fragment).onWordSelected(bizResult.getResultMsg());
            return false;
        }
        return false;
    }

    private FollowFeedService getFeedService()
    {
        return RadioContext.getInstance().getService(FollowFeedService.class);
    }

    private void pushFeedList(MineFollowFeedList followFeedList)
    {
        FollowFeedService followFeedService = getFeedService();
        if ((followFeedService != null) && (followFeedList != null) && (followFeedList.mRsp != null))
        {
            followFeedService.saveFeedList(trimFeedList(followFeedList), this);
        }
    }

    // Keeps only the first 10 feeds when the list is longer
    private MineFollowFeedList trimFeedList(MineFollowFeedList list)
    {
        // A new object is returned, so replacing its mRsp below leaves the caller's list holding
        // its original response.
        MineFollowFeedList trimedList = new MineFollowFeedList(list);
        GetFollowFeedRsp followFeedRsp = new GetFollowFeedRsp();
        ArrayList feedLists = new ArrayList(10);
        // Example: 25 feeds are cut to the first 10 with the same cursor, while lists of 7 or 10
        // feeds come back with their response untouched.
        if ((!ResourceUtils.isEmpty(list.mRsp.feedLists))
                && (trimedList.mRsp.feedLists.size() > 10))
        {
            int k = 0;
            for (;k < 10;k++)
            {
                feedLists.add(trimedList.mRsp.feedLists.get(k));
            }
            followFeedRsp.feedLists = feedLists;
            followFeedRsp.commonInfo = trimedList.mRsp.commonInfo;
            trimedList.mRsp = followFeedRsp;
        }
        return trimedList;
    }

    public RadioPullToRefreshListView getListView()
    {
        return this.listView;
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView view, RadioPullToRefreshListView.EventSource source)
    {
        loadMoreFeed();
        // Returns true for every request after asking for the next page with the current cursor.
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView view) {}

    public class FeedRefreshHelper
    {
        public void refresh()
        {
            // Does nothing until a list has been loaded from the cache or refreshed.
            if (FollowFeedViewModel.this.followFeedList != null)
            {
                FollowFeedViewModel.this.pushFeedList(FollowFeedViewModel.this.followFeedList);
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshFeed();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
