/*
 * The "my messages" page: a tab layout over a view pager, backed by MessageTabsViewModel. onCreate
 * reads which tab to open and whether to show the system red point. onCreateView binds the view
 * model and links the tabs to the pager. It then puts a CustomRedPointTabView on tab index 1,
 * selects the start tab, sets up the toolbar and observes MsgCenterRedPointProcess, so the red
 * point on tab 1 follows the unread count. onResume clears all IM notifications and calls the view
 * model's onShow; onDestroy calls its onHide.
 */
package com.tencent.radio.message.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.discovery.ui.CustomRedPointTabView;

import zalrenix.IMNotificationHelper;
import zalrenix.Logger3;
import zalrenix.MessageTabsViewModel;
import zalrenix.MsgCenterRedPointProcess;
import zalrenix.RadioUtil;
import zalrenix.RedPointManager;
import zalrenix.RedPointProcess;
import zalrenix.TabPagerAdapter;
import zalrenix.TabPagerBinding;
import zalrenix.ThemeUtils;

/*
 * 我的消息总页面
 */
public class MessageCenterFragment extends RadioBaseFragment
{
    static
    {
        register(MessageCenterFragment.class, MessageCenterActivity.class);
    }

    private MessageTabsViewModel tabPresenter;
    /**
     * Index of the tab to select first. It is 0 when the arguments lack it or are null.
     */
    private int selectedTab;
    /**
     * Initial red point state for tab 1, used until the red point observer reports.
     */
    private boolean showSystemRedPoint;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        //标题
        setTitle(RadioUtil.getString3(R.string.message_mine));

        //读取参数：默认或指定的tab页、是否显示红点
        onFakeShowsEmpty();
    }

    private void onFakeShowsEmpty()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            selectedTab = bundle.getInt("_select_tab_index", 0);
            showSystemRedPoint = bundle.getBoolean("KEY_IS_SHOW_SYSTEM_RED_POINT", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        //dataBinding
        TabPagerBinding tabBiding = (TabPagerBinding) DataBindingUtil.inflate(
                inflater, R.layout.radio_message_center_fragment_layout, container, false
        );

        tabPresenter = new MessageTabsViewModel(this);
        tabBiding.setViewModel(tabPresenter);

        //tab page
        setupTabLayout(tabBiding);

        //红点
        attachRedPointTab(tabBiding.radioMessageCenterTablayout);
        // This runs after attachRedPointTab because setRedPointVisible finds the tab view through
        // the adapter's page 1.
        setRedPointVisible(showSystemRedPoint);

        //选中tab页、actionbar
        isContentRoot();
        View view = tabBiding.getRoot();
        initToolbar(view);

        //注册observer，监听是否有新消息过来，刷新小红点
        onCountdownFinished();

        // This is the same root view that was passed to initToolbar.
        return tabBiding.getRoot();
    }

    /**
     * 选中tab页
     */
    private void isContentRoot()
    {
        tabPresenter.setCurrentPage(selectedTab);
    }

    private void initToolbar(View rootView)
    {
        String titleString = RadioUtil.getString3(R.string.message_mine);
        deliverResult().setTitle2(titleString);
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null)
        {
            Drawable drawable = ThemeUtils.getDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector);
            actionBar.setHomeAsUpIndicator(drawable);
        }
        setNavigateUp(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Opening this page clears every IM notification, not just one conversation's.
        IMNotificationHelper.cancelAllImNotifications();
        if (tabPresenter != null)
        {
            // tabPresenter is null when no view was ever created, so onShow is skipped then.
            tabPresenter.onShow();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (tabPresenter != null)
        {
            tabPresenter.onHide();
        }
    }

    /**
     * 监听是否有新消息过来，刷新消息小红点
     */
    public void onCountdownFinished()
    {
        // When getProcess returns null, no observer is added and the red point keeps the state
        // read from the arguments.
        final RedPointProcess redPointProcess = RedPointManager.INSTANCE.getProcess(MsgCenterRedPointProcess.class);
        if (redPointProcess != null)
        {
            redPointProcess.getLiveData().observe(this, redPointInfo -> {
                if (redPointInfo != null)
                {
                    int unReadNum = redPointInfo.getUnReadNum();
                    // The red point shows only when the process asks for it, the unread count is
                    // positive and tab 1 is not the current page. For example, 3 unread while tab
                    // 0 is current shows it; the same 3 while tab 1 is current hides it.
                    if (redPointInfo.isShowRedPoint() && unReadNum > 0 && tabPresenter.getCurrentPage().get() != 1)
                    {
                        setRedPointVisible(true);
                    }
                    else
                    {
                        setRedPointVisible(false);
                    }
                    // The debug log is written only when RedPointManager has debug enabled.
                    if (RedPointManager.INSTANCE.isDebugEnabled())
                    {
                        Logger3.info("MessageCenterFragment", "---" + redPointProcess.getClass() + "\tisShowRedPoint:" + redPointInfo.isShowRedPoint());
                    }
                }
            });
        }
    }

    private void setupTabLayout(TabPagerBinding dataBinding)
    {
        // Pending bindings are applied to the views before the tab layout is linked to the pager.
        dataBinding.executePendingBindings();
        final TabLayout tabLayout = dataBinding.radioMessageCenterTablayout;
        tabLayout.setupWithViewPager(dataBinding.viewPager);
    }

    private void setRedPointVisible(boolean isVisible)
    {
        CustomRedPointTabView customRedPointTabView =
                (CustomRedPointTabView) ((TabPagerAdapter) tabPresenter.getPagerAdapter()).getPageView(1);
        if (customRedPointTabView != null)
        {
            // GONE also frees the space of the hidden red point, whereas INVISIBLE would keep it.
            customRedPointTabView.setRedPointVisible(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void attachRedPointTab(final TabLayout tabLayout)
    {
        // getTabAt returns null when there is no tab at index 1. In that case no custom view is
        // attached.
        final TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null)
        {
            final TabPagerAdapter adapter = (TabPagerAdapter) tabPresenter.getPagerAdapter();
            final CustomRedPointTabView redPointTabView = (CustomRedPointTabView) adapter.getPageView(1);
            CharSequence charSequence = adapter.getPageTitle(1);
            if (redPointTabView != null)
            {
                // A null page title becomes an empty label.
                redPointTabView.setTabText(charSequence != null ? charSequence.toString() : "");
            }
            tab.setCustomView(redPointTabView);
        }
    }
}
