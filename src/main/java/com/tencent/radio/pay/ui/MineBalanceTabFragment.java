/*
 * Immersive wallet page showing the user's avatar, golden bean and rose counts, and a tab pager of
 * balance, an optional bought list and free rose fragments. A balance listener stays registered
 * for the fragment's whole life. When the view is made, tabs are built from KEY_SHOW_BOUGHT, the
 * page from KEY_START_PAGE is selected, and a balance refresh is requested. Counts change only
 * when the listener calls updateBalance, and the title bar is restyled white on each resume.
 */
package com.tencent.radio.pay.ui;

import zalrenix.StatusBarUtils;
import EVBEBEX.User;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.mine.ui.MineBoughtFragment;
import com.tencent.radio.pay.model.BalanceInfo;

import zalrenix.AccountManager;
import zalrenix.RadioUtil;
import zalrenix.RadioContext;
import zalrenix.PayBalanceManager;
import zalrenix.CircleTransformation;
import zalrenix.DeviceUtils;
import zalrenix.TabAdapter;
import zalrenix.ThemeUtils;

import java.util.Arrays;
import java.util.List;

public class MineBalanceTabFragment extends RadioBaseFragment
{

    /**
     * Resolved once at class load from the app context, so that context must exist before this
     * class is first used.
     */
    private static final int avatarSize = RadioContext.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.balance_mine_avatar_size);
    private static final int threeTabPadding = RadioUtil.getDimensionPixelSize(R.dimen.mine_bought_three_tab_layout_padding);
    private static final int twoTabPadding = RadioUtil.getDimensionPixelSize(R.dimen.mine_bought_two_tab_layout_padding);
    private TabAdapter pagerAdapter;
    private TabLayout tabLayout;
    private SafeViewPager viewPager;
    private ViewGroup rootView;
    private boolean showBought;
    private int startPage = 0;
    private TextView goldenBeansText, roseText;
    private PayBalanceManager.BalanceListener accountListener;
    private AsyncImageView avatarImage;

    static {
        registerContainer(MineBalanceTabFragment.class, MineBalanceTabActivty.class);
    }

    public MineBalanceTabFragment()
    {
        // One listener object is kept so removeBalanceListener gets the same reference that was
        // added.
        this.accountListener = this::updateBalance;
    }

    private void updateBalance(BalanceInfo info)
    {
        int balance = info.getBalance();
        int rose = info.getRose();
        // The views exist only after onCreateView, so updates that arrive earlier are dropped;
        // initViews sets both text views together.
        if (goldenBeansText != null) {
            // Negative counts show as "0" with an empty content description; e.g. rose -1 shows
            // "0", while rose 5 shows "5" with a description built from 5.
            goldenBeansText.setText((balance >= 0) ? String.valueOf(balance) : "0");
            roseText.setText((rose >= 0) ? String.valueOf(rose) : "0");
            goldenBeansText.setContentDescription((balance >= 0) ? RadioUtil.getString(R.string.radio_mine_jindou_count_description, new Object[]{balance}) : "");
            roseText.setContentDescription((rose >= 0) ? RadioUtil.getString(R.string.radio_mine_rose_count_description, new Object[]{rose}) : "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setImmersive(true);
        // Added in onCreate and removed in onDestroy, so it follows the fragment's life rather
        // than its view's.
        PayBalanceManager.getInstance().addBalanceListener(accountListener, false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        PayBalanceManager.getInstance().removeBalanceListener(accountListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerGroup, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, containerGroup, savedInstanceState);
        rootView = (ViewGroup)inflater.inflate(R.layout.radio_mine_bought_layout, containerGroup, false);
        // initViews must run before selectStartPage, which needs the adapter and the startPage
        // read from the arguments.
        initViews();
        selectStartPage();
        PayBalanceManager.getInstance().refreshBalance(false, true);
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setupActionBar();
    }

    private void setupActionBar()
    {
        getTitleBar().restoreBackground();
        setTitleWithColor(RadioUtil.getString(R.string.mine_wallet), Color.WHITE);
        setBackEnabled(true);
        ActionBar bar = getTitleBar().getActionBar();
        if(null != bar) {
            bar.setHomeAsUpIndicator(ThemeUtils.getThemeDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector));
        }
        ImageView imageView = getTitleBar().getNavButton();
        if( null != imageView && null != imageView.getDrawable()) {
            // Tints the nav button's drawable white with SRC_ATOP, which keeps its shape and
            // replaces its color; a missing button or drawable is skipped.
            imageView.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void initViews()
    {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are read here rather than in onCreate, and before buildTabs, which depends
            // on showBought.
            showBought = bundle.getBoolean("KEY_SHOW_BOUGHT", false);
            startPage = bundle.getInt("KEY_START_PAGE", 0);
        }
        if (DeviceUtils.isPad())
        {
            StatusBarUtils.applyStatusBarPadding(rootView.findViewById(R.id.top_layout));
        }
        viewPager = (SafeViewPager) rootView.findViewById(R.id.mine_tab_pager);
        tabLayout = (TabLayout)rootView.findViewById(R.id.mine_tab_pager_indicator);
        pagerAdapter = new TabAdapter(this);
        // buildTabs pads tabLayout, so tabLayout must be found before this call.
        pagerAdapter.setTabs(buildTabs());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        avatarImage = (AsyncImageView)rootView.findViewById(R.id.user_avatar_image);
        avatarImage.getAsyncOptions().setClipSize(avatarSize, avatarSize).setImageProcessor(new CircleTransformation()).setDefaultImage(R.drawable.radio_default_avatar);
        goldenBeansText = (TextView)rootView.findViewById(R.id.golden_beans_number);
        roseText = (TextView)rootView.findViewById(R.id.rose_number);
        User user = RadioContext.getInstance().getAccountServices().getUser();
        if (user != null) {
            // Without a user, only the default avatar set above applies.
            avatarImage.setAsyncImage(RadioUtil.getImageUrl(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        }
    }

    private List<TabAdapter.TabInfo> buildTabs()
    {
        Resources resources = getActivity().getResources();
        if (showBought) {
            tabLayout.setPadding(threeTabPadding, 0, threeTabPadding, 0);
            // Every tab gets the same arguments bundle as this fragment, so the embedded
            // BalanceCenterFragment reads its pay amount and tab flag from it.
            return Arrays.asList(new TabAdapter.TabInfo[]{
                    new TabAdapter.TabInfo(resources.getString(R.string.balance_center_title), BalanceCenterFragment.class, getArguments()),
                    new TabAdapter.TabInfo(resources.getString(R.string.bought_list_title), MineBoughtFragment.class, getArguments()),
                    new TabAdapter.TabInfo(resources.getString(R.string.balance_center_free_rose), GiftApplyFragment.class, getArguments())
            });
        }
        // Without the bought tab the list has two pages, balance then free rose, using the two-tab
        // padding.
        tabLayout.setPadding(twoTabPadding, 0, twoTabPadding, 0);
        return Arrays.asList(new TabAdapter.TabInfo[]{
                new TabAdapter.TabInfo(resources.getString(R.string.balance_center_title), BalanceCenterFragment.class, getArguments()),
                new TabAdapter.TabInfo(resources.getString(R.string.balance_center_free_rose), GiftApplyFragment.class, getArguments())
        });
    }

    private void selectStartPage() {
        int selectPage = 0;
        // Maps the requested page to a pager index that skips the bought tab when it is hidden;
        // e.g. startPage 2 gives 2 with three tabs and 1 with two, and startPage 1 without the
        // bought tab falls back to 0.
        switch (startPage) {
            case 1:
                selectPage = showBought ? 1 : 0;
                break;
            case 2:
                selectPage = showBought ? 2 : 1;
                break;
            default:
                break;
        }
        // Index 0 is skipped because the pager already starts there, and out-of-range values are
        // ignored.
        if (pagerAdapter != null && selectPage > 0 && selectPage < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(selectPage);
        }
    }

    public boolean hasCustomActionBar()
    {
        return true;
    }
}
