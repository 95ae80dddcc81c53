/*
 * Fragment that hosts the discovery tab strip and pager and keeps the selected tab index across
 * recreation. The saved index is read in onCreate and handed to a new DiscoveryTabViewModel in
 * onCreateView. That model is bound, together with the activity-scoped CaiDanViewModel, to the
 * inflated layout, and then to its tab layout and view pager. Visibility hints are passed on to
 * the current page, and the tab data listener is unregistered when the view is destroyed.
 */
package com.tencent.radio.discovery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.radio.R;
import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.CaiDanBaseBinding;
import zalrenix.DiscoveryTabViewModel;
import zalrenix.ViewAutoMonitor;

public class DiscoveryTabFragment extends RadioBaseFragment{

    private static final String TAB_STATE_KEY = "TAB_STATE";
    private int selectedTab = 0;
    private DiscoveryTabViewModel tabManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ViewAutoMonitor.logMonitor("ApplaunchD");
        if(savedInstanceState != null){
            // Read before super.onCreate and before onCreateView, where it seeds the tab view
            // model. A bundle without the key yields 0, the first tab.
            selectedTab = savedInstanceState.getInt(TAB_STATE_KEY);
        }

        super.onCreate(savedInstanceState);

        setImmersive(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabManager = new DiscoveryTabViewModel(this, selectedTab);
        CaiDanBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_discovery_tab_layout,
                                                             container, false);
        binding.setTabViewModel(tabManager);
        // Scoped to the activity, so fragments of that activity get the same CaiDanViewModel
        // instance.
        CaiDanViewModel viewModel = new ViewModelProvider(getActivity()).get(CaiDanViewModel.class);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // Runs after the bindings are executed, so the tab layout and pager are connected to an
        // already bound layout.
        tabManager.bindViews(binding.tabLayout, binding.viewPager);

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView has assigned tabManager; the null check skips
        // forwarding in that case.
        if(tabManager != null){
            tabManager.resumeRequestIfPending(isVisibleToUser);
            int tabIndex = tabManager.selectedTabObservable.get();
            // Only a page the adapter already holds for the selected index receives the hint; a
            // null result is skipped.
            Fragment fragment = tabManager.tabAdapter.getExistingFragment(tabIndex);
            if(fragment != null){
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateNavigateVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        updateNavigateIcon();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run, since tabManager is assigned only there.
        tabManager.unregisterTabDataListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        boolean consume;

        Activity activity = getActivity();
        FragmentManager fm = getFragmentManager();

        // 作为任务根页面且无回退栈时，退到后台而不是关闭
        if(activity != null && activity.isTaskRoot() && fm.getBackStackEntryCount() <= 0){
            activity.moveTaskToBack(false);
            consume = true;
        }else{
            consume = super.onBackPressed();
        }

        return consume;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存Tab的状态
        if(tabManager != null){
            // Nothing is saved if the view was never created, so a later restore falls back to tab
            // 0.
            outState.putInt(TAB_STATE_KEY, tabManager.getCurrentTabIndex());
        }
        super.onSaveInstanceState(outState);
    }
}
