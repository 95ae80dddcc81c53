/*
 * Normal-mode page listing recently played shows. onCreateView calls getResultFragment, styles the
 * title bar with white text and a tinted back button, then inflates mine_recent_show_list and
 * binds a new RecentShowsFragment view model to it. onDestroyView releases that view model, so
 * each view creation gets its own and releases it.
 */
package com.tencent.radio.mine.recent;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.LoadingBinding;
import zalrenix.RadioUtil;
import zalrenix.RecentShowsFragment;
import zalrenix.ThemeUtils;

/**
 * 最近收听收听节目的普通模式Page.
 */
public class MineRecentShowListFragment extends RadioBaseFragment {
    private RecentShowsFragment viewModel;

    static {
        registerActivity(MineRecentShowListFragment.class, MineRecentShowListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup vg, Bundle savedInstanceState) {
        super.onCreateView(inflater, vg, savedInstanceState);

        getResultFragment();
        onCountdownFinished();

        // Inflated with a null parent, so no layout params from the container are applied to the
        // root.
        LoadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.mine_recent_show_list,
                null, false);
        View rootView = binding.getRoot();

        viewModel = new RecentShowsFragment(this);
        binding.setViewModel(viewModel);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.release();
    }

    /**
     * 初始化各种标题/toolbar等.
     */
    private void onCountdownFinished() {
        getTitleBar().restoreBackground();
        // The color -1 is the int form of 0xFFFFFFFF, which is opaque white.
        getTitleBar().setTitleWithColor(RadioUtil.getString(R.string.mine_recent_show_list_entry), -1);
        setNavigateUp(true);
        setHasOptionsMenu(true);

        ActionBar actionBar = getTitleBar().getActionBar();
        ImageView imageView = getTitleBar().getNavButton();
        // The tint is applied only when both the action bar and the nav button exist, and after
        // the skin back drawable is set.
        if (actionBar != null && imageView != null) {
            actionBar.setHomeAsUpIndicator(ThemeUtils.getDrawable(getContext(),
                    R.attr.skin_navbar_back_drawable_selector));
            // SRC_ATOP with -1 paints the nav drawable's opaque pixels white.
            imageView.getDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);// 设置一个基本颜色
        }
    }

    public boolean isTitleBarTranslucent() {
        return false;
    }
}
