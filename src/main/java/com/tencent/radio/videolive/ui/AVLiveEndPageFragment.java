/*
 * Shows the end page of a live room. onCreate reads the room id and the encoded room info,
 * registers a local receiver for room-end broadcasts and reports a show event. onCreateView binds
 * an AVLiveRoomInfoViewModel to the room info it started with. A later room-end broadcast that
 * carries room info replaces roomInfo and rebinds it if the view exists, so the page refreshes
 * after it is shown. onDestroy unregisters the receiver, and start builds the arguments and
 * launches the fragment.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.LiveEndDetailBinding;
import zalrenix.AvReplayReporter;
import zalrenix.AVLiveRoomInfoViewModel;
import zalrenix.WupCodec;

public class AVLiveEndPageFragment extends RadioBaseFragment {
    static {
        registerHostActivity(AVLiveEndPageFragment.class, AVLiveEndPageActivity.class);
    }

    private String roomId;
    private LiveShowRoomInfo roomInfo;
    private AVLiveRoomInfoViewModel endPageViewModel;

    /**
     * Ignores other actions and missing or empty extras; usable bytes are decoded with WupCodec.
     */
    private BroadcastReceiver roomEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_room_end".equals(action)) {
                byte[] roomInfoBytes = intent.getByteArrayExtra(
                        "com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_extra_room_info");
                if (roomInfoBytes != null && roomInfoBytes.length > 0) {
                    roomInfo = WupCodec.decode(LiveShowRoomInfo.class, roomInfoBytes);
                    // endPageViewModel is null until onCreateView, so a broadcast that arrives
                    // earlier only updates roomInfo, which onCreateView then binds.
                    if (endPageViewModel != null) endPageViewModel.bindRoomInfo(roomInfo);
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getString("KEY_ROOM_ID");
            // start leaves this key out when it has no room info, so later code checks roomInfo
            // for null.
            roomInfo = WupCodec.decode(LiveShowRoomInfo.class, arguments.getByteArray("KEY_ROOM_INFO"));
        }
        // A missing or empty room id shows an invalid-parameter tip.
        if (TextUtils.isEmpty(roomId)) {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
        }
        // Registers the room-end receiver; onFakeShowsEmpty removes it in onDestroy.
        onCountdownFinished();
        if(roomInfo != null) {
            // The show event is reported only when there is room info to report with.
            AvReplayReporter.reportLiveShowEvent("1", "811",
                    roomInfo);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        LiveEndDetailBinding endPageBinding = DataBindingUtil.inflate(inflater,
                R.layout.radio_video_live_end_page_layout, container, false);
        endPageViewModel = new AVLiveRoomInfoViewModel(this);
        endPageBinding.setViewModel(endPageViewModel);
        if(roomInfo != null) {
            endPageViewModel.bindRoomInfo(roomInfo);
        }
        return endPageBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.radio_av_live_end_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item finishes the fragment; any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.av_live_menu_close:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before super.onDestroy.
        onFakeShowsEmpty();
        super.onDestroy();
    }

    private void onCountdownFinished() {
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(roomEndReceiver,
                new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_room_end"));
    }

    private void onFakeShowsEmpty(){
        AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(roomEndReceiver);
    }

    /**
     * roomId is always stored. roomInfo is optional and is encoded with WupCodec only when
     * present, matching the decode in onCreate.
     */
    public static void start(@NonNull RadioBaseActivity activity, @NonNull String roomId, @Nullable LiveShowRoomInfo
            roomInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ROOM_ID", roomId);
        if (roomInfo != null) bundle.putByteArray("KEY_ROOM_INFO", WupCodec.encode(roomInfo));
        activity.startFragment(AVLiveEndPageFragment.class, bundle);
    }
}
