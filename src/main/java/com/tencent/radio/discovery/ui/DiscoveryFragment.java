/*
 * Hosts the discovery list inside a pull-to-refresh recycler view and hands loading to
 * DiscoveryPresenter. Loading is tried from both onStart and setUserVisibleHint, and runs only
 * once the view exists and the fragment is visible to the user. After the first load, another load
 * happens only if the time passed to setLastRefreshTime is older than the configured interval or
 * the presenter reports that a refresh is needed.
 */
package com.tencent.radio.discovery.ui;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

import zalrenix.AppRuntime;
import zalrenix.DiscoveryBinding;
import zalrenix.DiscoveryPresenter;
import zalrenix.LaunchTracer;
import zalrenix.Logger;
import zalrenix.RadioUtil;
import zalrenix.TimeCheckManager;

public class DiscoveryFragment extends RadioBaseFragment implements RadioPullToRefreshRecycleView.OnPullEventListener
{
    private RadioPullToRefreshRecycleView refreshView;
    private RecyclerView recyclerView;

    private ViewGroup rootView;
    /**
     * Set at the end of initView; until then loadIfVisible does nothing, because presenter is
     * created there.
     */
    private boolean viewCreated = false;
    /**
     * Set by the first load; after that, loading also needs shouldRefresh to be true.
     */
    private boolean loaded = false;

    private DiscoveryPresenter presenter;

    private long lastRefreshTime;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        LaunchTracer.mark("ApplaunchD");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Logger.info("DiscoveryFragment", "onCreateView()");
        initView(container);
        return rootView;
    }

    private void initView(ViewGroup container)
    {
        DiscoveryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.radio_discovery_layout, container, false);
        rootView = (ViewGroup)binding.getRoot();

        // init refresh view
        refreshView = binding.refreshView;
        refreshView.setOnPullEventListener(this);
        refreshView.applyDefaultConfig();
        recyclerView = refreshView.getRecyclerView();
        recyclerView.setClipToPadding(false);

        presenter = new DiscoveryPresenter(this, refreshView);
        binding.setPresenter(presenter);
        viewCreated = true;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        loadIfVisible(shouldRefresh());
    }

    private boolean shouldRefresh()
    {
        // && binds tighter than ||, so this reads as: expired, or a presenter exists and asks for
        // a refresh.
        return isRefreshExpired(lastRefreshTime) || presenter != null && presenter.isRefreshNeeded();
    }

    public boolean isLoadMoreEnabled()
    {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible(shouldRefresh());
    }

    private void loadIfVisible(boolean checkRefresh)
    {
        // Example: when the hint arrives before onCreateView, viewCreated is false and nothing
        // loads; onStart calls again later and the first load runs.
        if (!getUserVisibleHint() || !viewCreated || loaded && !checkRefresh)
        {
            return;
        }

        loaded = true;
        presenter.load();
    }

    public void refresh()
    {
        showPage(rootView);
    }

    public void reloadData()
    {
        hidePage(rootView);
    }

    private static boolean isRefreshExpired(long refreshTime)
    {
        // A time of 0 or less means no refresh has been recorded and is never treated as expired;
        // the first load depends on loaded instead.
        if (refreshTime <= 0)
        {
            return false;
        }
        // Measured against server time; the interval is read in seconds with a default of 300, so
        // by default a refresh 300,000 ms ago or longer has expired and one 299,999 ms ago has
        // not.
        return TimeCheckManager.getInstance().getServerTimeMillis() - refreshTime >=
                DateUtils.SECOND_IN_MILLIS * AppRuntime.getInstance().getConfig()
                        .getInt("RadioConfig", "DiscoveryRefreshInterval", 60 * 5);
    }

    private void setLoadingPadding()
    {
        // Negative top padding equal to the pull header's loading height, applied when a pull
        // starts.
        int topPadding = -RadioUtil.getDimensionPixelSize(R.dimen.radio_pull_head_loading);
        refreshView.setPadding(0, topPadding, 0, 0);
    }

    @Override
    public void onPullStart()
    {
        setLoadingPadding();
    }

    @Override
    public void onRefreshComplete()
    {

    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }
}
