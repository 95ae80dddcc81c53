/*
 * Shows the main screen as three tabs (selection, category, mine) in a pager that cannot be
 * swiped, each tab with a custom red-point tab view. The adapter is built in onCreate and attached
 * to the pager and tab layout in onCreateView. Until then checkRequestCode ignores tab requests.
 * Tab choice comes from the SubFragmentTag argument, a handled intent, a local broadcast, or the
 * saved preference app_main_select_tab_index_v2. Every page change writes the index back to that
 * preference and clears the Mine red point when Mine is chosen. The Mine tab's dot follows
 * RedPointMineTab live data and stays hidden while Mine is selected.
 */
package com.tencent.radio.main;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumPlayEndRsp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.ui.AppMainActivity;
import com.tencent.radio.R;
import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.category.ui.CategoryFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.discovery.ui.CustomRedPointTabView;
import com.tencent.radio.discovery.ui.DiscoveryTabFragment;
import com.tencent.radio.intellirecommend.service.IntelliRecommendService;
import com.tencent.radio.intellirecommend.ui.IntelliRecommendDialogActivity;
import com.tencent.radio.message.ui.MessageCenterFragment;
import com.tencent.radio.mine.model.MineMessageViewModel;
import com.tencent.radio.mine.ui.MineFragment;
import com.tencent.radio.search.ui.SearchFragment;

