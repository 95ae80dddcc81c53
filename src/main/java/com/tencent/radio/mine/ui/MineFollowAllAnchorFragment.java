/*
 * Shows the signed-in user's followed anchors as a paged list. onCreateView reads the uid and
 * builds the adapter, wires up the list, then asks the follow service for the saved follow list.
 * Results with id 2031 fill an empty adapter from that saved list and then always start a network
 * reload. Results with id 2003 replace or append rows depending on commonInfo.isRefresh, and the
 * commonInfo that comes back becomes the cursor for the next loadMore. Unfollow events remove
 * rows, and failed or empty results replace the page with a tip that has an action.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFollowerListRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.model.MineFollowList;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.SingerListAdapter2;
import zalrenix.AlbumDetailLoader;
import zalrenix.EventBus;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class MineFollowAllAnchorFragment extends RadioBaseFragment
{
    private RadioPullToRefreshListView listView;
    private View rootView32;
    /**
     * Paging cursor sent with every getFollowerList call. It is swapped for the server's
     * rsp.commonInfo after each page, and resetAndReload swaps it for a new one with isRefresh set
     * to 1.
     */
    protected CommonInfo commonInfo = new CommonInfo();
    private SingerListAdapter2 adapter;
    private FrameLoading loading;
    /**
     * The first onResume is skipped because onCreateView has already started loading.
     */
    private boolean isFirstResume = true;
    private String uid;

    static
    {
        register(MineFollowAllAnchorFragment.class, MineFollowAllAnchorActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView32 = inflater.inflate(R.layout.radio_profile_list, container, false);
        loading = rootView32.findViewById(R.id.loading);
        // Must run before initListView so the adapter exists when it is set on the ListView. With
        // an empty uid the adapter stays null, and popOrFinish then returns without loading.
        isContentRoot();
        initListView(rootView32);
        popOrFinish();

        // Subscribes onMusicAnchorUnfollowed. It is unregistered in onDestroyView, so events stop
        // once the view is gone.
        EventBus.getInstance().register(this);
        return rootView32;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        switch (result.getId())
        {
            case 2003:
                handleFollowerListResult(result);
                break;
            case 2031:
                handleFollowListResult(result);
                break;
            default:
                Logger3.warn("MineFollowAllAnchorFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void onMusicAnchorUnfollowed(RadioEventModels.UserHolder.Data unfollowEvent)
    {
        if (adapter != null)
        {
            adapter.removeUser(unfollowEvent.user);
        }
    }

    private void handleFollowListResult(BizResult result)
    {
        // The saved list is only used while the adapter is empty, so it never overwrites rows that
        // are already shown. Whether this result succeeded or not, resetAndReload then fetches the
        // first page from the network.
        if (result.getSucceed() && adapter.getCount() == 0)
        {
            MineFollowList followList = (MineFollowList) result.getData();
            if (followList != null && followList.mRsp != null && adapter.isEmpty())
            {
                hideLoading();
                adapter.setItems(followList.mRsp.userList);
            }
        }
        resetAndReload();
    }

    private void handleFollowerListResult(BizResult result)
    {
        if (checkResult(result))
        {
            GetFollowerListRsp rsp = (GetFollowerListRsp) result.getData();
            if (rsp != null)
            {
                // A null cursor or a non-zero isRefresh marks a first page. The rows are replaced
                // and this page is saved through cacheFollowList. Otherwise the page is appended,
                // so after resetAndReload the first reply replaces the list and later loadMore
                // replies extend it.
                if (commonInfo == null || commonInfo.isRefresh != 0)
                {
                    adapter.setItems(rsp.userList);

                    MineFollowList followList = new MineFollowList(uid, rsp);
                    cacheFollowList(followList);
                } else
                {
                    adapter.addItems(rsp.userList);
                }
                // The next request sends the server's cursor, so paging continues from where this
                // page ended.
                commonInfo = rsp.commonInfo;
            }

            // Returns before completeLoadMore, so the empty view takes over the page instead of
            // the list footer.
            if (onFakeShowsEmpty())
            {
                showEmpty(R.drawable.ic_blank_nofollow, RadioUtil.getString3(R.string.profile_follow_empty_title),
                        RadioUtil.getString3(R.string.mine_goto_detail));
                return;
            }
        }
        // Only hasMore == 1 counts as more pages; a null cursor counts as the end. A failed result
        // also reaches this line and is judged by the previous cursor.
        boolean hasMore = commonInfo != null && commonInfo.hasMore == 1;
        if (!hasMore)
        {
            // With no further pages, the load-more state is reset before completeLoadMore reports
            // that the list is finished.
            listView.resetLoadMore();
        }
        listView.completeLoadMore(true, hasMore, null);
        hideLoading();
    }

    private boolean onFakeShowsEmpty()
    {
        // True when the adapter holds no rows, whatever the name suggests.
        return adapter.getCount() <= 0;
    }

    private boolean checkResult(BizResult result)
    {
        if (result == null || !result.getSucceed())
        {
            // A null result has no message of its own, so the generic failure string is shown.
            String errMsg = result != null ? result.getResultMsg() : RadioUtil.getString3(R.string.common_fail_tips);
            BannerTips.showTip(getActivity(), 2, errMsg, 1000);

            // The retry page only replaces the content when nothing is listed; if rows are
            // present, only the banner tip appears.
            if (onFakeShowsEmpty())
            {
                onWordSelected(errMsg);
            }
            return false;
        }

        return true;
    }

    private void isContentRoot()
    {
        // With no uid the activity is finished at once. The tip is posted 500 ms later using the
        // application context, so it does not depend on the closing activity.
        uid = RadioContext.getInstance().getAccountContext().getUid();

        if (TextUtils.isEmpty(uid))
        {
            Logger3.warn("MineFollowAllAnchorFragment", "uid is null");
            MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(AppContext.getInstance().getContext(), R.string.boot_param_invalid), 500L);
            getActivity().finish();
        } else
        {
            adapter = new SingerListAdapter2(this);
        }
    }

    private void popOrFinish()
    {
        AlbumDetailLoader service = getFollowService();
        // Quietly skips loading when the service is unavailable or the adapter was never built
        // because the uid was empty.
        if (service == null || adapter == null)
        {
            return;
        }
        showLoading();
        service.getMineFollowListFromDb(uid, this);
    }

    private void initListView(View view)
    {
        listView = view.findViewById(R.id.profile_list);
        listView.setClipToPadding(false);
        // Pull-to-refresh is off, so the only user-driven fetch is load-more at the bottom of the
        // list.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnLoadMoreListener(
                new RadioPullToRefreshListView.OnLoadMoreListener()
                {
                    @Override
                    public boolean onLoadMoreRequested(RadioPullToRefreshListView view, RadioPullToRefreshListView.EventSource eventSource)
                    {
                        loadMore();
                        return true;
                    }

                    @Override
                    public void onLoadMoreFinished(RadioPullToRefreshListView view)
                    {
                    }
                });
        ListView rListView = listView.getRefreshableView();
        rListView.setAdapter(adapter);
        listView.setLoadMoreEnabled(true);
    }

    private void resetAndReload()
    {
        // A new cursor with isRefresh = 1 makes the next 2003 reply replace the rows instead of
        // appending, then clears the shared refresh-follow flag.
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        requestFollowList();
        AlbumDetailLoader.setNeedRefreshFollow(false);
    }

    private void loadMore()
    {
        requestFollowList();
    }

    private void requestFollowList()
    {
        AlbumDetailLoader service = getFollowService();
        if (service == null)
        {
            return;
        }
        service.getFollowerList(commonInfo, this);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads when another screen has set the refresh-follow flag, but not on the first
        // resume, which the initial load already covers.
        if (listView != null && AlbumDetailLoader.isNeedRefreshFollow() && !isFirstResume)
        {
            resetAndReload();
            AlbumDetailLoader.setNeedRefreshFollow(false);
        }
        isFirstResume = false;
    }

    private AlbumDetailLoader getFollowService()
    {
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }

    private void cacheFollowList(final MineFollowList followList)
    {
        AlbumDetailLoader service = getFollowService();
        if (service != null)
        {
            service.saveMineFollowList(followList, this);
        }
    }

    public void onWordSelected(String errorMessage)
    {
        String label = RadioUtil.getString3(R.string.show_click_retry);
        // The retry action hides the error view, shows the spinner and reloads from the first
        // page.
        showErrorTipWithAction(0, errorMessage, null, true, true, label, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideErrorView((ViewGroup) rootView32);
                showLoading();
                resetAndReload();
            }
        });
        showErrorView((ViewGroup) rootView32);
    }

    public void showEmpty(int icon, String tips, String label)
    {
        // The empty-state action opens the anchor rank list from this fragment.
        showErrorTipWithAction(icon, tips, null, false, true, label, v -> RankDetailTabFragment.startAnchorRankList(this));
        showErrorView((ViewGroup) rootView32);
    }

    private void showLoading()
    {
        if (loading != null)
        {
            loading.startLoading();
        }
    }

    private void hideLoading()
    {
        if (loading != null)
        {
            loading.stopLoading();
        }
    }
}
