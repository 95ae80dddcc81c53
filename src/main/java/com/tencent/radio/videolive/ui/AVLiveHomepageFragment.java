/*
 * Shows the signed-in user's own live rooms. It reuses the anchor list loading of
 * AVLiveListAnchorFragment, but takes the anchor id from the account instead of the fragment
 * arguments and turns off the empty-list error view. It also wraps the list adapter so a header
 * with two create buttons sits above the rooms. A broadcast receiver, registered in onCreate and
 * removed in onDestroy, only sets a flag, and onResume consumes that flag to refresh the list
 * once. Both buttons pass a login check before opening AVLiveCreateFragment, one with no arguments
 * and one with a create type.
 */
package com.tencent.radio.videolive.ui;

import EVBEBEX.LiveShowRoomInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.radio.R;

import zalrenix.BannerTips;
import zalrenix.FragmentListAdapter;
import zalrenix.HeaderFooterAdapter;
import zalrenix.MineLiveRoomListAdapter;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ReportUtils2;

public class AVLiveHomepageFragment extends AVLiveListAnchorFragment {

    /**
     * Created in registerLiveChangeReceiver; this same instance is what onDestroy unregisters.
     */
    private BroadcastReceiver liveChangeReceiver;
    /**
     * Set from the broadcast callback and cleared in onResume, so several broadcasts while the
     * page is away lead to a single refresh.
     */
    private boolean needRefreshOnResume = false;

    static {
        registerHostActivity(AVLiveHomepageFragment.class, AVLiveListActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // super.onCreate already runs onCountdownFinished (the override below), so anchorId is
        // resolved before the receiver is registered.
        super.onCreate(savedInstanceState);
        registerLiveChangeReceiver();


        ReportUtils2.reportAlt("45", null);
        // Set after super.onCreate but before any list result can arrive, because the base class
        // starts the first request only in onCreateView.
        showEmptyView = false;
    }

    @Override
    protected void onCountdownFinished() {
        // The fragment arguments read by the parent version are ignored here and the current
        // account uid is used; an empty uid shows a tip and closes the page.
        anchorId = RadioContext.getInstance().getAccountContext().getUid();
        if (TextUtils.isEmpty(anchorId)) {
            BannerTips.broadcastTip(1, R.string.av_live_room_info_is_not_valid, 1000, null, null);
            finishPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLiveChangeReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefreshOnResume) {
            // Done only when the flag was set while the page was away; clearing it afterwards
            // keeps later resumes from refreshing again.
            listView.setRefreshing();
            needRefreshOnResume = false;
        }
    }

    @Override
    protected FragmentListAdapter<LiveShowRoomInfo> onFakeShowsEmpty() {
        // Replaces the base default adapter that is built from getListType; isContentRoot then
        // wraps whatever this returns.
        return new MineLiveRoomListAdapter(this);
    }

    @Override
    protected void isContentRoot() {
        // The base class assigns adapter before calling isContentRoot, so the wrapper gets the
        // room adapter, and the list view is given the wrapper instead of the bare adapter so the
        // header can be added.
        HeaderFooterAdapter headerAdapter = new HeaderFooterAdapter<>(adapter);
        listView.getRefreshableView().setAdapter(headerAdapter);
        // Inflated with the list as parent but not attached (false), so its layout params fit the
        // list; the header adapter adds it.
        View homepageHeaderV = LayoutInflater.from(getContext()).inflate(R.layout.radio_video_live_home_page_header, (ViewGroup) listView.getRefreshableView(), false);
        homepageHeaderV.findViewById(R.id.btn_live_now).setOnClickListener(buttonClickListener);
        homepageHeaderV.findViewById(R.id.btn_live_appoint).setOnClickListener(buttonClickListener);
        headerAdapter.addHeaderView(homepageHeaderV, false, true);
        listView.resetLoadMore();
    }

    @Override
    protected void popOrFinish() {
        // Same setup as the base class, but with this page's own title string.
        setNavigateUp(true);
        setHasOptionsMenu(true);
        setTitle(RadioUtil.getString3(R.string.mine_av_live));
    }

    /**
     * Built at construction, so it already exists when isContentRoot attaches it to the header
     * buttons. When the login check returns false, nothing happens, and a click from any other
     * view id is ignored.
     */
    private View.OnClickListener buttonClickListener = view -> {
        if (RadioUtil.startActivityWithLoginCheck(getContext())) {
            if (view.getId() == R.id.btn_live_appoint) {
                startCreateScheduledLive();
                ReportUtils2.report("63", "2");
            } else if (view.getId() == R.id.btn_live_now) {
                startCreateLive();
                ReportUtils2.report("63", "1");
            }
        }
    };

    @Override
    protected int getListType() {
        return -1;
    }

    private void registerLiveChangeReceiver() {
        // The callback does no loading itself; it only marks the list stale and leaves the reload
        // to onResume.
        liveChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // the list is reloaded on the next resume
                needRefreshOnResume = true;
            }
        };
        RadioContext.getInstance().getBroadcastManager()
                .registerReceiver(liveChangeReceiver, new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_mine_live_changed"));
    }

    private void unregisterLiveChangeReceiver() {
        RadioContext.getInstance().getBroadcastManager().unregisterReceiver(liveChangeReceiver);
    }

    private void startCreateLive() {
        startFragment(AVLiveCreateFragment.class, (Bundle) null);
    }

    private void startCreateScheduledLive() {
        Bundle args = new Bundle();
        // The create page gets type 1 under KEY_CREATE_LIVE_TYPE here, while startCreateLive
        // passes no bundle at all.
        args.putInt("KEY_CREATE_LIVE_TYPE", 1);
        startFragment(AVLiveCreateFragment.class, args);
    }

}
