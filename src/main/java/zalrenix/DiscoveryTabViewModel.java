/*
 * Builds the discovery channel tabs and keeps them in step with a TabLayout and pager.
 * Construction registers with the event bus and asks the blob database for cached tab data. That
 * result arrives through handleResult and becomes tabs, then a network request follows whose
 * successful response rebuilds them. Every rebuild sorts tabs with the recommend tab first, then
 * the saved hobby order, then the rest, maps each to a fragment page and selects the default tab.
 * bindViews must run before any result is applied, since setupTabs uses the tab layout and pager
 * directly.
 */
package zalrenix;

import EVBEBEX.ChannelNewTab;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetChannelNewTabRsp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.changetab.ui.ChangeTabFragment;
import com.tencent.radio.channel.CommonChannelFragment;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.discovery.ui.CustomDiscoveryTabView;
import com.tencent.radio.recommend.ui.RecommendFragment;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class DiscoveryTabViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener
{
	public final ObservableInt selectedTabObservable = new ObservableInt();

	@NonNull
	public final PagerFragmentAdapter tabAdapter;
	/**
	 * Set when the network tab request fails; resumeRequestIfPending clears it and retries.
	 */
	private boolean pendingRequest = false;
	/**
	 * Taken from the last applied response and sent with the next tab request; cleared when no
	 * response is available.
	 */
	private CommonInfo commonInfo;
	/**
	 * Lowered to the last tab index in setupTabs when out of range, and the lowered value is kept
	 * for later rebuilds.
	 */
	private int defaultTabIndex;
	private TabLayout tabLayout;
	private SafeViewPager viewPager;
	/**
	 * Sorted tabs from the last build, in the same order as the adapter pages, so an index here is
	 * also a page index.
	 */
	private ArrayList<ChannelNewTab> channelTabs = new ArrayList<>();

	public DiscoveryTabViewModel(@NonNull RadioBaseFragment fragment, int defaultTabIndex)
	{
		super(fragment);
		tabAdapter = new PagerFragmentAdapter(fragment);
		this.defaultTabIndex = defaultTabIndex;
		registerTabDataListener();
		EventBus.getInstance().register(this);
	}

	public void bindViews(TabLayout tabLayout, SafeViewPager viewPager)
	{
		this.tabLayout = tabLayout;
		this.tabLayout.setTabMode(0);
		this.viewPager = viewPager;
		attachTabListener();
	}

	public void registerTabDataListener()
	{
		//读取缓存数据,读取完成后再进行网络请求
		UserBlobDBService dbService = RadioContext.getInstance().getServiceInstance(UserBlobDBService.class);
		// Without the service nothing is queried and no network request follows, since
		// requestChannelTabs is reached only from handleLocalTabData or resumeRequestIfPending.
		if (dbService != null)
		{
			dbService.queryBlob(BlobType.DISCOVERY_CHANNEL_TAB_DATA, this);
		}
	}

	private void requestChannelTabs()
	{
		Logger3.info("DiscoveryTabViewModel", "requestData");
		ChannelTabRequester channelTabRequester = RadioContext.getInstance().getServiceInstance(ChannelTabRequester.class);
		if (channelTabRequester != null)
		{
			channelTabRequester.requestTabs(commonInfo, this);
		}
	}

	public void resumeRequestIfPending(boolean isShowing)
	{
		// Retries only when the page is showing and the last network request failed. The flag is
		// cleared first, so one failure triggers one retry.
		if (isShowing && pendingRequest)
		{
			pendingRequest = false;
			requestChannelTabs();
		}
	}

	@Override
	public void handleResult(@NonNull BizResult result)
	{
		switch (result.getId())
		{
			// A failed response leaves the current tabs in place and only marks a retry.
			case 1010:
				if (result.getSucceed())
				{
					applyTabResponse((GetChannelNewTabRsp) result.getData());
				}
				else
				{
					pendingRequest = true;
					Logger3.warn("DiscoveryTabViewModel", "get new Channel tab fail, retCode = " + result.getResultCode() + ", retMsg = " + result.getResultMsg());
				}
				break;
			case 28001:
				handleLocalTabData(result);
				break;
			default:
				Logger3.warn("DiscoveryTabViewModel", "onBusinessResultImpl() miss handle id=" + result.getId());
				break;
		}
	}

	@SuppressWarnings("unchecked")
	private void handleLocalTabData(BizResult result)
	{
		// A failed read or a missing blob still builds tabs, leaving only the recommend tab and
		// clearing commonInfo. The network request below is issued in every case.
		if (result != null && result.getSucceed())
		{
			BlobDAO<GetChannelNewTabRsp> tab = (BlobDAO<GetChannelNewTabRsp>) result.getData();
			if (tab != null)
			{
				applyTabResponse(tab.blob);
			}
			else
			{
				applyTabResponse(null);
			}
		}
		else
		{
			applyTabResponse(null);
		}
		Logger3.info("DiscoveryTabViewModel", "getChannelListFromDB done, size = " + tabAdapter.getCount());
		requestChannelTabs();
	}

	private void applyTabResponse(GetChannelNewTabRsp rsp)
	{
		if (rsp != null)
		{
			commonInfo = rsp.commonInfo;
			setupTabs(buildFragmentConfigs(rsp.tabList));
		}
		else
		{
			commonInfo = null;
			setupTabs(buildFragmentConfigs((ArrayList<ChannelNewTab>) null));
		}
	}

	private ArrayList<TabPagerAdapter.PageConfig> buildFragmentConfigs(ArrayList<ChannelNewTab> channelNewTabList)
	{
		// Replaces channelTabs as a side effect, so later index lookups use this sorted order.
		channelTabs = sortTabs(channelNewTabList);
		Logger3.info("DiscoveryTabViewModel", "buildFragmentConfig, tabSize = " + channelTabs.size());
		ArrayList<TabPagerAdapter.PageConfig> result = new ArrayList<>(channelTabs.size());
		for (ChannelNewTab tab : channelTabs)
		{
			Logger3.info("DiscoveryTabViewModel", "addTag, tagName = " + tab.tabName + ", tabID = " + tab.tabId);

			Bundle bundle = new Bundle();
			Class pageClass;
			// The recommend tab gets its own fragment with an empty bundle, and every other tab
			// opens a channel page with its ID and name.
			if (TextUtils.equals(tab.tabId, "40012"))
			{
				pageClass = RecommendFragment.class;
			}
			else
			{
				pageClass = CommonChannelFragment.class;
				bundle.putString("KEY_CHANNEL_ID", tab.tabId);
				bundle.putString("KEY_CHANNEL_NAME", tab.tabName);
			}

			TabPagerAdapter.PageConfig pageConfig
					= new TabPagerAdapter.PageConfig(tab.tabName, tab.tabImgUrl,
					pageClass, bundle,
					new CustomDiscoveryTabView.Builder(getContext2())
							.tabText(tab.tabName)
							.textSize(RadioUtil.getDimensionPixelSize2(R.dimen.skin_textsize_l12))
							.build(),
					parseTabIdToLong(tab.tabId));

			result.add(pageConfig);
		}
		return result;
	}

	private ArrayList<ChannelNewTab> sortTabs(@Nullable ArrayList<ChannelNewTab> sourceTabs)
	{
		// Works on a copy, so removals never touch the caller's list, which for handleChangeTab is
		// channelTabs itself. Null entries are dropped.
		ArrayList<ChannelNewTab> tempTabList = sourceTabs != null ? new ArrayList<>(sourceTabs) : new ArrayList<>();
		RadioUtil.removeNullElements(tempTabList);

		ArrayList<ChannelNewTab> sortTabs = new ArrayList<>();
		// A locally built recommend tab always comes first and any recommend tab from the server
		// is removed, so the list has exactly one. E.g. server tabs [A, 40012, B, C] with hobbies
		// [C, A] give [40012, C, A, B].
		ChannelNewTab recommendTab = new ChannelNewTab("40012", RadioUtil.getString3(R.string.recommend));
		sortTabs.add(0, recommendTab);
		if (!tempTabList.isEmpty())
		{
			for (ChannelNewTab tab : tempTabList)
			{
				if (TextUtils.equals(tab.tabId, "40012"))
				{
					// Breaking right after the removal keeps the for-each from hitting
					// ConcurrentModificationException; the hobby loop below relies on the same
					// break.
					tempTabList.remove(tab);
					break;
				}
			}
			//读取排序列表，把tab放到排序列表里
			ArrayList<String> hobbies = ChannelTabHelper.loadHobbies();
			for (String hobby : hobbies)
			{
				// A hobby with no matching tab adds nothing, and each tab is placed at most once.
				for (ChannelNewTab tab : tempTabList)
				{
					if (TextUtils.equals(hobby, tab.tabId))
					{
						sortTabs.add(tab);
						tempTabList.remove(tab);
						break;
					}
				}
			}
			//把剩下的tab放到排序列表最后
			sortTabs.addAll(tempTabList);
		}
		return sortTabs;
	}

	private int findBookStoreTabIndex()
	{
		String bookStoreTabName = RadioUtil.getString3(R.string.book_store_tab_name);
		int size = channelTabs.size();
		for (int i = 0; i < size; i++)
		{
			ChannelNewTab tab = channelTabs.get(i);
			// Matched by the localized tab name; with no match, index 0, the recommend tab, is
			// returned.
			if (tab != null && bookStoreTabName.equals(tab.tabName))
			{
				return i;
			}
		}
		return 0;
	}

	private void setupTabs(ArrayList<TabPagerAdapter.PageConfig> pageConfigList)
	{
		// Pages are set and the adapter notified before setupWithViewPager, so the layout builds
		// its tabs from the new pages. decorateTabViews then swaps in the custom views.
		tabAdapter.setPages(pageConfigList);
		tabAdapter.notifyDataSetChanged();
		tabLayout.setupWithViewPager(viewPager);
		decorateTabViews();

		final int tabCount = tabLayout.getTabCount();
		if (tabCount != 0)
		{
			// E.g. a default of 5 with 3 tabs selects tab 2.
			if (defaultTabIndex >= tabCount)
			{
				defaultTabIndex = tabCount - 1;
			}

			TabLayout.Tab tab = tabLayout.getTabAt(defaultTabIndex);
			if (tab != null)
			{
				tab.select();
			}
			viewPager.setCurrentItem(defaultTabIndex);
		}
	}

	private void attachTabListener()
	{
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
		{
			@Override
			public void onTabSelected(@NonNull TabLayout.Tab tab)
			{
				updateTabSelection(tab, true);
			}

			@Override
			public void onTabUnselected(@NonNull TabLayout.Tab tab)
			{
				updateTabSelection(tab, false);
			}

			@Override
			public void onTabReselected(@NonNull TabLayout.Tab tab)
			{

			}

		});
	}

	private void updateTabSelection(@NonNull TabLayout.Tab tab, boolean isSelected)
	{
		View tabView = tab.getCustomView();
		if (tabView instanceof CustomDiscoveryTabView)
		{
			// The tab's content width follows its custom view's width for the new selection state.
			tab.setContentWidth(((CustomDiscoveryTabView) tabView).getContentWidth(isSelected));
		}
	}

	private void decorateTabViews()
	{
		int tabCount = tabLayout.getTabCount();
		for (int i = 0; i < tabCount; i++)
		{
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			// Uses the prebuilt CustomDiscoveryTabView from the page config; tabs without one keep
			// their default view.
			CustomDiscoveryTabView view = (CustomDiscoveryTabView) tabAdapter.getPageView(i);
			if (tab == null || view == null)
			{
				continue;
			}
			tab.setCustomView(view);
			// The page tag is passed as the icon URL; an empty one loads nothing.
			loadTabIcon(view, tabAdapter.getPageTag(i));

			// Only the currently selected tab gets the selected state, skinT8 color and large text
			// size here.
			if (i == tabLayout.getSelectedTabPosition())
			{
				view.setSelected(true);
				view.setTextColor(ThemeUtils.getColor(fragment.getContext(), R.attr.skinT8));
				view.setTextSize(RadioUtil.getDimensionPixelSize2(R.dimen.discovery_big_tab_view_text_size));
			}
		}
	}

	private void loadTabIcon(@NonNull final CustomDiscoveryTabView tabView, @Nullable String url)
	{
		if (!TextUtils.isEmpty(url))
		{
			NoOpRequestListener listener = new NoOpRequestListener()
			{
				@Override
				public void onRequestLoaded(ImageRequest request, boolean fromInMemoryCache)
				{
					super.onRequestLoaded(request, fromInMemoryCache);
					Drawable drawable = request.getDrawable();
					if (drawable != null)
					{
						// The loaded drawable is applied on the main thread and the tab text
						// cleared, so the icon replaces the text.
						MainThreadUtils.runOnMain(() ->
						{
							tabView.setTabImgInfo(drawable);
							tabView.setTabText(null);
						});
					}
				}
			};
			RadioContext.getInstance().getImageLoader().loadImage(url, listener, new DisplayOptions.Builder()
					.build());
		}
	}

	public void onChangeTabClicked(View v)
	{
		DoReportV2Record record = ReportRecordFactory2.buildRecord("400", "");
		ReportFieldUtil.putField(record, "reserve1", "4");
		BizReportManager.getInstance().reportV2(record);

		Bundle bundle = new Bundle();
		ArrayList<ChannelNewTab> tabList = new ArrayList<>();
		// The recommend tab is left out of the list handed to ChangeTabFragment.
		String[] filterTabIds = new String[]{"40012"};
		for (ChannelNewTab tab : channelTabs)
		{
			if (!ArrayUtils.contains(filterTabIds, tab.tabId))
			{
				tabList.add(tab);
			}
		}
		bundle.putSerializable("tab_list", tabList);
		fragment.startFragment(ChangeTabFragment.class, bundle);
	}

	public void unregisterTabDataListener()
	{
		// Pairs with the registration in the constructor; until this is called, the event handlers
		// below keep receiving events.
		EventBus.getInstance().unregister(this);
	}

	public int getCurrentTabIndex()
	{
		return tabLayout.getSelectedTabPosition();
	}

	/**
	 * Page-change callbacks do nothing here.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageSelected(int position)
	{

	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}

	private static long parseTabIdToLong(String tabId)
	{
		try
		{
			// Numeric IDs map to their value, e.g. "40012" to 40012; non-numeric ones fall back to
			// the string's hashCode.
			return Long.parseLong(tabId);
		}
		catch (NumberFormatException e)
		{
			long hashCode = tabId.hashCode();
			Logger3.error("DiscoveryTabViewModel", "tabId=" + tabId + "  " + e.getMessage());
			return hashCode;
		}
	}

	@Subscribe(a = EventMode.MAIN)
	@SuppressWarnings("unused")
	public void gotoBookStoreTab(@NonNull RadioEventModels.Sentinel event)
	{
		if (!RadioUtil.isCollectionEmpty(channelTabs))
		{
			// Ignored until tabs exist; the index comes from channelTabs, which matches the pager
			// order.
			int index = findBookStoreTabIndex();
			viewPager.setCurrentItem(index);
		}
	}

	@Subscribe(a = EventMode.MAIN)
	@SuppressWarnings("unused")
	public void handleChangeTab(@NonNull RadioEventModels.NullMarker event)
	{
		if (!RadioUtil.isCollectionEmpty(channelTabs))
		{
			// Rebuilds from the current tabs, re-sorting them with the hobby order loaded now.
			setupTabs(buildFragmentConfigs(channelTabs));
		}
	}
}
