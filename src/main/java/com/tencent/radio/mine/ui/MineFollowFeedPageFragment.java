/*
 * Feed tab of the follow page, driven by MineFollowListViewModel. onCreate reads the scheme flag
 * from the arguments, clears the follow red point and queues a report. onCreateView then binds a
 * new view model, initialises it, binds the list and requests the follow list. A page opened
 * through a scheme also sets its own title bar. onResume refreshes the list when the shared
 * refresh-feed flag is set, except on the first resume.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.ReportRecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.FrameLoadingListBinding2;
import zalrenix.MineFollowListViewModel;
import zalrenix.ReportUtils2;
import zalrenix.AlbumDetailLoader;
import zalrenix.RedPointManager;
import zalrenix.RedPointProcess;
import zalrenix.MineFollowRedPointProcess;
import zalrenix.BizReportManager;
import zalrenix.ReportFieldUtil;

public class MineFollowFeedPageFragment extends RadioBaseFragment
{
    private MineFollowListViewModel viewModel;
    private ViewGroup rootView33;
    /**
     * Read in onCreate so it is known before onCreateView passes it to the view model constructor.
     */
    private boolean fromScheme = false;
    private boolean firstResume = true;

    static
    {
        register(MineFollowFeedPageFragment.class, MineFollowFeedPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reads KEY_PAGE_SOURCE_FROM_SCHEME from the arguments; with no arguments it stays false.
        onCountdownFinished();
        RedPointManager.INSTANCE.reportRemoveRedPoint(21);
        RedPointProcess followPointProcess = RedPointManager.INSTANCE.getProcess(MineFollowRedPointProcess.class);
        if (null != followPointProcess)
        {
            followPointProcess.clearRedPoint();
        }

        popOrFinish();
    }

    private void onCountdownFinished()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            fromScheme = bundle.getBoolean("KEY_PAGE_SOURCE_FROM_SCHEME", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FrameLoadingListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.radio_mine_follow_feed_page, container, false);
        rootView33 = (ViewGroup) binding.getRoot();
        // A new view model is created each time the view is created, and onResume uses the one
        // from the latest view.
        viewModel = new MineFollowListViewModel(this, fromScheme);
        binding.setViewModel(viewModel);
        viewModel.initData();
        viewModel.bindListView(binding);

        viewModel.requestFollowList();
        binding.executePendingBindings();

        // Only a scheme launch gets title-bar padding, a title and an up button set here.
        if (fromScheme)
        {
            getResultFragment();
            StatusBarUtils.applyTitleBarPadding(rootView33);
            onFakeShowsEmpty();
        }
        return binding.getRoot();
    }

    private void onFakeShowsEmpty()
    {
        setTitle(RadioUtil.getString3(R.string.mine_follow_feed_tab));
        setNavigateUp(true);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Skips the first resume, since onCreateView has just requested data, and then refreshes
        // only when the shared flag asks for it, clearing the flag afterwards.
        if (!firstResume && viewModel.getListView() != null && AlbumDetailLoader.isNeedRefreshFeed())
        {
            viewModel.getListView().refresh();
            AlbumDetailLoader.setNeedRefreshFeed(false);
        }
        firstResume = false;
    }


    public void onWordSelected(String errorMessage)
    {
        showErrorTipWithAction(0, errorMessage, null, true, true, RadioUtil.getString3(R.string.show_click_retry),
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (viewModel != null)
                        {
                            hideErrorView(rootView33);
                            // Turns the view model's loading state on before the feed page is
                            // requested again.
                            isContentRoot();
                            viewModel.requestFeedPage();
                        }
                    }
                });
        showErrorView(rootView33);
    }

    private void isContentRoot()
    {
        if (viewModel != null)
        {
            viewModel.loading.set(true);
        }
    }

    public void showErrorTip(int iconId, String tips, String label)
    {
        // Empty-state variant: no retry, and the action opens the anchor rank list.
        showErrorTipWithAction(iconId, tips, null, false, true, label, v -> RankDetailTabFragment.startAnchorRankList(this));
        showErrorView(rootView33);
    }

    private void popOrFinish()
    {
        // Builds a report record of type 12 with two fields, queues it with BizReportManager, then
        // sends a separate report through ReportUtils2.
        ReportRecord record = ReportFieldUtil.createRecord(12);
        ReportFieldUtil.putIfNotNull(record.data, 40, "41");
        ReportFieldUtil.putIfNotNull(record.data, 41, "1");
        BizReportManager.getInstance().addRecord(record);
        ReportUtils2.reportAlt("345", null);
    }
}
