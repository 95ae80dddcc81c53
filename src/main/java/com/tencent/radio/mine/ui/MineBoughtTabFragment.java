/*
 * Tabbed page holding two MineBoughtFragment instances in a ViewPager: the bought list with
 * KEY_SOURCE 0 and the limited-time-free list with KEY_SOURCE 2. onCreateView fills a
 * TabPagerAdapter first, then binds the layout to this fragment, whose onCountdownFinished getter
 * returns that adapter. It then links the tab strip to the pager and styles the title bar.
 * onPageSelected sends report record "357" with "3" for the first tab or "4" for the second.
 */
package com.tencent.radio.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BizReportManager;
import zalrenix.MineBoughtTabBinding;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory;
import zalrenix.StatusBarUtils;
import zalrenix.TabPagerAdapter;
import zalrenix.ThemeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 个人购买列表相关Page
 */
public class MineBoughtTabFragment extends RadioBaseFragment implements ViewPager.OnPageChangeListener {
    private View rootView;
    private TabPagerAdapter pagerAdapter;

    static {
        // Runs once when the class loads and maps this fragment class to MineActivity as its host.
        registerActivity(MineBoughtTabFragment.class, MineActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle bd) {
        super.onCreateView(inflater, vg, bd);
        pagerAdapter = new TabPagerAdapter(this);
        // The adapter is filled before setFragment and executePendingBindings, so bindings that
        // read onCountdownFinished get a populated adapter.
        pagerAdapter.setPages(onFakeShowsEmpty());
        MineBoughtTabBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_mine_bought_tab_fragment_layout,
                vg, false);

        binding.setFragment(this);
        binding.executePendingBindings();
        // Tabs are linked only after pending bindings run, so the pager is already set up when the
        // tab strip reads it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        setupActionBar(binding.getRoot());

        rootView = binding.getRoot();

        return rootView;
    }

    @NonNull
    private List<TabPagerAdapter.PageConfig> onFakeShowsEmpty() {
        Bundle normalBundle = new Bundle();
        normalBundle.putInt("KEY_SOURCE", 0);
        // The first page uses the longer constructor with null and 0L as extra arguments; the
        // second page uses the three-argument form.
        TabPagerAdapter.PageConfig bought = new TabPagerAdapter.PageConfig(
                RadioUtil.getString(R.string.mine_bought_list),
                MineBoughtFragment.class,
                normalBundle,
                null,
                0L
        );

        Bundle limitBundle = new Bundle();
        limitBundle.putInt("KEY_SOURCE", 2);

        TabPagerAdapter.PageConfig limitTime = new TabPagerAdapter.PageConfig(
                RadioUtil.getString(R.string.time_limit_free),
                MineBoughtFragment.class,
                limitBundle);
        // List order fixes the tab positions: 0 is the bought list and 1 is the limited-time list,
        // matching the checks in onPageSelected.
        return Arrays.asList(bought, limitTime);
    }

    private void setupActionBar(View rootView) {
        getTitleBar().setTitle2(RadioUtil.getString(R.string.mine_bought_tab));
        ActionBar actionBar = getTitleBar().getActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(ThemeUtils.getDrawable(getContext(),
                    R.attr.skin_navbar_back_drawable_selector));
        }

        setNavigateUp(true);
        // Pads the root for the status bar after the title bar is configured.
        StatusBarUtils.applyTitleBarPadding(rootView);
    }

    @NonNull
    public PagerAdapter onCountdownFinished() {
        return pagerAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {

        // Only positions 0 and 1 add a record; any other position reports nothing.
        if (position == 0){
            BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecordType1("357", "3"));
        }else if (position == 1){
            BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecordType1("357", "4"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }


}
