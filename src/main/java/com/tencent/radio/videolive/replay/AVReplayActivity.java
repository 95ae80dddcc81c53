/*
 * Hosts the replay player screen for a room whose info arrives as WupCodec-encoded bytes under
 * "key_live_show_info". On first creation and on each new intent it starts the replay in the
 * shared AvReplayManager, checks the network, and starts playback only if that check allows. It
 * then stacks two retained fragments in the content area: an audio or video media fragment
 * underneath and the replay UI fragment on top. A receiver on the application context re-runs the
 * network check on connection changes and is registered at most once at a time. Key events go to
 * the replay UI fragment first.
 */
package com.tencent.radio.videolive.replay;

import EVBEBEX.LiveShowRoomInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AvReplayManager;
import zalrenix.AvReplayReporter;
import zalrenix.BannerTips;
import zalrenix.DialogUtils;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.NetworkUtils2;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ReplayMediaPlayer;
import zalrenix.WupCodec;

public class AVReplayActivity extends RadioBaseActivity
{
    private LiveShowRoomInfo roomInfo;
    private AVReplayFragment replayFragment;
    private RadioBaseFragment liveFragment;
    private RadioAlertDialog networkDialog;
    private BroadcastReceiver networkReceiver;
    private boolean receiverRegistered;