import zalrenix.CouponService;
import zalrenix.FloatingViewModel;
import zalrenix.FragmentMainTabBinding;
import zalrenix.KidModeManager;
import zalrenix.LaunchEvent;
import zalrenix.Logger;
import zalrenix.LoginAfterActionHelper;
import zalrenix.MainPagerStore;
import zalrenix.MainThreadUtils;
import zalrenix.QapmManager;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.DisplayUtils;
import zalrenix.EventBus;
import zalrenix.RedPointManager;
import zalrenix.RedPointMineTab;
import zalrenix.RedPointProcess;
import zalrenix.BizResultListener;
import zalrenix.SchemaRouter;
import zalrenix.StatusBarUtils;
import zalrenix.TabPagerAdapter;
import zalrenix.ThemeUtils;
import zalrenix.ViewAutoMonitor;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class MainTabFragment extends RadioBaseFragment implements AppMainActivity.IntentHandler
{
	private static final String TAG = "MainTabFragment";
	private TabPagerAdapter tabAdapter;
	private SafeViewPager viewPager;
	private TabLayout tabLayout;
	private View searchEntry;
	private BroadcastReceiver tabReceiver;
    private View rootView;

	/**
	 * Index the adapter returned for the Mine page. The red-point code uses it to find that tab's
	 * view.
	 */
	private int mineTabIndex;

	private FloatingViewModel presenter = new FloatingViewModel(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ViewAutoMonitor.logMonitor("ApplaunchC");
		QapmManager.getInstance().beginLaunchScene("MainFragment#launch");
		super.onCreate(savedInstanceState);
		RadioContext.getInstance().getLaunchReporter().report(new LaunchEvent("MainTabFragment create"));
		// A weak registration lets handleSyncKidModeStatusFinish receive kid mode events on the
		// main thread.
		EventBus.getInstance().registerWeak(this);

		setImmersive(true);
		// Builds tabAdapter here because setupTabs in onCreateView needs it to already exist.
		isContentRoot();
		// The receiver is removed in onDestroy.
		registerTabReceiver();

        // Observes the Mine red point with this fragment as lifecycle owner, so updates arrive
        // only while it is started.
        onCountdownFinished();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		FragmentMainTabBinding binding = DataBindingUtil
				.inflate(inflater, R.layout.radio_main_tab_fragment, container, false);
		binding.setMainTabFragment(this);
		binding.setTabViewModel(presenter);
		rootView = binding.getRoot();
		// Order matters. setupTabs creates the pager, because checkRequestCode does nothing while
		// it is null. bindListeners attaches the page listener before popOrFinish switches tabs,
		// so that switch is recorded and saved.
		setupTabs(binding);
		initHeader(binding);
		bindListeners();
		popOrFinish();

		// 主界面首屏渲染完毕点埋点上报
		ViewAutoMonitor.stopMonitor(rootView, "ApplaunchC");
		QapmManager.getInstance().reportOnFirstDraw(rootView, "MainFragment#launch");
		startPrefetch();

		// Pending post-login actions run only on a fresh creation, not when the fragment is
		// restored from saved state.
		if (savedInstanceState == null)
		{
			LoginAfterActionHelper.getInstance().runAfterLogin();
		}

		return rootView;
	}

	@Override
	public boolean updateVisibility()
	{
        return false;
	}

    /**
     * Drives the Mine tab dot from the RedPointMineTab process. If that process is not registered,
     * nothing is observed and the dot keeps its default state. A null update is ignored.
     */
    public void onCountdownFinished()
    {
        RedPointProcess mineProcess = RedPointManager.INSTANCE.getProcess(RedPointMineTab.class);
        if (mineProcess != null)
        {
            mineProcess.getLiveData().observe(this, redPointInfo -> {
                if (redPointInfo != null)
                {
                    // While Mine is the current page the dot is hidden whatever the data says.
                    if (isMineTabSelected())
                    {
                        setRedPointVisible(false);
                        Logger.i(TAG, "currentTab is Mine Tab");
                    }
                    else
                    {
                        setRedPointVisible(redPointInfo.isShowRedPoint());
                    }

                    if (RedPointManager.INSTANCE.isDebugEnabled())
                    {
                        Logger.i(TAG, "---" + mineProcess.getClass() + "\tisShowRedPoint:" + redPointInfo.isShowRedPoint());
                    }
                }

            });

        }
    }

    /**
     * Adds the three pages in the order selection, category, mine, all sharing one text color
     * state list from the theme attribute. Only the Mine page's index is kept.
     */
    private void isContentRoot()
    {
        int skinMainTabTextSelector = ThemeUtils.getThemeAttrColor(getContext(), R.attr.skin_main_tab_text_selector);
		ColorStateList tabTextColor = RadioUtil.getColorStateList(skinMainTabTextSelector);

		tabAdapter = new TabPagerAdapter(this);
		tabAdapter.addPageWithView(DiscoveryTabFragment.class, null, RadioUtil.getString(R.string.selection),
                new CustomRedPointTabView.Builder(getActivity())
                        .tabText(RadioUtil.getString(R.string.selection))
                        .textColor(tabTextColor)
                        .textSize(RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l10))
                        .typeface(Typeface.BOLD)
                        .build()
        );

		tabAdapter.addPageWithView(CategoryFragment.class, null, RadioUtil.getString(R.string.category),
            new CustomRedPointTabView.Builder(getActivity())
                    .tabText(RadioUtil.getString(R.string.category))
                    .textColor(tabTextColor).textSize(RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l10))
                    .typeface(Typeface.BOLD)
                    .build());

		mineTabIndex = tabAdapter.addPageWithView(MineFragment.class, null, RadioUtil.getString(R.string.mine),
            new CustomRedPointTabView.Builder(getActivity())
                    .tabText(RadioUtil.getString(R.string.mine))
                    .textColor(tabTextColor).textSize(RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l10))
                    .typeface(Typeface.BOLD)
                    .build());
    }

	private void setupTabs(FragmentMainTabBinding binding)
	{
		// 设置ViewPager
		viewPager = binding.viewPager;
		viewPager.setScrollEnabled(false);
		viewPager.setAdapter(tabAdapter);
		viewPager.setCurrentItem(0);
		// Keeps every other page alive. With 3 pages the limit is 2, so switching tabs never
		// destroys a page.
		viewPager.setOffscreenPageLimit(tabAdapter.getCount() - 1);

		// 设置TabLayout
		tabLayout = binding.tabLayout;
		tabLayout.setTabGravity(1);
		tabLayout.setIndicatorWidth(DisplayUtils.dpToPx(32.0F));
		// A transparent indicator color leaves no visible selection bar. The custom tab views show
		// selection instead.
		tabLayout.setSelectedIndicatorColor(RadioUtil.getColor(R.color.transparent));

		// setupWithViewPager creates one tab per adapter page. Each tab gets its page's custom
		// view. Tab 0 is marked selected by hand to match setCurrentItem(0) above.
		tabLayout.setupWithViewPager(viewPager);
		int tabCount = tabLayout.getTabCount();
		for (int i = 0; i < tabCount; i++)
		{
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			CustomRedPointTabView customTabView = (CustomRedPointTabView) tabAdapter.getPageView(i);
			if (tab != null && customTabView != null)
			{
				tab.setCustomView(customTabView);
				if (i == 0)
				{
					customTabView.setSelected(true);
				}
			}
		}
	}

	/**
	 * Uses the SubFragmentTag argument when it maps to an index of 0 or more, and saves that index
	 * too. Otherwise it restores the saved index, which is 0 when nothing was saved. For example,
	 * a tag that maps to a negative index falls through to the preference.
	 */
	private void popOrFinish()
	{
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			int pageIndex = MainPagerStore.pagerToIndex(bundle.getString("SubFragmentTag"));
			if (pageIndex >= 0)
			{
				checkRequestCode(pageIndex);
				saveSelectedTab(pageIndex);
				return;
			}
		}
		checkRequestCode(RadioContext.getInstance().getSpManager().getSharedPreferences().getInt("app_main_select_tab_index_v2", 0));
	}

	private void initHeader(FragmentMainTabBinding binding)
	{
		adjustStatusBar();

        // Hides the host's action bar if there is one, since this screen draws its own header.
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null)
        {
            actionBar.hide();
        }

		// The layout's message view serves as the search entry. bindListeners opens SearchFragment
		// when it is clicked.
		searchEntry = binding.messageView;
        if (getActivity() != null)
        {
            CaiDanViewModel caidanViewModel = new ViewModelProvider(getActivity()).get(CaiDanViewModel.class);
            binding.setCaiDanViewModel(caidanViewModel);

            observeMineMessages(binding, getActivity());
        }
    }

    /**
     * Uses a view model scoped to the activity and tied to this view's lifecycle. A needLogin
     * value of true starts the login check, and a non-null entrance bundle opens
     * MessageCenterFragment with it.
     */
    private void observeMineMessages(@NonNull FragmentMainTabBinding binding, @NonNull FragmentActivity activity)
    {
        MineMessageViewModel model = new ViewModelProvider(activity).get(MineMessageViewModel.class);
        getViewLifecycleOwner().getLifecycle().addObserver(model);
        binding.setMineMessageViewModel(model);
        model.getNeedLogin().observe(this, needLogin -> {
            if(needLogin)
            {
                RadioUtil.startActivityWithLoginCheck(activity);
            }
        });
        model.getMsgEntranceBundle().observe(this, bundle -> {
            if(bundle != null)
            {
                startPage(MessageCenterFragment.class, bundle);
            }
        });
    }

	private void adjustStatusBar()
	{
		StatusBarUtils.makeStatusBarTransparent(getActivity()); //状态栏覆盖在头布局上
		StatusBarUtils.applyStatusBarIconsByTheme(getActivity());
	}

	private void bindListeners()
	{
		searchEntry.setOnClickListener(v -> {
 			startPage(SearchFragment.class, (Bundle) null);
        });

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageSelected(int position)
			{
				// Records the page name for this position in MainPagerStore before the index is
				// saved.
				MainPagerStore.setSelectedPager(MainPagerStore.indexToPager(position));
                // 切换到我的Tab时，设置未冒泡
				if (position == tabAdapter.indexOfPage(RadioUtil.getString(R.string.mine))) {
                    RedPointProcess redPointProcess = RedPointManager.INSTANCE.getProcess(RedPointMineTab.class);
                    if (redPointProcess != null)
                    {
                        redPointProcess.clearRedPoint();
                    }
                }
                // Every selection is saved, so popOrFinish restores the last tab on the next
                // launch.
                saveSelectedTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

	private void saveSelectedTab(int i)
	{
		// apply writes asynchronously, so a read right after may not see this value.
		RadioContext.getInstance().getSpManager().getSharedPreferences().edit().putInt("app_main_select_tab_index_v2",
				i).apply();
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			// When shown again, the current page (0 if there is no pager yet) is marked visible to
			// the user. A page that does not exist yet is skipped.
			int pageIndex = onFakeShowsEmpty();
			Fragment page = tabAdapter.getExistingFragment(pageIndex);
			if (page != null)
			{
				page.setUserVisibleHint(true);
			}
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		updateNavigateVisible();
	}

    @Override
    public void onResume() {
        super.onResume();
        SchemaRouter.checkInviteCode(true);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        updateNavigateIcon();
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tabReceiver);
	}

	@Override
	public boolean onBackPressed()
	{
		boolean result;
		Activity activity = getActivity();
		FragmentManager fm = getFragmentManager();
		// At the task root with an empty back stack, back sends the task to the background instead
		// of finishing. It returns true so the key is consumed.
		if (activity != null && activity.isTaskRoot() && fm.getBackStackEntryCount() <= 0)
		{
			activity.moveTaskToBack(false);
			result = true;
		}
		else
		{
			result = super.onBackPressed();
		}
		return result;
	}

	@Override
	public boolean handleIntent(Intent intent)
	{
		// Any non-null intent counts as handled, even when it carries neither a tab tag nor a
		// recommendation.
		boolean handled = false;
		if (intent != null)
		{
			handled = true;
			selectTabFromIntent(intent);
			requestRecommendAlbum(intent);
		}
		return handled;
	}

	private void selectTabFromIntent(@NonNull Intent intent)
	{
		// A negative index is ignored by checkRequestCode. A valid switch is saved through
		// onPageSelected.
		int pageIndex = MainPagerStore.pagerToIndex(intent.getStringExtra("SubFragmentTag"));
		checkRequestCode(pageIndex);
	}

	private void requestRecommendAlbum(@NonNull Intent intent)
	{
		String albumId = intent.getStringExtra("RecommendAlbumId");
		String traceId = intent.getStringExtra("RecommendCookie");
		//仅在带有推荐专辑ID和Cookie时请求
		if (!TextUtils.isEmpty(albumId) && !TextUtils.isEmpty(traceId))
		{
			IntelliRecommendService service = RadioContext
					.getInstance().findService(IntelliRecommendService.class);
			if (service != null)
			{
				// The result arrives through playEndCallback, which moves the work to the main
				// thread.
				service.fetchAlbumPlayEndWithFlag(new CommonInfo(), albumId, traceId, playEndCallback, false);
			}
		}
	}

    /**
     * The callback may run off the main thread, so the dialog is launched on the main thread. When
     * the response data is null, no dialog is launched.
     */
    private BizResultListener playEndCallback = result -> MainThreadUtils.runOnMain(() -> {
        GetAlbumPlayEndRsp rsp = (GetAlbumPlayEndRsp) result.getData();
        if (rsp != null)
        {
            IntelliRecommendDialogActivity.launch(rsp, "");
        }
    });

	/**
	 * Ignores negative positions and any call made before onCreateView creates the pager. For
	 * example, a broadcast index of -1 changes nothing.
	 */
	public void checkRequestCode(int position)
	{
		if (viewPager != null && position >= 0)
		{
			viewPager.setCurrentItem(position);
		}
	}

	public int onFakeShowsEmpty()
	{
        // Returns 0 until the pager exists, so callers always get a usable index.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
	}

	private void registerTabReceiver()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.MainTab_action_main_tab");
		tabReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// Broadcasts that arrive while the fragment is not active are dropped.
				if (intent != null && isActive())
				{
					String action = intent.getAction();
					if ("com.tencent.radio.com.constant.RadioBroadCastEvent.MainTab_action_main_tab".equals(action))
					{
						// A missing extra gives -1 and is skipped, so only explicit indexes switch
						// tabs.
						int index = intent.getIntExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.MainTab_select_pager", -1);
						if (index >= 0)
						{
							checkRequestCode(index);
						}
					}
				}
			}
		};

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabReceiver, filter);
	}

    private boolean isMineTabSelected()
    {
        return viewPager.getCurrentItem() == mineTabIndex;
    }

    private void setRedPointVisible(boolean visible)
    {
        int tabIndex = mineTabIndex;
        // Checks that the tab layout, the Mine tab and the adapter all exist before touching the
        // view. If Mine was never added, or the views are not built yet, the call does nothing.
        if (tabLayout != null && tabLayout.getTabCount() > tabIndex && tabIndex >= 0 && tabLayout.getTabAt(tabIndex) != null && tabAdapter != null)
        {
            CustomRedPointTabView customTabView = (CustomRedPointTabView) tabAdapter.getPageView(tabIndex);
            if (customTabView != null)
            {
                // Hidden uses GONE, so the dot takes no space in the tab.
                customTabView.setRedPointVisible(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void startPrefetch() {
		// Asks the coupon service, if it is registered, to refresh its unread count once the view
		// is created.
		CouponService couponService = (CouponService) RadioContext.getInstance().findService(
				CouponService.class);
		if (couponService != null) {
			couponService.checkUnreadCount();
		}
	}

    /**
     * Runs on the main thread. It is reached through the weak registration made in onCreate.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleSyncKidModeStatusFinish(RadioEventModels.KidMode.KidModeStatusEvent event)
    {
        KidModeManager.INSTANCE.checkSyncKidModeStatus(this);
    }
}
