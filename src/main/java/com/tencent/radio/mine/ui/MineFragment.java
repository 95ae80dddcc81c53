/*
 * Main "mine" tab screen, driven by MineFragmentViewModel. onCreateView creates the view model,
 * starts it, and wires the horizontal recommend list and the recent-items tabs. Data refreshes go
 * through loadData, which only runs when the fragment is visible, the view is created and the view
 * model exists. Login and logout clear the cached user and refresh the user info. The EventBus
 * subscription lasts from onCreate to onDestroy.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.Logger3;
import zalrenix.RadioEventModels;
import zalrenix.MineTabsBinding;
import zalrenix.MineFragmentViewModel;
import zalrenix.ReportUtils2;
import zalrenix.MinePagerAdapter;
import zalrenix.MineRecommendAdapter;
import zalrenix.RedPointManager;
import zalrenix.RedPointProcess;
import zalrenix.RedPointMineTab;
import zalrenix.EventBus;
import com.google.android.material.tabs.TabLayoutMediator;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class MineFragment extends RadioBaseFragment
{
    private ViewGroup rootView35;
    private MineFragmentViewModel viewModel;
    /**
     * Set once the first view is built; loadData does nothing before then.
     */
    private boolean viewCreated = false;
    /**
     * Lets the non-forced loadData run only once; onResume bypasses this by forcing.
     */
    private boolean hasLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        updateSubTitle();
        EventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        MineTabsBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_mine_fragment_layout, container, false);
        // onCreateView can run again while the fragment lives, so the previous view model is
        // stopped before it is replaced.
        if (viewModel != null)
        {
            viewModel.onStop();
        }
        viewModel = new MineFragmentViewModel(this);
        binding.setViewModel(viewModel);
        rootView35 = (ViewGroup) binding.getRoot();
        viewModel.onStart();
        bindLayout(binding);
        MiniSDK.preloadMiniApp(getActivity());
        viewCreated = true;
        return rootView35;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The view model must exist here, because onResume follows onCreateView.
        viewModel.updateRedPoints();
        // Forced, so each resume refreshes the data while the tab is visible.
        loadData(true);
        ReportUtils2.reportAlt("32", "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLogoutFinished(Intent intent)
    {
        Logger3.info("MineFragment", "onLogoutFinish()");
        String accountType = intent.getStringExtra("account_type");
        // A logout to an anonymous account keeps the current user info; any other account type
        // clears and refreshes it.
        if (!"anonymous".equals(accountType))
        {
            viewModel.setUser((User) null);
            viewModel.refreshUserInfo();
        }

    }

    @Override
    public void onLoginFinished2()
    {
        Logger3.info("MineFragment", "onLoginFinish()");
        viewModel.setUser((User) null);
        viewModel.refreshUserInfo();
    }

    @Override
    public boolean onBackPressed()
    {
        // Returns false, so this fragment never consumes the back press.
        return false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (viewModel != null)
        {
            viewModel.onStop();
        }
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    private void bindLayout(MineTabsBinding binding)
    {
        setupRecyclerView(binding.viewModelBinding.recommendMoreList);
        setupTabs(binding.recentPager, binding.recentTabs);
    }

    private void setupRecyclerView(RecyclerView recyclerView)
    {
        MineRecommendAdapter adapter = new MineRecommendAdapter(viewModel.friendInviteViewModel);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void setupTabs(ViewPager2 viewPager, TabLayout tabLayout)
    {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Reports one of two events depending on whether tab.getPosition() is 0.
                if (tab.getPosition() == 0)
                {
                    ReportUtils2.report("32", "10234");
                } else
                {
                    ReportUtils2.report("32", "10235");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        // Swiping is disabled, so pages change only by tapping a tab.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new MinePagerAdapter(this));
        String[] tabs = getResources().getStringArray(R.array.recent_tabs_title);
        // The string array must have an entry for each adapter page, or tabs[position] goes out of
        // bounds.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabs[position])).attach();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            ReportUtils2.reportAlt("32", "1");
            //每次用户看到个人tap的时候，让个人tap小红点消失
            RedPointManager.INSTANCE.reportRemoveRedPoint(20);
            RedPointProcess mineRedPointProcess = RedPointManager.INSTANCE.getProcess(RedPointMineTab.class);
            if (null != mineRedPointProcess)
            {
                mineRedPointProcess.clearRedPoint();
            }
        }
        // Runs on every visibility change, but loadData's guard makes it do nothing while hidden
        // or once data has loaded.
        onCountdownFinished();
    }

    private void onCountdownFinished()
    {
        loadData(false);
    }

    private void loadData(boolean force)
    {
        // Example: the first visible call after the view is created, with hasLoaded false,
        // refreshes and sets hasLoaded. A later setUserVisibleHint(true) does nothing, while
        // onResume passes true and refreshes again.
        if (getUserVisibleHint() && viewModel != null && viewCreated && (!hasLoaded || force))
        {
            hasLoaded = true;
            viewModel.decideRefresh();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleFollowAnchor(RadioEventModels.AlbumHolder.NameFlag event)
    {
        // While the tab is hidden the event refreshes straight away; while it is visible nothing
        // is done here.
        if (!getUserVisibleHint() && viewModel != null)
        {
            viewModel.decideRefresh();
        }
    }

}
