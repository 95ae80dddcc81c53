/*
 * Shows a list of QQMusicItem entries passed in the fragment arguments and keeps their collected
 * flag in step with local broadcasts. onCreate first reads the list into showList and a
 * LyricListAdapter, closing the activity with a tip when arguments or list are missing. It then
 * registers updateReceiver with LocalBroadcastManager. onCreateView inflates the list layout,
 * attaches the adapter and applies title, padding and skin background. onDestroy unregisters the
 * receiver.
 */
package com.tencent.radio.playback.ui;

import EVBEBEX.QQMusicItem;
import EVBEBEX.ShowInfo;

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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BannerTips;
import zalrenix.LegacyLogger;
import zalrenix.LyricListAdapter;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

import java.util.ArrayList;

public class LyricShowListFragment extends RadioBaseFragment {

    /**
     * Holds the same showList instance that the receiver edits in place; the receiver hands it
     * back through setItems to refresh rows.
     */
    private LyricListAdapter adapter;
    private ListView listView;
    private ArrayList<QQMusicItem> showList;
    /**
     * Reacts only to the collection-state update action; intents with any other action fall
     * through untouched.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show"
                    .equals(intent.getAction())) {
                ShowInfo showInfo = (ShowInfo) intent
                        .getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_show");
                // Needs both a show inside the broadcast ShowInfo and a non-empty adapter;
                // otherwise nothing changes.
                if (RadioUtil.hasShow(showInfo) && !RadioUtil
                        .isCollectionEmpty(adapter
                                .getItems())) {
                    // Walks showList and stops at the first item whose show id equals the
                    // broadcast showID. For example, with three items where the second matches,
                    // only the second is updated and setItems runs once.
                    for (QQMusicItem qqMusicItem : showList) {
                        if (qqMusicItem != null && RadioUtil
                                .hasShow(qqMusicItem.qqSong)) {
                            String showId = RadioUtil
                                    .getShowId(qqMusicItem.qqSong);
                            if (TextUtils
                                    .equals(showId, showInfo.show.showID)) {
                                // Copies only isCollected; the item object stays the same one held
                                // in showList.
                                qqMusicItem.qqSong.show.isCollected = showInfo.show.isCollected;
                                adapter
                                        .setItems(showList);
                                break;
                            }
                        }
                    }
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the receiver is registered; registration still runs after an
        // early return that finishes the activity.
        onCountdownFinished();
        isContentRoot();
    }

    private void onCountdownFinished() {
        Bundle args = getArguments();
        // Missing arguments log an error, show an invalid-parameter tip and finish the host
        // activity, leaving adapter null.
        if (args == null) {
            LegacyLogger.error("LyricShowListFragment", "onCreate() args is null");
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.boot_param_invalid);
            getActivity().finish();
            return;
        }
        // Unchecked cast of whatever Serializable is stored under KEY_LYRIC_SHOWLIST.
        showList = (ArrayList<QQMusicItem>) args.getSerializable("KEY_LYRIC_SHOWLIST");
        // An empty list is handled like a missing one, with its own empty-album tip.
        if (showList == null || showList.isEmpty()) {
            LegacyLogger.error("LyricShowListFragment", "onCreate() mAlbumID is null");
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.local_album_empty);
            getActivity().finish();
            return;
        }
        adapter = new LyricListAdapter(this);
        adapter.setItems(showList);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setNavigateUp(true);
        setHasOptionsMenu(true);
        View bodyView = inflater.inflate(R.layout.radio_lyric_show_list_fragment, container, false);
        initView(bodyView);
        return bodyView;
    }

    private void initView(View bodyView) {
        StatusBarUtils.applyTitleBarPadding(bodyView);
        listView = (ListView) bodyView.findViewById(R.id.lyric_show_list_view);
        // Binds the adapter built in onCreate, so onCreate must have run first.
        listView.setAdapter(adapter);
        onFakeShowsEmpty();
    }

    private void onFakeShowsEmpty() {
        setTitleRes(R.string.lyric_show_list_title);
        // Sets the action bar background to the current skin drawable for this context.
        deliverResult().setActionBarBackground(RadioUtil.getSkinBackgroundDrawable(getContext()));
    }

    private void isContentRoot() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(
                "com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show");
        // Registered against the activity's LocalBroadcastManager; onDestroy must unregister
        // through the same manager.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field afterwards means a repeated onDestroy skips unregistering.
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(updateReceiver);
            updateReceiver = null;
        }
    }
}
