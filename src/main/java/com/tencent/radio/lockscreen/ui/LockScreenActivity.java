/*
 * Full-screen page shown over the keyguard for the program that is playing now. onCreate sets the
 * window flags, builds a data-bound view model for the current program, then starts a
 * PlaybackController that reports to this activity. If no valid program exists, it finishes at
 * once. While the activity is started, a time-tick receiver refreshes the clock each minute. For
 * live programs it also registers with CommandDispatcher to receive broadcast updates. onDestroy
 * restores the view model's listeners, releases the controller and calls registerListenerDefault
 * on the dispatcher.
 */
package com.tencent.radio.lockscreen.ui;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.LegacyLogger;
import zalrenix.Logger3;
import zalrenix.BroadcastUtils;
import zalrenix.LockScreenBinding;
import zalrenix.LockScreenViewModel;
import zalrenix.CommandDispatcher;
import zalrenix.PlayControllerImpl;
import zalrenix.PlaybackController;

public class LockScreenActivity extends RadioBaseActivity
        implements PlaybackController.Listener, CommandDispatcher.CommandListener {
    private static final String TAG = "LockScreen.LSA";

    private IProgram currentShow;
    private String currentBroadcastId;
    private LockScreenViewModel lockScreenView;
    private PlaybackController playbackController;
    private boolean receiverRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hardware volume keys adjust the music stream while this page is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setupWindowFlags();
        initView();
        setupPlayback();
    }

    private void setupWindowFlags() {
        Window window = getWindow();
        // The window shows over the keyguard and dismisses a non-secure keyguard.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // The status bar is translucent from API 19.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initView() {
        currentShow = PlayControllerImpl.getInstance().getPlayProgram();
        // Finishing here leaves lockScreenView null, which is why onStart, onStop, the tick
        // receiver and onDispatchCommand all check it.
        if (currentShow == null || !currentShow.checkValid()) {
            Logger3.error(TAG, "current playing show is null, finish screenActivity");
            finish();
            return;
        }
        // The ID is kept so onDispatchCommand can drop updates for other broadcasts.
        currentBroadcastId = currentShow.getID();
        LockScreenBinding root = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.radio_lock_screen_layout, null, false);
        lockScreenView = new LockScreenViewModel(this);
        root.setViewModel(lockScreenView);
        lockScreenView.attachView(root);
        lockScreenView.renderView(currentShow);
        // A completed slide-to-unlock gesture finishes the activity.
        lockScreenView.setUnlockListener(slideView -> {
            Logger3.debug(TAG, "onUnlock() unlock screen ");
            dismissLockScreen();
        });
        setContentView(root.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger3.debug(TAG, "onStart");
        // Registering here and unregistering in onStop means ticks arrive only while the page is
        // visible. ACTION_TIME_TICK can only be received by runtime-registered receivers.
        registerTimeTickReceiver();
        if (lockScreenView != null) {
            lockScreenView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger3.debug(TAG, "onStop");
        unregisterTimeTickReceiver();
        if (lockScreenView != null) {
            lockScreenView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    public void dismissLockScreen() {
        finish();
        // Calling overridePendingTransition(0, 0) right after finish removes the close animation.
        overridePendingTransition(0, 0);
    }

    /**
     * 处理播放逻辑
     */
    private void setupPlayback() {
        // The view model's own listeners are removed while this controller is active.
        // releaseResources registers them again, so the two calls must stay paired.
        if (lockScreenView != null) {
            lockScreenView.unregisterListeners();
        }
        playbackController = new PlaybackController();
        playbackController.setListener(this);
        playbackController.init();
        if (BroadcastUtils.isLiveProgram(currentShow)) {
            CommandDispatcher.getInstance().registerListener(this, false);
        }
    }

    private void releaseResources() {
        if (lockScreenView != null) {
            lockScreenView.registerListeners();
        }
        if (playbackController != null) {
            playbackController.release();
        }
        // This runs whether or not the live-program registration happened.
        CommandDispatcher.getInstance().registerListenerDefault(this);
    }

    @Override
    public void onDispatchCommand(int command, Bundle extra) {
        switch (command) {
            // Command 7 carries a live show and its broadcast info in the extras under the keys
            // read below.
            case 7:
                if (lockScreenView == null) return;
                BroadcastShow show = (BroadcastShow) extra.get("KEY_LIVE_BRAODCAST_SHOW");
                BroadcastInfo broadcast = (BroadcastInfo) extra.get("KEY_BRAODCAST_INFO");
                // An update is dropped when the info is missing or its broadcastId differs from
                // the ID taken in initView. The show itself may be null and is passed on as is.
                if (broadcast == null || !TextUtils.equals(currentBroadcastId, broadcast.broadcastId)) {
                    LegacyLogger.warn(TAG, "onDispatchCommand error cmd=CMD_UPDATE_LIVE_BROADCAST_SHOW currentBroadcastID=" + currentBroadcastId);
                    return;
                }
                lockScreenView.bindBroadcast(show, broadcast);
                break;
        }
    }

    @Override
    public boolean isThemeSupport() {
        return false;
    }

    @Override
    public void onHomePressed() {
        Logger3.debug(TAG, "onHomePressed");
        dismissLockScreen();
    }

    @Override
    public void onHomeLongPressed() {

    }

    private void registerTimeTickReceiver() {
        // The flag prevents double registration, and in unregisterTimeTickReceiver it prevents
        // unregistering a receiver that is not registered, which throws IllegalArgumentException.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            this.registerReceiver(timeTickReceiver, filter);
            receiverRegistered = true;
        }
    }

    private void unregisterTimeTickReceiver() {
        if (receiverRegistered) {
            this.unregisterReceiver(timeTickReceiver);
            receiverRegistered = false;
        }
    }

    private BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                if (LockScreenActivity.this.lockScreenView != null) {
                    LockScreenActivity.this.lockScreenView.updateTime();
                }
            }
        }
    };
}
