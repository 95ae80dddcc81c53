/*
 * Rank detail page for shows that plays the listed shows and tracks the program now playing. A
 * tapped playable row goes through ShowClickPayLogic. Its callback then launches a local play list
 * of every show in the list, led by the tapped one. A player listener and onResume push the
 * current program id into the adapter through setKeyword. A floating locate button scrolls the
 * page and list to the row the adapter maps for that program, and EventBus state events switch it
 * on or off.
 */
package com.tencent.radio.ranklist.ui;

import EVBEBEX.RankListItem;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.stickyheader.ScrollableLayout;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.AudioPlayManager;
import zalrenix.BannerTips;
import zalrenix.DisplayUtils;
import zalrenix.EventBus;
import zalrenix.LocateButtonHelper;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayListLocateButtonController;
import zalrenix.PlayerListener;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.RankDetailShowAdapter;
import zalrenix.RankItemChecker;
import zalrenix.RankListAdapter;
import zalrenix.RankReportHelper;
import zalrenix.RankShowItemHolder;
import zalrenix.ShowClickPayLogic;

import java.util.ArrayList;
import java.util.List;

import vapor.event.Subscribe;

/**
 * A simple {@link RankDetailBaseFragment} subclass.
 */
public class RankDetailShowFragment extends RankDetailBaseFragment
{

    /**
     * This is created in onCreate, which runs before createAdapter, so the adapter always receives
     * the controller.
     */
    private ShowClickPayLogic showController;
    /**
     * Owns the floating locate button and is released in onDestroy.
     */
    private PlayListLocateButtonController scrollHelper;
    private ScrollableLayout scrollableLayout;

    @Override
    protected RankListAdapter createAdapter(RankDetailTabFragment.EnumRankType rankType, int displayType)
    {
        return new RankDetailShowAdapter(displayType, rankType, this, showController);
    }

    @Override
    protected void onRankItemClick(AdapterView<?> adapterView, View itemView, int i, long l)
    {
        Object tag = itemView.getTag();
        // Rows without a RankShowItemHolder tag are ignored and not reported.
        if (tag instanceof RankShowItemHolder)
        {
            RankShowItemHolder holder = (RankShowItemHolder)tag;
            ShowInfo showInfo = holder.getViewModel().getShowInfo();
            RankReportHelper.reportEvent97Short();
            // Unplayable or missing shows only get an "invalid show" tip; playable ones go through
            // purchaseShow with their pay status.
            if (showInfo != null && RadioUtil.isShowPlayable(showInfo.show))
            {
                PayStatus payStatus = holder.getViewModel().getPayStatus();
                showController.purchaseShow(showInfo,
                        RadioUtil.getShowSourceInfo(showInfo), payStatus);
            }
            else
            {
                BannerTips.showInfoTip(getActivity(), getResources().getString(R.string.show_info_invalid));
            }
        }
    }

    @Override
    protected void initViews(View contentContainer)
    {
        super.initViews(contentContainer);

        // This must follow super.initViews, because the locate setup uses listView and adapter,
        // which that call creates.
        popOrFinish();
    }

    // 初始化定位按钮
    private void popOrFinish()
    {
        scrollHelper = new PlayListLocateButtonController();
        scrollHelper.setPositionOffset(1);
        // The button is added to the activity's content view, and the outer scroller is searched
        // for there. If the view is missing, there is no button and scrollableLayout stays null.
        View view = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (view != null)
        {
            scrollHelper.setFloatingButton(LocateButtonHelper.createLocateButton((ViewGroup)view));
            scrollableLayout = (ScrollableLayout) view.findViewById(R.id.category_scroller_layout);
        }
        // The cast matches the adapter type that createAdapter returns.
        scrollHelper.setIdMapProvider(() -> ((RankDetailShowAdapter)adapter).getPositionMap());
        // Jumping to a position first scrolls the outer layout down by 200dp, then selects the row
        // in the list and shows the locate tip.
        scrollHelper.setPositionListener(position -> {
            if (scrollableLayout != null)
            {
                scrollableLayout.scrollTo(0, DisplayUtils.dpToPx(200.0F));
            }
            if (listView != null)
            {
                listView.getRefreshableView().setSelection(position);
                LocateButtonHelper.showLocateTips();
            }
        }
        );
        // Only scroll-state changes matter to the locate button; per-frame scroll callbacks are
        // left empty.
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i)
            {
                if (scrollHelper != null)
                {
                    scrollHelper.onListScrollStateChanged(absListView, i);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2)
            {

            }
        });
    }

    /**
     * Each event sets the locate button's visibility from its enabled flag.
     */
    @Subscribe
    public void onFloatingButtonStatus(RadioEventModels.InitialStateHolder.State event)
    {
        if (scrollHelper != null)
        {
            scrollHelper.updateButtonVisibility(event.enabled);
        }
    }

    private void openShowDetail(ShowInfo head)
    {
        // The play list is rebuilt on each click from the rows shown at that moment.
        List<ShowInfo> longAudioList = showLoading();

        AudioPlayManager.getInstance().launchLocalList(longAudioList, head, true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        PlayControllerImpl.getInstance().addListener(playerListener);
        EventBus.getInstance().registerWeak(this);
        // The callback runs openShowDetail for the show the controller hands back.
        showController = new ShowClickPayLogic((AppBaseActivity)getActivity(), (showInfo) -> {
            openShowDetail(showInfo);
        });
    }

    @Override
    public void onDestroy()
    {
        // Removes the listener added in onCreate and frees the locate button before the base
        // teardown.
        PlayControllerImpl.getInstance().removeListener(playerListener);
        if (scrollHelper != null)
        {
            scrollHelper.release();
        }
        super.onDestroy();
    }

    /**
     * Of all the player callbacks, only a program change does anything: it updates the highlighted
     * id.
     */
    private PlayerListener playerListener = new PlayerListener()
    {
        @Override
        public void onPlayStarted()
        {

        }

        @Override
        public void onPlayPaused()
        {

        }

        @Override
        public void onPlayStopped()
        {

        }

        @Override
        public void onPlayingChanged(boolean playing)
        {

        }

        @Override
        public void onPlayStateChanged(int state)
        {

        }

        @Override
        public void onRadioChanged(int radioId, int channelId)
        {

        }

        @Override
        public void onSpeedChanged(float speed)
        {

        }

        @Override
        public void onProgramChanged(IProgram program)
        {
            if (adapter != null && program != null)
            {
                adapter.setKeyword(program.getID());
            }
        }

        @Override
        public void onPlayError(MediaPlayerErrorCode code)
        {

        }
    };

    @Override
    public void onResume()
    {
        super.onResume();
        // Brings the adapter's keyword up to date with whatever is playing each time the page
        // comes to the front.
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        if (adapter != null && program != null)
        {
            adapter.setKeyword(program.getID());
        }
    }

    private List<ShowInfo> showLoading()
    {
        // Rank items without show info are skipped. The items shown now are read on each call.
        List<ShowInfo> showInfos = new ArrayList<>();
        // Rows that fail RankItemChecker.hasShowInfo are left out, so the list can be shorter than
        // the adapter.
        for (RankListItem rankListItem: adapter.getItems())
        {
            if (RankItemChecker.hasShowInfo(rankListItem))
            {
                showInfos.add(rankListItem.rankShowInfo.showInfo);
            }
        }

        return showInfos;
    }
}
