/*
 * Lists the fans of the signed-in user in a load-more list. On view creation it checks the
 * account, builds the list and asks AlbumDetailLoader for the database copy. The cache result
 * fills an empty adapter and then always starts a server refresh; that result replaces the rows
 * and is saved back, while later pages are appended. mCommonInfo carries the paging state between
 * requests. onResume refreshes again when AlbumDetailLoader.isNeedRefreshFollow() is set. An empty
 * result shows a share prompt, and a failure while the list is empty shows a retry view.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFansListRsp;
import EVBEBEX.User;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.model.MineFansList;
import com.tencent.radio.share.BizOutShare;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioAccountManager;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.ShareDialog;
import zalrenix.SingerListAdapter;
import zalrenix.AlbumDetailLoader;

public class MineFansFragment extends RadioBaseFragment
{
    private View mRootView;
    private RadioPullToRefreshListView mListView;
    private FrameLoading mLoadingView;
    private CommonInfo mCommonInfo;
    private User mUser;
    private SingerListAdapter mAdapter;
    /**
     * Lets the first onResume pass without a refresh, because onCreateView has already started
     * loading.
     */
    private boolean mFirstResume;
    private ShareDialog mShareDialog;

    public MineFansFragment()
    {
        // The first server request replaces this object through refreshFans.
        mCommonInfo = new CommonInfo();
        mFirstResume = true;
    }

    static 
    {
        register(MineFansFragment.class, MineActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        Logger3.info("MineFansFragment", "onCreateView()");
        // Kept in mRootView because the error and empty views are attached to this root later.
        mRootView = layoutinflater.inflate(R.layout.radio_mine_fans_list, null);
        mLoadingView = (FrameLoading)mRootView.findViewById(R.id.mine_fans_loading);
        // Runs before the list and database request are set up; those calls still run if the
        // activity is finishing.
        onFakeShowsEmpty();
        initListView(mRootView);
        requestFansFromDb();
        return mRootView;
    }

    private void onFakeShowsEmpty()
    {
        mUser = RadioContext.getInstance().getAccountContext().getUser();
        // Without a uid the activity finishes at once. The tip is posted 500 ms later with the
        // application context, so it does not rely on the finishing activity.
        if (!RadioAccountManager.hasUid(mUser))
        {
            Logger3.warn("MineFansFragment", "user or uid is null");
            MainThreadUtils.postDelayedToMain(new Runnable() {

                @Override
                public void run()
                {
                    BannerTips.showInfoTip(AppContext.getInstance().getContext(), R.string.boot_param_invalid);
                }
            }, 500L);
            getActivity().finish();
        }
    }

    private void initListView(View view)
    {
        isContentRoot();
        mListView = (RadioPullToRefreshListView)view.findViewById(R.id.mine_fans_list);
        // Moves the first row down by the navigation-bar height and keeps the existing bottom
        // padding.
        mListView.getRefreshableView().setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dimenNavBarHeight), 0, mListView.getRefreshableView().getPaddingBottom());
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener() {

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView radiopulltorefreshlistview)
            {
            }

            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView radiopulltorefreshlistview, RadioPullToRefreshListView.EventSource eventsource)
            {
                loadMoreFans();
                return true;
            }
        });
        mAdapter = new SingerListAdapter(this);
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.setLoadMoreEnabled(true);
    }

    private void isContentRoot()
    {
        setTitle((CharSequence) RadioUtil.getString3(R.string.mine_fans_title));
        setNavigateUp(true);
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult bizresult)
    {
        // Id 2002 goes to onFansListResult and 2058 to onFansListCacheResult; other ids are only
        // logged.
        switch (bizresult.getId())
        {
        default:
            Logger3.warn("MineFansFragment", (new StringBuilder()).append("onBusinessResultImpl() unhandle id=").append(bizresult.getId()).toString());
            return;

        case 2002: 
            onFansListResult(bizresult);
            return;

        case 2058: 
            onFansListCacheResult(bizresult);
            break;
        }
    }

    private void onFansListCacheResult(BizResult bizresult)
    {
        // Cached fans fill the list only while it is empty. The server refresh below runs whatever
        // the outcome, so a database read is always followed by a network request.
        if (bizresult.getSucceed() && mAdapter.getCount() == 0)
        {
            MineFansList cache = (MineFansList)bizresult.getData();
            if (cache != null && cache.mRsp != null && mAdapter.isEmpty())
            {
                hideLoading();
                mAdapter.setItems(cache.mRsp.userList);
            }
        }
        refreshFans();
    }

    private void onFansListResult(BizResult bizresult)
    {
        hideLoading();
        if (checkResultSucceed(bizresult))
        {
            GetFansListRsp rsp = (GetFansListRsp)bizresult.getData();
            if (rsp != null)
            {
                // Only isRefresh == 0 appends. Otherwise, including a null state, the rows are
                // replaced and the response is cached under the user's uid.
                if (mCommonInfo != null && mCommonInfo.isRefresh == 0)
                {
                    mAdapter.addItems(rsp.userList);
                } else
                {
                    mAdapter.setItems(rsp.userList);
                    cacheFansList(new MineFansList(mUser.uid, rsp));
                }
                mCommonInfo = rsp.commonInfo;
            } else
            {
                Logger3.error("MineFansFragment", "onGetFansList() rsp is null");
            }
            // An empty list after success shows the share prompt, and the return skips the
            // load-more bookkeeping below.
            if (popOrFinish())
            {
                showEmptyView(R.drawable.ic_fans_blank, RadioUtil.getString3(R.string.mine_fans_empty_title), RadioUtil.getString3(R.string.mine_fans_empty_share));
                return;
            }
        } else
        {
            Logger3.error("MineFansFragment", "onGetFansList() rsp failed");
        }
        boolean flag = false;
        if (mCommonInfo != null && mCommonInfo.hasMore == 1)
        {
            flag = true;
        }
        // With no further page, load-more is reset. completeRefresh then reports whether this
        // request succeeded.
        if (!flag)
        {
            mListView.resetLoadMore();
        }
        mListView.completeRefresh(bizresult.getSucceed(), flag, null);
    }

    private boolean popOrFinish()
    {
        // True when the adapter holds no rows.
        return mAdapter.getCount() <= 0;
    }

    private boolean checkResultSucceed(BizResult bizresult)
    {
        if (bizresult.getSucceed())
        {
            return true;
        }
        // A failure always shows the server message in a banner. The retry view appears only when
        // there are no rows to fall back on.
        BannerTips.showTip(getActivity(), 2, bizresult.getResultMsg(), 1000);
        if (popOrFinish())
        {
            onWordSelected(bizresult.getResultMsg());
        }
        return false;
    }

    private void requestFansFromDb()
    {
        AlbumDetailLoader userprofileservice = getBizService();
        if (userprofileservice != null && RadioAccountManager.hasUid(mUser))
        {
            // The loader is shown only when a request is actually sent.
            showLoading();
            userprofileservice.getMineFansListFromDb(mUser.uid, this);
            return;
        } else
        {
            Logger3.error("MineFansFragment", "requestDataFromDb() service is null or user is inValid");
            return;
        }
    }

    private void refreshFans()
    {
        // isRefresh = 1 sends the result to the replace-and-cache branch. The shared refresh flag
        // is then cleared.
        mCommonInfo = new CommonInfo();
        mCommonInfo.isRefresh = 1;
        requestFans();
        AlbumDetailLoader.setNeedRefreshFollow(false);
    }

    private void loadMoreFans()
    {
        // Reuses the last server commonInfo, so the next page follows on from the current one.
        requestFans();
    }

    private void requestFans()
    {
        AlbumDetailLoader userprofileservice = getBizService();
        if (userprofileservice != null && RadioAccountManager.hasUid(mUser))
        {
            userprofileservice.getFansList(mCommonInfo, mUser.uid, this);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Skips the first resume and any resume before the list exists, and refreshes only when
        // the shared flag is set.
        if (!mFirstResume && mListView != null && AlbumDetailLoader.isNeedRefreshFollow())
        {
            refreshFans();
            AlbumDetailLoader.setNeedRefreshFollow(false);
        }
        mFirstResume = false;
    }

    private AlbumDetailLoader getBizService()
    {
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }

    private void cacheFansList(MineFansList minefanslist)
    {
        AlbumDetailLoader userprofileservice = getBizService();
        if (userprofileservice != null)
        {
            userprofileservice.saveMineFansList(minefanslist, this);
        }
    }

    private void onWordSelected(String message)
    {
        // The retry button hides the error view, shows the loader and starts a fresh refresh.
        showErrorTipWithAction(0, message, null, true, true, RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                hideErrorView((ViewGroup)mRootView);
                showLoading();
                refreshFans();
            }
        });
        showErrorView((ViewGroup)mRootView);
    }

    private void showEmptyView(int iconRes, String title, String buttonText)
    {
        showErrorTipWithAction(iconRes, title, null, false, true, buttonText, new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // The share dialog is created once and reused. Without share info on the user,
                // only an unsupported-share tip is shown.
                if (mUser != null && mUser.share != null)
                {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_out_share", new BizOutShare(mUser.share, 2, mUser.uid, mUser.sourceInfo));
                    if (mShareDialog == null)
                    {
                        mShareDialog = new ShareDialog(getActivity());
                        mShareDialog.attach(getActivity(), mShareDialog);
                    }
                    mShareDialog.show(bundle);
                    updateNavigateUp();
                    return;
                } else
                {
                    BannerTips.showInfoTip(getActivity(), R.string.share_detail_unsupport);
                    return;
                }
            }
        });
        showErrorView((ViewGroup)mRootView);
    }

    private void showLoading()
    {
        // Only the spinner is started; the list's visibility is not changed.
        if (mLoadingView != null)
        {
            mLoadingView.startLoading();
        }
    }

    private void hideLoading()
    {
        if (mLoadingView != null)
        {
            mLoadingView.stopLoading();
        }
    }
}
