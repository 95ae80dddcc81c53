/*
 * Shows a screen of recent items as two swipeable tabs, album and broadcast, each page backed by
 * its own fragment class. The static block passes this fragment and MineRecentActivity to
 * registerFragment once, when the class loads. onCreateView inflates the layout into rootView and
 * then builds the pager and tab strip from it. onResume re-applies the action bar back icon, title
 * and options each time the fragment comes to the front.
 */
package com.tencent.radio.mine.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import zalrenix.DebugState;
import com.tencent.component.utils.Logger;
import com.tencent.radio.R;
import zalrenix.RadioUtil;
import com.tencent.radio.common.util.ViewDebugUtil;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.RadioCoordinatorTabLayout;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.mine.adapter.MineRecentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class MineRecentFragment extends RadioBaseFragment
{
    static
    {
        registerFragment(MineRecentFragment.class, MineRecentActivity.class);
    }

    private ViewGroup rootView;

    public MineRecentFragment()
    {
        Class<NotDoVerifyClasses> preventVerify = NotDoVerifyClasses.class;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Asked for in onCreate, before any view exists.
        setHasActionBar(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.i("MineRecentFragment", "onCreateView()");
        // rootView must be assigned before setupViewPager runs, because that method looks up the
        // pager and tab strip inside it; attachToRoot is false since the returned view is handed
        // back to the caller rather than added to container here.
        rootView = (ViewGroup) inflater.inflate(R.layout.radio_mine_recent_layout, container, false);

        setupViewPager();

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Run on every resume rather than once, so the title and back icon are set again whenever
        // the fragment returns.
        setupActionBar();
    }

    public static void addManageMenuItem(Menu menu, Context context)
    {
        // Adds one item titled with the manage string and forces it into the action bar instead of
        // the overflow menu.
        MenuItem accountItem = menu.add(R.string.manage);
        MenuItemCompat.setShowAsAction(accountItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @SuppressWarnings("ConstantConditions")
    private void setupActionBar()
    {
        ActionBar actionBar = getActionBarHolder().getActionBar();
        if (actionBar != null)
        {
            actionBar.setHomeAsUpIndicator(R.drawable.radio_navbar_icon_back);
        }

        setTitle(RadioUtil.getString(R.string.mine_recent));
        // Since -1 has every bit set, this turns on all display option flags at once.
        if (actionBar != null) actionBar.setDisplayOptions(-1);
        setHomeAsUpEnabled(true);
    }

    private void setupViewPager()
    {
        // The view debugging helper is applied only when the debug state check passes for this
        // context.
        if (DebugState.isDebugOrForced(getContext()))
        {
            ViewDebugUtil.apply(rootView);
        }

        SafeViewPager viewPager = (SafeViewPager) rootView.findViewById(R.id.mine_recent_pager);
        RadioCoordinatorTabLayout tabHost = (RadioCoordinatorTabLayout) rootView.findViewById(R.id.mine_recent_pager_indicator);
        // The same padding dimension is used for both arguments.
        TabLayout tabWidget = tabHost.initTabLayout(RadioUtil.getDimensionPixelSize2(R.dimen.two_tab_layout_padding), RadioUtil.getDimensionPixelSize2(R.dimen.two_tab_layout_padding));
        tabHost.getTabBottomLine().setVisibility(View.GONE);

        MineRecentPagerAdapter pagerAdapter = new MineRecentPagerAdapter(this);

        // Tabs go to the adapter first, then the adapter to the pager, and only then is the tab
        // widget bound to that pager.
        pagerAdapter.setTabs(buildTabs());
        viewPager.setAdapter(pagerAdapter);
        tabWidget.setupWithViewPager(viewPager);
    }

    private List<MineRecentPagerAdapter.TabInfo> buildTabs()
    {
        // Called from onCreateView, so getActivity() is expected to be non-null here.
        Resources resources = getActivity().getResources();

        // List order fixes page order: the album tab is position 0 and the broadcast tab is
        // position 1; neither passes a third argument.
        return Arrays.asList(new MineRecentPagerAdapter.TabInfo(resources.getString(R.string.search_tab_album), MineRecentAlbumFragment.class, null),
                new MineRecentPagerAdapter.TabInfo(resources.getString(R.string.search_tab_broadcast), MineRecentBroadcastFragment.class, null));
    }
}
