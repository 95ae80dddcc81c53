/*
 * Drives the paged list of followed-user feeds. initData reads the account uid and builds the
 * adapter, bindListView wires the pull-to-refresh list, and requestFollowList asks the service for
 * the list kept under that uid. Pulls and load-more requests go out through requestFeedPage with
 * the commonInfo cursor. handleResult sends id 2051 to handleFollowList, which fills an empty
 * adapter, and id 2053 to handleFeedResult, which replaces or appends feeds and advances the
 * cursor. After each refresh, and whenever a row's retry task fires, the feed list is saved back
 * through the service trimmed to ten feeds. initData must run before bindListView, which uses the
 * adapter it creates.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.FollowFeed;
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

public class MineFollowListViewModel extends FragmentViewModel implements PullToRefreshBase.OnRefreshListener2<ListView>,
        RadioPullToRefreshListView.OnLoadMoreListener
{
    /**
     * The cursor is sent with every page request and replaced by each response's commonInfo.
     * isRefresh 1 marks a refresh, and hasMore 1 means more pages follow.
     */
    protected CommonInfo commonInfo = new CommonInfo();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<PullToRefreshBase.OnRefreshListener2<ListView>> refreshListener = new ObservableField<>();
    public final ObservableField<RadioPullToRefreshListView.OnLoadMoreListener> loadMoreListener = new ObservableField<>();
    private FollowFeedAdapter feedAdapter;
    private RadioPullToRefreshListView listView;
    private FeedRetryTask retryTask = new FeedRetryTask();
    private MineFollowFeedList feedList;
    /**
     * The last non-refresh cursor, put back when a refresh fails so that load-more continues from
     * where it was.
     */
    private CommonInfo cursorBeforeRefresh;
    private String uid;
    private boolean isSelf;

    public MineFollowListViewModel(@NonNull RadioBaseFragment fragment, boolean isSelf)
    {
        super(fragment);
        this.isSelf = isSelf;

    }

    /**
     * An inner class, so retry reaches the outer feedList. It does nothing until a list has
     * arrived.
     */
    public class FeedRetryTask
    {
        public void retry()
        {
            if (feedList != null)
            {
                cacheFeedList(feedList);
            }
        }
    }

    public void initData()
    {
        uid = AppRuntime.getInstance().getAccountContext().getUid();

        if (TextUtils.isEmpty(uid))
        {
            Logger3.warn("MineFollowFragment", "uid is null");
            // The toast is posted 500 ms later, while the activity finishes right away.
            // feedAdapter stays null on this path.
            MainThreadUtils.postDelayedToMain(() ->
                    ToastUtils.showInfoTip(AppContext.getInstance().getApplication(), R.string.boot_param_invalid), 500L);

            fragment.getActivity().finish();
        } else
        {
            feedAdapter = new FollowFeedAdapter(fragment, isSelf);
        }
    }

    public void requestFollowList()
    {
        AlbumDetailLoader followService = getFollowService();
        if (followService != null)
        {
            followService.getMineFollowFeedListFromDb(uid, this);
            // loading is cleared by handleFeedResult, and by handleFollowList only when it fills
            // the adapter.
            loading.set(true);
        }
    }

    public void bindListView(FrameLoadingListBinding2 binding)
    {
        listView = binding.mListView;
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listView.setShowViewWhilePull(true);
        listView.setLoadMoreEnabled(true);
        refreshListener.set(this);
        loadMoreListener.set(this);
        listView.getRefreshableView().setAdapter(feedAdapter);
        feedAdapter.setCallback(retryTask);
    }

    private void refreshFeeds()
    {
        // Example: a cursor with isRefresh 0 is saved. A second pull before the response sees
        // isRefresh 1, so the saved cursor is kept rather than replaced by the refresh cursor.
        if (commonInfo == null || commonInfo.isRefresh == 0)
        {
            cursorBeforeRefresh = commonInfo;
        }
        // A new cursor marked isRefresh 1 replaces the paging state for this request.
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        requestFeedPage();
        AlbumDetailLoader.setNeedRefreshFeed(false);
    }

    private void loadMoreFeeds()
    {
        // Load-more reuses the current cursor, which the previous response advanced.
        requestFeedPage();
    }

    public void requestFeedPage()
    {
        AlbumDetailLoader followService = getFollowService();
        if (followService != null)
        {
            followService.getFollowFeed2(commonInfo, this);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 2051:
                handleFollowList(result);
                break;
            case 2053:
                handleFeedResult(result);
                break;
            default:
                LegacyLogger.d("MineFollowFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    private void handleFollowList(BizResult result)
    {
        // The cached list is applied only while the adapter is empty, so a network page that
        // arrived first is not replaced. onRefreshComplete runs in every case.
        if (result.getSucceed() && feedAdapter.getCount() == 0)
        {
            feedList = (MineFollowFeedList) result.getData();
            if (feedList != null && feedList.mRsp != null && feedAdapter.isEmpty())
            {
                loading.set(false);
                feedAdapter.setFeeds(feedList.mRsp.feedLists);
                if (feedList.mRsp.commonInfo != null)
                {
                    commonInfo = feedList.mRsp.commonInfo;
                }
            }
        }

        listView.onRefreshComplete();
    }

    private void handleFeedResult(BizResult result)
    {
        loading.set(false);
        boolean hasMore = false;
        if (checkSucceed(result))
        {
            GetFollowFeedRsp rsp = (GetFollowFeedRsp) result.getData();
            if (rsp != null)
            {
                // With a null cursor or a refresh flag, the page replaces the adapter contents and
                // is cached. Otherwise it is appended.
                if (commonInfo == null || commonInfo.isRefresh != 0)
                {
                    feedAdapter.setFeeds(rsp.feedLists);
                    feedList = new MineFollowFeedList(uid, rsp);
                    cacheFeedList(feedList);
                } else
                {
                    feedAdapter.appendFeeds(rsp.feedLists);
                }

                // This can be null when the response carries none. The next handleFeedResult then
                // treats its page as a refresh.
                commonInfo = rsp.commonInfo;
            }

            // The empty-list tip returns before completeRefresh and resetLoadMore run.
            if (isListEmpty())
            {
                ((MineFollowFeedPageFragment) fragment).showErrorTip(R.drawable.ic_blank_nofollow, RadioUtil.getString(R.string.mine_follow_feed_empty_title),
                        RadioUtil.getString(R.string.mine_follow_feed_more_anchor));
                return;
            }
        } else if (commonInfo != null && commonInfo.isRefresh != 0)
        {
            // A failed refresh restores the cursor saved in refreshFeeds. A failed load-more keeps
            // its cursor, so a retry asks for the same page.
            commonInfo = cursorBeforeRefresh;
        }

        if (commonInfo != null && commonInfo.hasMore == 1)
        {
            hasMore = true;
        }

        // hasMore is true only when the cursor's hasMore equals 1. Otherwise load-more is reset
        // after the refresh completes.
        listView.completeRefresh(true, hasMore, null);
        if (!hasMore)
        {
            listView.resetLoadMore();
        }
    }

    private boolean isListEmpty()
    {
        return (feedAdapter.getCount() <= 0);
    }

    private boolean checkSucceed(BizResult result)
    {
        boolean succeed = false;

        if (result.getSucceed())
        {
            succeed = true;
        } else
        {
            // Every failure shows the result message for 1000 ms. With an empty list and no
            // network, the message is also passed to onWordSelected.
            ToastUtils.showTip(fragment.getActivity(), 2, result.getResultMsg(), 1000);

            if (isListEmpty())
            {
                if (!NetworkUtils2.isNetworkAvailable(fragment.getActivity()))
                {
                    ((MineFollowFeedPageFragment) fragment).onWordSelected(result.getResultMsg());
                }
            }
        }

        return succeed;
    }

    private AlbumDetailLoader getFollowService()
    {
        return AppRuntime.getInstance().getService(AlbumDetailLoader.class);
    }

    private void cacheFeedList(MineFollowFeedList mineFollowFeedList)
    {
        AlbumDetailLoader followService = getFollowService();
        if (followService != null && null != mineFollowFeedList && mineFollowFeedList.mRsp != null)
        {
            followService.saveMineFollowFeedList(trimFeedList(mineFollowFeedList), this);
        }
    }

    // Keeps at most the first 10 feeds for the cache
    private MineFollowFeedList trimFeedList(MineFollowFeedList rawData)
    {
        // Example: 25 feeds become the first 10 with the original commonInfo, while 10 or fewer
        // return the copy unchanged.
        MineFollowFeedList data = new MineFollowFeedList(rawData);
        GetFollowFeedRsp rsp = new GetFollowFeedRsp();

        ArrayList<FollowFeed> list = new ArrayList<FollowFeed>(10);

        if (!RadioUtil.isCollectionEmpty(rawData.mRsp.feedLists)
                && data.mRsp.feedLists.size() > 10)
        {
            for (int i = 0; i < 10; i++)
            {
                list.add(data.mRsp.feedLists.get(i));
            }

            rsp.feedLists = list;
            rsp.commonInfo = data.mRsp.commonInfo;
            data.mRsp = rsp;
        }
        return data;
    }

    public RadioPullToRefreshListView getListView()
    {
        return listView;
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView listView,
                                       RadioPullToRefreshListView.EventSource eventSource)
    {
        loadMoreFeeds();
        // Returns true once the page request has been started.
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView listView)
    {
        // do nothing
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        refreshFeeds();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // do nothing
    }
}
