/*
 * "My works" page with two tabs, the show list and the current user's album list, plus a record
 * button in the options menu. The album tab receives a Bundle with source 3, a title, this class
 * name and, when signed in, the user's uid and sourceInfo. Choosing the record item opens
 * RecordFragment once the login check passes, and it sends a report either way.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.User;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.discovery.ui.AlbumListFragment;
import com.tencent.radio.ugc.record.ui.RecordFragment;

import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.TabPagerAdapter;
import zalrenix.ReportUtils2;

public class MineProductFragment extends RadioBaseFragment
{
    private View rootView36;
    private TabPagerAdapter pagerAdapter;

    static
    {
        register(MineProductFragment.class, MineActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Required so onCreateOptionsMenu is called and the record item appears.
        setHasOptionsMenu(true);
        Logger3.info("MineProductFragment", "onCreateView()");
        rootView36 = inflater.inflate(R.layout.radio_mine_product_layout, null);
        initViews(rootView36);
        return rootView36;
    }

    private void onCountdownFinished()
    {
        setTitle(RadioUtil.getString3(R.string.mine_product_title));
    }

    private void initViews(View view)
    {
        onCountdownFinished();
        onFakeShowsEmpty();
        setupTabs();
    }

    private void onFakeShowsEmpty()
    {
        pagerAdapter = new TabPagerAdapter(this);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SOURCE", 3);
        bundle.putString("KEY_TITLE", RadioUtil.getString3(R.string.mine_ugc));
        bundle.putString("KEY_TARGET_UID_SOURCE", getClass().getSimpleName());
        bundle.putBoolean("KEY_FIX_STATUSBAR", false);
        User user = RadioContext.getInstance().getAccountContext().getUser();
        // Without a signed-in user with a uid, the album tab gets no KEY_TARGET_UID or
        // KEY_SOURCEINFO.
        if (user != null && !TextUtils.isEmpty(user.uid))
        {
            bundle.putString("KEY_TARGET_UID", user.uid);
            bundle.putString("KEY_SOURCEINFO", user.sourceInfo);
        }

        pagerAdapter.addPageWithArgs(MineShowListFragment.class, null, RadioUtil.getString3(R.string.mine_product_show_titls));
        pagerAdapter.addPageWithArgs(AlbumListFragment.class, bundle, RadioUtil.getString3(R.string.album_detail_title));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        // Added without an item id, so onOptionsItemSelected has to identify it by title.
        MenuItem item = menu.add(RadioUtil.getString3(R.string.radio_record2));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The match is on title text, so this string has to equal the one used in
        // onCreateOptionsMenu.
        if (TextUtils.equals(item.getTitle(), RadioUtil.getString3(R.string.radio_record2)))
        {
            popOrFinish();
            // Reported after popOrFinish whether or not the login check allowed recording.
            isContentRoot();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void isContentRoot()
    {
        ReportUtils2.reportWithCount("77", "2", 10);
    }

    private void popOrFinish()
    {
        // RecordFragment opens with record type 2 only when the login check returns true.
        if (RadioUtil.startActivityWithLoginCheck(getContext()))
        {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_RECORD_TYPE", 2);
            startHostActivity(RecordFragment.class, bundle);
        }
    }

    private void setupTabs()
    {
        ViewPager viewPager = (ViewPager) rootView36.findViewById(R.id.mine_follow_viewpager);
        TabLayout tabLayout = rootView36.findViewById(R.id.main_tab);

        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // Keeps both tab fragments alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        viewPager.setCurrentItem(0);
    }
}