    @Override
    public boolean isThemeSupport()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Passing 0, 0 turns off the enter animation.
        overridePendingTransition(0, 0);
        registerLoginReceiver(false);
        // 保持屏幕常亮
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Disables the main player's playback while the replay screen is showing.
        PlayControllerImpl.getInstance().setPlayEnabled(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            roomInfo = WupCodec.decode(LiveShowRoomInfo.class, extras.getByteArray("key_live_show_info"));
        }
        // finish() does not return here, so the steps below still run, and the guards on roomInfo
        // further down matter.
        if (roomInfo == null)
        {
            Logger3.error("AVReplay.ReplayActivity", "onCreate: args error!");
            finish();
        }
        // A saved state means the activity is being recreated, and the retained fragments will be
        // found by tag, so the replay is started only on first creation.
        if (savedInstanceState == null)
        {
            AvReplayManager.getInstance().startReplay(roomInfo);
            if (checkNetworkAndLoad())
            {
                AvReplayManager.getInstance().startPlay();
            }
        }
        // The intent extras, not the saved state, become the fragments' arguments, so each
        // fragment decodes the same room info itself.
        restoreFragments(extras);
        registerNetworkReceiver();
        if (roomInfo != null)
        {
            AvReplayReporter.reportLiveShowAction("810", null, roomInfo);
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PlayControllerImpl.getInstance().setPlayEnabled(false);
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            roomInfo = WupCodec.decode(LiveShowRoomInfo.class, extras.getByteArray("key_live_show_info"));
        }
        if (roomInfo == null)
        {
            Logger3.error("AVReplay.ReplayActivity", "onCreate: args error!");
            finish();
            return;
        }
        // A new intent restarts the replay with the new room and then replaces both fragments, so
        // they take the new extras as arguments.
        AvReplayManager.getInstance().startReplay(roomInfo);
        if (checkNetworkAndLoad())
        {
            AvReplayManager.getInstance().startPlay();
        }
        removeFragments();
        addFragments(extras);
        registerNetworkReceiver();
        if (roomInfo != null)
        {
            AvReplayReporter.reportLiveShowAction("810", null, roomInfo);
        }
    }

    private void removeFragments()
    {
        // Only liveFragment is checked, but addFragments always sets both fragments together, so
        // replayFragment is set as well here. Running the pending transaction at once stops the
        // removal from clashing with the adds that follow.
        if (liveFragment != null)
        {
            getSupportFragmentManager().beginTransaction().remove(replayFragment).remove(liveFragment).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onDestroy()
    {
        DialogUtils.dismissDialog(networkDialog);
        MainThreadUtils.removeFromMain(networkTimeoutTask);
        unregisterNetworkReceiver();
        super.onDestroy();
    }

    @Override
    public boolean canAutoLogin()
    {
        return false;
    }

    /**
     * Reuses fragments that survived recreation, looked up by tag, and builds new ones only when
     * the replay UI fragment is missing.
     */
    private void restoreFragments(Bundle savedInstanceState)
    {
        if (roomInfo != null)
        {
            liveFragment = (RadioBaseFragment) getSupportFragmentManager()
                .findFragmentByTag("AvLiveFragment");
            replayFragment = (AVReplayFragment) getSupportFragmentManager()
                .findFragmentByTag("AvLiveReplayFragment");
            if (replayFragment == null)
            {
                addFragments(savedInstanceState);
            }
        }
    }

    /**
     * The live fragment is added first, so the replay UI fragment added after it is drawn on top.
     * executePendingTransactions makes both findable by tag right away.
     */
    private void addFragments(Bundle savedInstanceState)
    {
        // stream type 2 is audio-only
        if (roomInfo.streamType == 2)
        {
            liveFragment = new AVReplayAudioFragment();
        }
        else
        {
            liveFragment = new AVReplayVideoFragment();
        }
        liveFragment.setArguments(savedInstanceState);
        // Retained fragments survive configuration changes, which is why restoreFragments can find
        // them by tag.
        liveFragment.setRetainInstance(true);
        replayFragment = new AVReplayFragment();
        replayFragment.setArguments(savedInstanceState);
        replayFragment.setRetainInstance(true);
        getSupportFragmentManager().beginTransaction().disallowAddToBackStack()
            .add(android.R.id.content, liveFragment, "AvLiveFragment")
            .add(android.R.id.content, replayFragment, "AvLiveReplayFragment").commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Returns whether playback may start. It is true when connected without Wi-Fi, or on Wi-Fi
     * while AvReplayManager reports full screen. With no connection it posts a tip after 4 s (4 ×
     * 1000 ms). On Wi-Fi outside full screen it shows the dialog and returns false. The receiver
     * ignores the result, so a network change never calls startPlay itself.
     */
    private boolean checkNetworkAndLoad()
    {
        boolean canPlay = false;
        // Cancels any pending tip first, so repeated checks keep at most one queued.
        MainThreadUtils.removeFromMain(networkTimeoutTask);

        if (!NetworkUtils2.isNetworkConnected(this))
        {
            MainThreadUtils.postDelayedToMain(networkTimeoutTask, 4 * DateUtils.SECOND_IN_MILLIS);
        }
        else if (!NetworkUtils2.isWifiConnected(this))
        {
            canPlay = true;
        }
        else if (!AvReplayManager.getInstance().isFullScreen())
        {
            showNetworkDialog();
        }
        else
        {
            canPlay = true;
        }
        return canPlay;
    }

    private void showNetworkDialog()
    {
        // The dialog is built once and reused. "Continue" sets full screen in the manager, and
        // "Cancel" releases it.
        if (networkDialog == null)
        {
            networkDialog = new RadioAlertDialog(this);
            networkDialog.setCustomTitle(R.string.network_change_hint_title)
                .setPositiveButton(R.string.av_live_continue_live, view -> {
                    AvReplayManager.getInstance().setFullScreen(true);
                }).setNegativeButton(R.string.cancel, view -> {
                AvReplayManager.getInstance().release();
            }).setCustomMessage(R.string.av_live_network_msg);
            networkDialog.setCanceledOnTouchOutside(false);
        }
        networkDialog.show();
    }

    /**
     * Creates the receiver once. The flag keeps onNewIntent from registering it a second time.
     */
    protected void registerNetworkReceiver()
    {
        if (networkReceiver == null)
        {
            networkReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    String action = intent.getAction();
                    Logger3.debug("AVReplay.ReplayActivity", "onReceive:" + action);

                    if ("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed"
                        .equals(action))
                    {
                        checkNetworkAndLoad();
                    }
                }
            };
        }
        if (!receiverRegistered)
        {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed");
            // The receiver is registered on the application context, not the activity, so it stays
            // active until onDestroy unregisters it.
            RadioContext.getInstance().getAppContext().registerReceiver(networkReceiver, filter);
            receiverRegistered = true;
        }
    }

    protected void unregisterNetworkReceiver()
    {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag guards this call.
        if (networkReceiver != null && receiverRegistered)
        {
            RadioContext.getInstance().getAppContext().unregisterReceiver(networkReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Declared as a field so the same instance can be removed from the main thread queue before
     * reposting and again in onDestroy.
     */
    private final Runnable networkTimeoutTask = () -> BannerTips.showInfoTip(
        AVReplayActivity.this, RadioUtil.getString(R.string.common_network_unavailable));

    @Override
    public void onBackPressed()
    {
        // Stops the shared player before the default back handling finishes the activity.
        ReplayMediaPlayer.getInstance().stopPlayback();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The replay UI fragment gets first chance at the key, for example to close the gift
        // panel. Only when it does not consume BACK is the manager released.
        if (replayFragment != null && replayFragment.onKeyDown(keyCode, event))
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            AvReplayManager.getInstance().release();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void startPage(Context context, LiveShowRoomInfo info)
    {
        Intent intent = new Intent(context, AVReplayActivity.class);
        // NEW_TASK lets callers start this activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_live_show_info", WupCodec.encode(info));
        context.startActivity(intent);
    }
}
