/*
 * Hosts the follow page as two tabs, the feed and all anchors, in a ViewPager joined to a tab
 * strip. initViews sets the title, builds the pager adapter and then wires the pager. The adapter
 * must exist before isContentRoot attaches it. The key_fellow_type argument chooses which tab
 * opens first.
 */
package com.tencent.radio.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TabLayout;

import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.TabPagerAdapter;

public class MineFollowFragment extends RadioBaseFragment
{
    private View rootView34;
    private TabPagerAdapter pagerAdapter;

    static
    {
        register(MineFollowFragment.class, MineActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.info("MineFollowFragment", "onCreateView()");
        rootView34 = inflater.inflate(R.layout.radio_mine_follow_layout, null);
        initViews(rootView34);
        return rootView34;
    }

    private void onCountdownFinished()
    {
        setTitle(RadioUtil.getString3(R.string.mine_follow_title));
        setNavigateUp(true);
    }

    private void initViews(View view)
    {
        onCountdownFinished();
        onFakeShowsEmpty();
        isContentRoot();
    }

    private void onFakeShowsEmpty()
    {
        pagerAdapter = new TabPagerAdapter(this);
        pagerAdapter.addPageWithArgs(MineFollowFeedPageFragment.class, null, RadioUtil.getString3(R.string.mine_follow_feed_tab));
        pagerAdapter.addPageWithArgs(MineFollowAllAnchorFragment.class, null, RadioUtil.getString3(R.string.mine_follow_tab));
    }

    private void isContentRoot()
    {
        ViewPager viewPager = (ViewPager) rootView34.findViewById(R.id.mine_follow_viewpager);
        TabLayout tabLayout = rootView34.findViewById(R.id.main_tab);

        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // The offscreen limit equals the page count, so both tab fragments stay alive and
        // switching tabs does not rebuild them and reload their data.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        Bundle bundle = getArguments();
        if (null != bundle)
        {
            // Only 1 opens the all-anchors tab; any other value, including a missing key that
            // reads as 0, opens the feed tab.
            int intExtraType = bundle.getInt("key_fellow_type", 0);
            if (intExtraType == 1)
            {
                viewPager.setCurrentItem(1);
            } else
            {
                viewPager.setCurrentItem(0);
            }
        } else
        {
            viewPager.setCurrentItem(0);
        }

    }
}
