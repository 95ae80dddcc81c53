/*
 * Hosts a pull-to-refresh list driven by RecommendFragmentVM, plus a CaiDanController that
 * intercepts touches on the list and, through loadMoreCallback, turns pull-to-refresh off while
 * its view is shown. onCreate builds the view model, registers it on the EventBus and points its
 * load-more, refresh and scroll listeners back at this fragment. onCreateView builds the root view
 * once, reuses it on later calls, and tries the first load. Loads start through loadIfVisible,
 * which needs the fragment visible and initialized. The view model reports page load, refresh and
 * completion through viewModelCallback, which forwards each to the controller on the main thread.
 */
package com.tencent.radio.recommend.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.account.AppAccount;
import com.tencent.qapmsdk.QAPM;
import com.tencent.radio.R;
import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.useractivity.userbenefit.UserBenefitSplash;

import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioContext;
import zalrenix.CaiDanController;
import zalrenix.CaiDanCallback;
import zalrenix.RadioUtil;
import zalrenix.CaiDanFragmentBinding;
import zalrenix.RecommendFragmentVM;
import zalrenix.EventBus;

public class RecommendFragment extends RadioBaseFragment
        implements RadioPullToRefreshRecycleView.OnLoadMoreListener,
        RadioPullToRefreshRecycleView.OnPullListener,
        RadioPullToRefreshRecycleView.OnRefreshListener
{
    private CaiDanFragmentBinding binding;
    private RecommendFragmentVM viewModel;
    /**
     * Kept across onCreateView calls, so the binding, adapter observer and controller are set up
     * only once per fragment instance.
     */
    private View rootView44;
    private RadioPullToRefreshRecycleView refreshView;
    private RecyclerView recyclerView;
    /**
     * Becomes true only after the view is built. Until then loadIfVisible does nothing, even when
     * the fragment is visible.
     */
    private boolean initialized = false;
    /**
     * Set by the first load and not cleared in this class. After that, only forced calls of
     * loadIfVisible start a load.
     */
    private boolean loading = false;
    private int firstVisiblePosition = 0;
    /**
     * Created in isContentRoot, so it is null until the first onCreateView. The state callbacks
     * and setUserVisibleHint check for that.
     */
    private CaiDanController exposureReporter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null)
        {
            // This key, leading space included, must match the one written in onSaveInstanceState,
            // or the position falls back to 0.
            firstVisiblePosition = savedInstanceState.getInt(" FIRST_ITEM_POSITION");
        }

        viewModel = new RecommendFragmentVM(this);
        viewModel.setScrollPosition(firstVisiblePosition);
        viewModel.setLoadMoreListener(this);
        viewModel.setRefreshListener(this);
        viewModel.setScrollListener(this);

        viewModel.setStateListener(viewModelCallback);

        // Unregistered again in onDestroy, so registration spans the whole fragment lifetime
        // rather than the view's.
        EventBus.getInstance().register(viewModel);
        updateSubTitle();

        getLifecycle().addObserver(new UserBenefitSplash(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        onFakeShowsEmpty();
        return rootView44;
    }

    private void onFakeShowsEmpty()
    {
        if (rootView44 != null)
        {
            Logger3.debug("RecommendFragment", "initView: reuse the view");
            // The reused view is detached from its old parent, because an Android view may have
            // only one parent and the container will add it again.
            RadioUtil.removeFromParent(rootView44);
        }
        else
        {

            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.radio_recommend_layout, null,
                    false);

            binding.setListModel(viewModel);
            rootView44 = binding.getRoot();
            refreshView = binding.refreshView;
            refreshView.setLoadMoreComplete(true);
            refreshView.setVerticalScrollBarEnabled(false);
            viewModel.bindRecycleView(refreshView);
            recyclerView = refreshView.getRecyclerView();
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(0, 0, 0, 0);

            initialized = true;

            // When items are inserted at position 0, the list jumps to the top so the new first
            // items are visible.
            viewModel.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
            {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount)
                {
                    if (positionStart == 0)
                    {
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                }
            });

            // Scroll profiling is attached only when the session config enables it, and only on
            // the first view build.
            if (RadioAppDelegate.getInstance().getSessionConfig().isScrollProfilingEnabled())
            {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
                {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
                    {
                        // RecyclerView reports 0 when idle and 1 while the user drags. The scene
                        // begins on a drag and ends when scrolling stops, and settling (2) leaves
                        // it running.
                        if (newState == 0)
                        {
                            QAPM.endScene(RecommendFragment.class.getSimpleName(), QAPM.ModeDropFrame);
                        }
                        else if (newState == 1)
                        {
                            QAPM.beginScene(RecommendFragment.class.getSimpleName(), QAPM.ModeDropFrame);
                        }
                    }
                });
            }

            // Runs after refreshView is assigned, because the controller is built with it.
            isContentRoot();
            refreshIfNeeded();

        }
    }

    private void isContentRoot()
    {
        if (null == exposureReporter)
        {
            exposureReporter = new CaiDanController(this, loadMoreCallback,refreshView);
        }

        // Scoped to the activity, so every fragment of that activity asking ViewModelProvider gets
        // this same CaiDanViewModel instance.
        CaiDanViewModel mCaiDanViewModel = new ViewModelProvider(getActivity()).get(CaiDanViewModel.class);
        binding.setViewModel(mCaiDanViewModel);

        binding.interceptLayout.setTouchInterceptor(exposureReporter::onInterceptTouchEvent, true);
    }

    public boolean hasTitleBar()
    {
        return false;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Dismisses the controller's view whenever the fragment pauses.
        exposureReporter.dismissCaiDan();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getInstance().unregister(viewModel);
    }

    @Override
    public boolean onLoadMore(RadioPullToRefreshRecycleView.EventSource source)
    {
        // Load-more passes 0. Pull-down and the controller's onRefresh pass 1.
        viewModel.loadData(0, true);
        return true;
    }

    @Override
    public void onPullDown(RadioPullToRefreshRecycleView pullToRefreshBase)
    {
        viewModel.loadData(1, true);
    }

    @Override
    public void onPullUp(RadioPullToRefreshRecycleView pullToRefreshBase)
    {

    }

    @Override
    public void onRefreshReset()
    {
        popOrFinish();
    }

    public void onCountdownFinished()
    {

    }

    public void onWordSelected(String errMsg)
    {
        // The retry calls registerRecommend directly, so it reloads even while the loading flag is
        // set.
        showErrorTipWithAction(0, errMsg, null, true, true, RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if ((null == viewModel) || (null == binding))
                {
                    return;
                }

                hideErrorView((ViewGroup)binding.getRoot());
                viewModel.registerRecommend();

            }
        });

        showErrorView((ViewGroup)binding.getRoot());
    }
    private void popOrFinish()
    {
        recyclerView.setPadding(0, 0, 0, 0);
        // Pulls the refresh view up by the header height. Example: a 60px dimension gives a top
        // padding of -60, which hides the loading header above the top edge.
        int headerTopPadding = -RadioUtil.getDimensionPixelSize2(R.dimen.radio_pull_head_loading);
        refreshView.setPadding(0, headerTopPadding, 0, 0);
    }

    @Override
    public void onLoginFinished2()
    {
        AppAccount account = RadioContext.getInstance().getAccountContext().getCurrentAccount();
        Logger3.info("RecommendFragment", "onLoginFinish, type = " + (account != null ? account.getType() : null));

        if (viewModel == null)
        {
            Logger3.warn("RecommendFragment", "onLoginFinish, mRecommendFragmentVM is null");
        }
        else
        {
            // A logged-in account refreshes the header, and any other state shows the login
            // header.
            if (RadioContext.getInstance().getAccountContext().isLoggedIn())
            {
                Logger3.info("RecommendFragment", "onLoginFinish, removeLoginHeaderView");
                viewModel.refreshHeader();
            }
            else if (!RadioContext.getInstance().getAccountContext().isLoggedIn())
            {
                Logger3.info("RecommendFragment", "onLoginFinish, addLoginHeaderView");
                viewModel.showLoginHeader();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // On hide, pending data is applied and a pulled-down controller is restored, so the next
        // show starts from a settled list.
        if (!isVisibleToUser)
        {
            if (viewModel != null)
            {
                viewModel.applyPendingData();
            }

            if (exposureReporter != null && exposureReporter.hasPulledDown())
            {
                exposureReporter.restoreCaiDanState();
            }
        }

        if (exposureReporter != null)
        {
            // The controller's state is synced on every visibility change, whether shown or
            // hidden.
            exposureReporter.syncModelState();
        }

        // A reload is forced past the loading flag only when the view model has no recommend
        // items yet.
        loadIfVisible(viewModel != null && !viewModel.hasRecommendItems());
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        if (recyclerView != null)
        {
            LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
            if (manager != null)
            {
                // Saves the first visible item, which onCreate later passes to the view model as
                // its scroll position.
                outState.putInt(" FIRST_ITEM_POSITION", manager.findFirstVisibleItemPosition());
            }
        }
        super.onSaveInstanceState(outState);
    }

    private void refreshIfNeeded()
    {
        loadIfVisible(false);
    }

    private void loadIfVisible(boolean forceReload)
    {
        // Example: the first visible call after the view is built loads and sets loading. A later
        // show loads again only when the view model still has no recommend items.
        if (getUserVisibleHint() && initialized && viewModel != null && (!loading || forceReload))
        {
            loading = true;
            viewModel.registerRecommend();
        }
    }

    private RecommendFragmentVM.StateListener viewModelCallback
            = new RecommendFragmentVM.StateListener() {
        @Override
        public void onPageLoaded() {
            // Every callback runs its work through MainThreadUtils.runOnMain before touching the
            // controller.
            MainThreadUtils.runOnMain(() -> {
                if (exposureReporter != null) {
                    exposureReporter.toggle();
                }
            });
        }

        @Override
        public void onPageRefresh() {
            MainThreadUtils.runOnMain(() -> {
                if (exposureReporter != null) {
                    exposureReporter.restoreCaiDanState();
                }
            });
        }

        @Override
        public void onRefreshComplete(boolean success) {
            MainThreadUtils.runOnMain(() -> {
                if (exposureReporter != null) {
                    exposureReporter.handleVisibilityChange(success);
                }
            });
        }
    };

    private CaiDanCallback loadMoreCallback =
            new CaiDanCallback() {

                @Override
                public boolean canDrag() {
                    // A drag may start only when the list is ready for a pull and no refresh is
                    // running.
                    return refreshView != null
                            && refreshView.isReadyForPull()
                            && !refreshView.isRefreshing();
                }

                @Override
                public void onRefresh() {
                    viewModel.loadData(1, true);
                }

                @Override
                public void setCaiDanVisible(boolean visible) {
                    if (refreshView != null) {
                        // While the controller's view is visible, pull-to-refresh is disabled.
                        // Hiding it restores pull-down refresh.
                        if (visible) {
                            refreshView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
                        } else {
                            refreshView.setMode(RadioPullToRefreshRecycleView.Mode.PULL_DOWN_TO_REFRESH);
                        }
                    }
                }
            };
}
