/*
 * Playback controller that sits between UI callers and a player service reached through
 * AudioPlayerProxy; the private constructor runs when getInstance() asks the LazySingleton holder.
 * Public requests are forwarded to PlayLogic (queue, program, URL and state), TimerLogic
 * (auto-stop), NetSwitchLogic and ReportLogic. Player broadcasts are filtered by play sequence and
 * program ID. Most are turned into event codes and handed through handleEvent to dispatchEvent,
 * which fans each one out to the three logic objects and to weakly held PlayerListener and
 * Callback listeners. A program change resolves its URL, may be parked until a vKey update event,
 * can have starting cancelled by NetSwitchLogic or a forbidden check, and then starts the proxy
 * under a new sequence number. The constructor registers receivers and the event bus, and
 * release() unregisters them.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.CommonInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.component.media.AudioPlayService;
import com.tencent.component.media.IAudioPlayer;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.component.media.PlayerType;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.qplay.common.entity.TrackMetaDataEntity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.model.AlbumSkipHeadTailBiz;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.keytransfer.VKeyExpireException;
import com.tencent.radio.playback.model.ShowHistoryBiz;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;
import com.tencent.radio.playback.ui.controller.NetSwitchLogic;
import com.tencent.radio.playback.ui.controller.PlayError;
import com.tencent.radio.playback.ui.controller.PlayLogic;
import com.tencent.radio.playback.ui.controller.ReportLogic;
import com.tencent.radio.playback.ui.controller.TimerLogic;
import com.tencent.radio.playback.ui.controller.VoiceReminder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 播放控制功能实现.
 */
public class PlayControllerImpl
    implements IAudioPlayer.AudioPlayerListener, IAudioPlayer.AudioPlayerCallback, IPlayController, PlayerManager2 {

    /**
     * Holder whose create hook ignores its ObjectUtils.Null argument and calls the private
     * constructor, so obtaining the instance registers receivers, rebinds the player service and
     * attaches this object to the proxy as listener and callback.
     */
    private static LazySingleton<PlayControllerImpl, ObjectUtils.Null> instanceHolder = new LazySingleton<PlayControllerImpl, ObjectUtils.Null>() {

        @Override
        protected PlayControllerImpl create(ObjectUtils.Null aArg) {
            return new PlayControllerImpl();
        }
    };

    private static final String TAG = "PlayController";

    private final TimerLogic timerLogic;  //定时自动停止逻辑
    private final PlayLogic playLogic;    //播放状态管理逻辑
    private final NetSwitchLogic netSwitchLogic;  //网络切换检测逻辑
    private final ReportLogic reportLogic;  //播放状态数据上报逻辑
    /**
     * Counter bumped by startPlay before each start and handed to the proxy.
     * dispatchPlayerBroadcast drops any broadcast whose sequence extra differs, so events from an
     * earlier start cannot act on a newer one. It starts at 0, and a broadcast without the extra
     * is read as -1 and dropped.
     */
    private final AtomicInteger playSequence;
    /**
     * Callback listeners, each added with a needTime flag; within this class only onPlayStuck and
     * onPlayStuckEnd iterate them.
     */
    private final ThreadSafeListenerList<Callback> listeners;
    private final VoiceReminder voiceReminder;

    /**
     * PlayerListener registry keyed by listener.hashCode() and holding weak references, so a
     * listener that nothing else keeps reachable stops hearing events. Cleared references stay in
     * the array and the notify loops skip them. Two listeners with equal hash codes share one key,
     * and the later put replaces the earlier.
     */
    private final SparseArray<WeakReference<PlayerListener>> callbacks = new SparseArray<>();
    /**
     * Result of the last startPlay attempt. It starts true, so first-connect recovery replays the
     * last program (RECOVER_SYSTEM_RECORDS_LAST_PLAY_PROGRAM) only after a start has failed.
     */
    private volatile boolean playStarted = true;
    /**
     * Created in onPlayServiceConnected when PlayLogic has a media session, and set to null on
     * disconnect. Every use checks for null, so foreground and notification calls are skipped
     * while no notifier exists.
     */
    private MediaSessionNotifier sessionController;

    /**
     * Parked EVENT_PLAY_CHANGE_PROGRAM request, stored when URL preparation throws
     * VKeyExpireException for a request that should start playing. onEventVKeyUpdated runs it once
     * an enabled event arrives, and each new onChangeProgram2 call clears it first.
     */
    private Runnable pendingVKeyAction;

    @Override
    public void playIntelliShow(Object program, IntelliShowList intelliShowList, PlaySource src) {
        // The Object arguments are cast to IProgram, so any other type throws ClassCastException
        // here and in the two wrappers below.
        playProgramInList((IProgram) program, intelliShowList, src);
    }

    @Override
    public void playProgram(Object program, PlaySource src) {
        playProgram((IProgram) program, src);
    }

    @Override
    public void playProgramWithFlag(Object program, PlaySource src, boolean isAudition) {
        playProgramWithFlag((IProgram) program, src, isAudition);
    }

    @Override
    public IProgram getCurrentProgram() {
        // Same value as getPlayProgram(): the program PlayLogic currently holds.
        return getPlayProgram();
    }

    @Override
    public Object getNextProgram() {
        // Returns PlayLogic's last played program, the same value as getLoadedProgram() and
        // getLastProgram().
        return getLoadedProgram();
    }

    ///=========================== Public requests =======================================/

    private PlayControllerImpl() {
        Logger3.debug(TAG, "PlayControllerEvent initialized...");

        // Receivers and the event bus are registered here; unregisterReceivers, called from
        // release(), undoes them.
        registerReceivers();    //注册监听
        AudioPlayerProxy.getInstance().retryBind();    //连接service

        // Registers this object as the proxy's AudioPlayerListener, which feeds onProgressUpdate
        // and onDownloadProgress.
        AudioPlayerProxy.getInstance().setListener(this, false);

        Context app = RadioContext.getInstance().getApplication().getApplicationContext();
        // 更新播放器进程保活状态
        ProcessStateCacheManager.INSTANCE.updateProcessState(app, app.getPackageName() +
                ":play", 100L);


        this.timerLogic = new TimerLogic();
        // PlayLogic receives this controller so it can call back into it.
        this.playLogic = new PlayLogic(this);
        this.netSwitchLogic = new NetSwitchLogic();
        this.reportLogic = new ReportLogic();
        this.playSequence = new AtomicInteger(0);

        AudioPlayerProxy.getInstance().addCallback(this);    //添加Callback

        listeners = new ThreadSafeListenerList<>();
        // showListListener re-sends the track list to the proxy on each data change when
        // isControlQPlay() is true.
        playLogic.setShowListListener(showListListener);

        voiceReminder = new VoiceReminder();
    }


    ///============================== Player Broadcast callback ===========================/

    private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatchPlayerBroadcast(context, intent);
        }
    };

    /**
     * Filters a player broadcast in two steps before acting. First, the play-sequence extra must
     * equal the current counter. Second, the finger-print extra must equal the ID of a valid
     * current program, which startPlay put into the start bundle. Example: after two starts the
     * counter is 2, so a stop broadcast tagged 1 is logged and dropped.
     */
    private void dispatchPlayerBroadcast(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();
        String id = intent.getStringExtra("IAudioPlayerextra_finger_print");
        int playSequence = intent.getIntExtra("IAudioPlayerextra_play_sequence", -1);
        IProgram program = getPlayProgram();
        Logger3.info(TAG, "Action : " + action + " received, id = " + id);

        if (this.playSequence.get() != playSequence) {
            Logger3.info(TAG, "PlaySequence " + playSequence + " is not match with current " + this.playSequence.get() + "! quit onReceive()");
            return;
        }

        if (program != null && program.checkValid() && TextUtils.equals(program.getID(), id)) {
            dispatchPlayerAction(action, intent);
        }
    }

    /**
     * Maps each action to an event code. Most actions go through handleEvent to dispatchEvent,
     * while audio focus and auto-stop are handled directly here. Actions not listed fall through
     * and are ignored.
     */
    private void dispatchPlayerAction(@NonNull String action, Intent intent) {
        // magic part: all sending to the event queue, so we won't disturb the broadcast receiver
        String url = intent.getStringExtra("IAudioPlayerextra_processed_url");
        boolean playEndedListenComplete = intent.getBooleanExtra("IAudioPlayerextra_is_play_ended", false);

        switch (action) {
            case "com.tencent.component.media.IAudioPlayer.action_on_play_completion": {
                // Completion and stop both become EVENT_PLAY_STOP and differ only in the playEnd
                // flag, which is true for completion.
                handleEvent(EVENT_PLAY_STOP, true);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_play_start": {
                // onChangeToPlay2 reads arguments by position. For start, the second argument is
                // the is-play-ended extra, read there as isUrlValid. For resume there is only the
                // single true flag, so isUrlValid becomes false.
                handleEvent(EVENT_PLAY_START, false, playEndedListenComplete);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_play_resumed": {
                handleEvent(EVENT_PLAY_START, true);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_play_stop": {
                handleEvent(EVENT_PLAY_STOP, false);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_play_pause": {
                handleEvent(EVENT_PLAY_PAUSE);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_preparing": {
                handleEvent(EVENT_PLAY_PREPARING, url);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_error": {
                // onPlayError2 reads the error code at index 0 and the URL at index 1; the
                // Parcelable extra is cast to MediaPlayerErrorCode.
                handleEvent(EVENT_PLAY_ERROR, (MediaPlayerErrorCode) intent.getParcelableExtra("extra_error_code"), url);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_seek_completion": {
                // When the position extra is absent, the fallback is getQualityLevel(), which
                // returns PlayLogic's current position.
                int qualityLayer = intent.getIntExtra("IAudioPlayerextra_current_position", getQualityLevel());
                handleEvent(EVENT_SEEK_COMPLETE, qualityLayer);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.ACTION_ON_INFO":
                // The info code defaults to -1 when the extra is missing; onPlayInfoChanged needs
                // both arguments or returns early.
                handleEvent(EVENT_PLAY_INFO_CHANGED, intent.getIntExtra("extra_info_code", -1),
                        intent.getSerializableExtra("extra_info_msg"));
                break;
            case "com.tencent.component.media.IAudioPlayer.action_on_task_removed": {
                handleEvent(EVENT_PLAY_TASK_REMOVED);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.ACTION_ON_AUDIO_FOCUS_CHANGED": {
                // Audio focus is handed straight to PlayLogic, not queued through handleEvent.
                onAudioFocusChanged(intent.getIntExtra("extra_audio_focus_type",
                        AudioManager.AUDIOFOCUS_NONE));
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_play_stuck_begin": {
                handleEvent(EVENT_PLAY_STUCK);
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_on_play_stuck_end": {
                // onPlayStuckEnd unboxes args[0] as long, so the Long from getLongExtra (default
                // 0) must stay the first argument.
                handleEvent(EVENT_PLAY_STUCK_END,
                        intent.getLongExtra("IAudioPlayerextra_time_cost", 0L));
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_notify_auto_stop": {
                // Auto-stop runs directly, with no event code.
                onAutoStop();
                break;
            }
        }
    }

    ///=============================== Play Service Broadcast callback ===============================/

    private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleServiceBroadcast(context, intent);
        }
    };

    /**
     * Handles service lifecycle and audio-effect support. Connected runs the full resync in
     * onPlayServiceConnected. Disconnected calls startForeground on the old notifier and then
     * drops it, so later foreground and notification calls are skipped until the next connect
     * rebuilds it.
     */
    private void handleServiceBroadcast(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();
        switch (action) {
            case "action_play_service_connected": {
                onPlayServiceConnected();
                break;
            }
            case "action_play_service_disconnected": {
                // Only logs; recovery of a program still marked playing happens on the next
                // connect.
                if (playLogic.isCurrentProgramPlaying()) {
                    Logger3.info(TAG, "Play process resumed after killed while playing!");
                }
                if (sessionController != null) {
                    sessionController.startForeground();
                }
                sessionController = null;
                break;
            }
            case "com.tencent.component.media.IAudioPlayer.action_audio_effect_support_status": {
                setAudioEffectSupport(intent.getBooleanExtra("audio_effect_enabled", false));
                break;
            }
            default:
                Logger3.warn(TAG, "onReceive: cannot handle intent:" + intent);
        }
    }

    /**
     * Tells a reconnect from a first connect by whether the service's state bundle carries a
     * finger-print. A reconnect reuses the reported playing state, defaulting to 2. A first
     * connect assumes 2, checks for an abnormal interrupt, chooses the player type and starts
     * polling for recovery. In both cases it then rebuilds the session notifier, resends the audio
     * effect and calls playLogic.resume2().
     */
    private void onPlayServiceConnected() {
        Bundle bundle = AudioPlayerProxy.getInstance().queryState(null);
        // 更新播放器进程保活状态
        ProcessStateCacheManager.INSTANCE.updateProcessState(RadioContext.getInstance().getApplication(),
                RadioContext.getInstance().getApplication().getPackageName() + ":play",
                0L);

        int cachedState;

        if (bundle != null && bundle.getString("IAudioPlayerextra_finger_print", null) != null) {
            Logger3.debug(TAG, "ACTION_PLAY_SERVICE_CONNECTED reconnected.");
            cachedState = bundle.getInt("IAudioPlayerextra_playing_state", 2);
        } else {
            Logger3.debug(TAG, "ACTION_PLAY_SERVICE_CONNECTED first connected.");
            cachedState = 2;
            PlayerInfoService.checkAbnormalInterrupt();

            // The ForceUseSystemPlayer config switch wins over the custom-player setting. When
            // neither applies, changeMediaPlayer is not called and the service keeps its current
            // player type.
            boolean forceUseSystemPlayer = RadioContext.getInstance().getConfig().getBoolean("RadioPlay", "ForceUseSystemPlayer", false);
            if (forceUseSystemPlayer) {
                Logger3.warn(TAG, "Force using system player now!");
                AudioPlayerProxy.getInstance().changeMediaPlayer(PlayerType.SYSTEM_PLAYER);
            } else if (AppConfig.getInstance().getApp().isCustomPlayerEnabled()) {
                AudioPlayerProxy.getInstance().changeMediaPlayer(SettingService.getPlayerType());
            }

            // wait for the service to bind before dealing with the playing hunk.
            new Runnable() {

                private int attempts = 0;

                @Override
                public void run() {
                    if (MediaServiceManager.getInstance().isServiceBound()) {
                        // A program still marked playing is resumed with AUTO_RECOVERY. Otherwise
                        // the current program is replayed only when the last startPlay failed and
                        // a current program exists.
                        if (playLogic.isCurrentProgramPlaying()) {
                            playFromSource(PlaySource.AUTO_RECOVERY);
                            Logger3.info(TAG, "Play process resumed after killed while playing! Recover play: " +
                                    playLogic.getCurrentProgram().getPlayName());
                        } else if (!playStarted && playLogic.getCurrentProgram() != null) {
                            playFromSource(PlaySource.RECOVER_SYSTEM_RECORDS_LAST_PLAY_PROGRAM);
                            Logger3.info(TAG, "recover system record last play program" +
                                    "play: " + playLogic.getCurrentProgram().getPlayName());
                        }
                    } else {
                        if (++attempts >= 20) {
                            return;
                        }
                        MainThreadUtils.postDelayedToMain(this, 100);
                    }
                }
            }.run();
        }

        // The notifier is rebuilt on each connect from PlayLogic's media session. Foreground is
        // enabled only when the state is 2, which is also the value assumed on a first connect.
        MediaSessionCompat sessionCompat = getMediaSession();
        if (sessionCompat != null) {
            sessionController = new MediaSessionNotifier(
                    sessionCompat.getController());

            if (cachedState == 2) {
                AudioPlayerProxy.getInstance().setForegroundEnabled(true);
            }
        }

        //存储当前已经保存的AudioEffect信息, 以便播放器启动后同步状态
        IAudioPlayer.AudioEffect currentAudioEffect = getInstance().getAudioEffect();
        // hasAudioEffect() reads the flag set through setPlayRestricted. When it is off, NONE is
        // sent even though getAudioEffect() may still hold a stored effect.
        if (getInstance().hasAudioEffect()) {
            //音效已启用, 同步当前音效
            AudioPlayerProxy.getInstance().setEffect(currentAudioEffect);
        } else {
            //音效未启用, 通知播放器不使用音效
            AudioPlayerProxy.getInstance().setEffect(IAudioPlayer.AudioEffect.NONE);
        }

        // Runs after the player type and effect are sent. On a first connect the recovery check
        // above has already run once before this resume.
        playLogic.resume2();
    }


    /**
     * 定时停止
     */

    public boolean isAutoStopEnabled() {
        // True while TimerLogic has an auto-stop scheduled.
        return timerLogic.isTimerScheduled();
    }

    @Override
    public long getCurrentPosition() {
        // Returns TimerLogic's scheduled milliseconds, the same value getTimerEndTime() returns.
        return timerLogic.getScheduleMilli();
    }

    public void setAutoStopType(@TimerLogic.AutoStopType int type) {
        // Type values are limited to TimerLogic.AutoStopType; the delay variant below takes raw
        // milliseconds instead.
        timerLogic.scheduleAutoStop(type);
    }

    public void setAutoStopTime(long milli) {
        timerLogic.scheduleAutoStopDelay(milli);
    }

    public void setAutoStopEnabled(boolean enabled) {
        // Forwards to TimerLogic.enableAutoContinue; isTimerRunning reads the same auto-continue
        // flag back.
        timerLogic.enableAutoContinue(enabled);
    }

    public boolean isTimerRunning() {
        return timerLogic.isAutoContinue();
    }

    @Override
    public void setTimerMode(TimerLogic.EnumTimerMode timerMode, int value) {
        // Logs with a fresh Exception so the log entry carries the caller's stack trace.
        Logger3.info(TAG, "setScheduleTimerMode", new Exception());
        timerLogic.setTimerMode(timerMode, value);
    }

    @Override
    public TimerLogic.EnumTimerMode getTimerMode() {
        return timerLogic.getTimerMode();
    }





    /**
     * 播放逻辑
     */

    public void setPlayMode(int index) {
        // The index meaning is kept by PlayLogic; getPlayQueue() exposes the resulting play-mode
        // strategy as the navigator.
        playLogic.setPlayMode(index);
    }

    @Override
    public ProgramNavigator<IProgram> getPlayQueue() {
        return playLogic.getPlayModeStrategy();
    }

    @Override
    public void addListener(PlayerListener listener) {
        // Null is ignored. Removal uses the same hashCode key, so removing a listener removes
        // whatever entry shares its hash code.
        if (listener != null) {
            WeakReference<PlayerListener> weakReference = new WeakReference<>(listener);
            callbacks.put(listener.hashCode(), weakReference);
        }
    }

    @Override
    public void removeListener(PlayerListener listener) {
        if (listener != null) {
            callbacks.remove(listener.hashCode());
        }
    }

    public void addPlayListListener(IntelliShowListListener listener) {
        if (listener != null) {
            // Null listeners are dropped here rather than passed on to PlayLogic.
            playLogic.addPlayListListener(listener);
        }
    }

    public void removePlayListListener(IntelliShowListListener listener) {
        if (listener != null) {
            playLogic.removePlayListListener(listener);
        }
    }

    @Override
    public void playNext(boolean manual) {
        // Next is tagged PlaySource.NEXT; playPrevious passes no source.
        playLogic.playNext(manual, PlaySource.NEXT);
    }

    @Override
    public void playPrevious(boolean manual) {
        playLogic.playPrev(manual);

    }

    public void resetPlayLogic() {
        // Clears PlayLogic's play state only; timer, net-switch and report state are left as they
        // are.
        playLogic.clearPlayState();
    }

    public boolean playFromSource(PlaySource src) {
        // Also used by the first-connect recovery with AUTO_RECOVERY or
        // RECOVER_SYSTEM_RECORDS_LAST_PLAY_PROGRAM.
        return playLogic.resumeOrReplay(src);
    }

    @Override
    public void playBroadcast(BroadcastInfo broadcastInfo, int categoryId,
                              PlaySource playSrc) {
        // Live broadcasts go to playLiveBroadcast2; the on-demand variant below also takes the
        // current show and the IDs of past shows.
        playLogic.playLiveBroadcast2(broadcastInfo, categoryId, playSrc);
    }

    @Override
    public void playBroadcastShow(BroadcastInfo broadcastInfo, BroadcastShow currentShow,
                                  ArrayList pastShowIds, PlaySource source) {
        playLogic.playDemandBroadcast(broadcastInfo, currentShow, pastShowIds, source);
    }

    public void playProgramInList(IProgram program, IntelliShowList intelliShowList, PlaySource src) {
        playLogic.playProgramInList(program, intelliShowList, src);
    }

    public void playProgram(IProgram program, PlaySource src) {
        // Direct play goes straight into PlayLogic. play(IProgram, boolean) instead routes through
        // EVENT_PLAY_CHANGE_PROGRAM.
        playLogic.play4(program, src);
    }

    public void playProgramWithFlag(IProgram program, PlaySource src, boolean isAudition) {
        playLogic.playWithFlag(program, src, isAudition);
    }

    public IProgram getCurrentProgram2() {
        // Returns PlayLogic's planned program, which can differ from getPlayProgram()'s current
        // program.
        return playLogic.getPlannedProgram();
    }


    /**
     * 播放器
     */

    @Override
    public boolean resume() {
        boolean started;
        // Unless netSwitchLogic interrupts, it reports prepared and calls playLogic.resume2,
        // returning that result.
        if (!netSwitchLogic.tryInterruptPlay()) {
            reportLogic.onPlayPrepared();
            started = playLogic.resume2();
        } else {
            started = false;
        }
        return started;
    }

    @Override
    public boolean stop(boolean userAction) {
        // Only a user stop drops the notification's foreground state; stop(false), used by
        // checkChargeShow, leaves it. The caller stack is logged on every call.
        boolean ret = playLogic.stop5();
        if (userAction && sessionController != null) {
            sessionController.stopForeground();
        }
        Logger3.info(TAG, "stop call manually: " + userAction + ", stack=\n" + DebugUtils.getCallerStack());
        return ret;
    }

    @Override
    public boolean pause(boolean userAction) {
        // The result comes from PlayLogic.pauseOrStop. As with stop, only userAction drops
        // foreground, and the caller stack is always logged.
        boolean ret = playLogic.pauseOrStop();
        if (userAction && sessionController != null) {
            sessionController.stopForeground();
        }
        Logger3.info(TAG, "pause call manually: " + userAction + ", stack=\n" + DebugUtils.getCallerStack());
        return ret;
    }

    public void setVolumeGain(float volumeGain) {
        // Passes true to PlayLogic; onSeekFinished calls the same method with false.
        playLogic.setVolumeGain(volumeGain, true);
    }

    public float getPlaybackSpeed() {
        // Returns PlayLogic's current volume gain, the value set through setVolumeGain and
        // setPlaybackSpeed.
        return playLogic.getCurrentVolumeGain();
    }

    public boolean setAudioEffect(@Nullable IAudioPlayer.AudioEffect audioEffect) {
        return playLogic.setAudioEffect(audioEffect);
    }

    @NonNull
    public IAudioPlayer.AudioEffect getAudioEffect() {
        return playLogic.getAudioEffect();
    }

    public boolean isReadyToPlay() {
        // True only when PlayLogic reports both hasNoBroadcastAbility and isAudioEffectSupported.
        return playLogic.hasNoBroadcastAbility() && playLogic.isAudioEffectSupported();
    }

    public void setPlayRestricted(boolean restricted) {
        // Sets PlayLogic's audio-effect-enabled flag. hasAudioEffect reads it back, and
        // onPlayServiceConnected uses it to choose between the stored effect and NONE.
        playLogic.setAudioEffectEnabled(restricted);
    }

    public boolean hasAudioEffect() {
        return playLogic.isAudioEffectEnabled();
    }

    @Override
    public boolean setSpeed(float audioSpeed) {
        // Speed changes go to PlayLogic, which returns whether they were applied; getSpeed reads
        // PlayLogic's audio speed back.
        return playLogic.setAudioSpeed2(audioSpeed);
    }

    @Override
    public float getSpeed() {
        return playLogic.getAudioSpeed();
    }

    public void resetPlayState() {
        playLogic.toggleBaseVolumeGain();
    }

    @Override
    public boolean seekTo(int position, boolean manual) {
        // Returns false when netSwitchLogic intercepts (playLogic.seekTo is then not called) or
        // when playLogic.seekTo refuses. onSeekStart is reported only when both pass.
        if (netSwitchLogic.playAtPosition(position, manual) ||
                !playLogic.seekTo(position, manual)) {
            return false;
        }
        reportLogic.onSeekStart(position, manual);
        return true;
    }

    @Override
    public int getPlayState() {
        // Returns PlayLogic's duration, the same value as getDuration().
        return playLogic.getDuration();
    }

    @Override
    public int getQualityLevel() {
        // Returns PlayLogic's current position, which is also the fallback position for
        // seek-complete broadcasts.
        return playLogic.getCurrentPosition();
    }

    @Override
    public float getProgress() {
        return playLogic.getProgressRatio();
    }

    public IProgram getPlayProgram() {
        return playLogic.getCurrentProgram();
    }

    public String getPlayUrl() {
        return playLogic.getCurrentUrl();
    }

    public void setPlayUrl(String url) {
        playLogic.setCurrentUrl(url);
    }

    public PlayError getPlayError() {
        // Returns PlayLogic's last PlayError.
        return playLogic.getErrorCode();
    }

    public PlaySource getPlaySource() {
        return playLogic.getPlaySource2();
    }

    public IProgram getLoadedProgram() {
        // Returns PlayLogic's last played program.
        return playLogic.getLastPlayed();
    }


    /**
     * 节目的播放状态：1 播放中，2 停止，3 暂停，4 准备中
     */
    @Override
    public int getPlayState(String programId) {
        return playLogic.getPlayingState(programId);
    }

    @Nullable
    public Bundle getPlayBundle(String id) {
        // Returns PlayLogic's status bundle for the id, which may be null.
        return playLogic.getPlayerStatus(id);
    }

    @Override
    public boolean isAuditionMode() {
        return playLogic.isAuditionProgram();
    }

    public void setQPlayVolume(float volume) {
        // Goes straight to the proxy without touching PlayLogic.
        AudioPlayerProxy.getInstance().setQPlayVolume(volume);
    }



    @Override
    public void handleEvent(int eventCode, Object... args) {
        // Each event is handed to MainThreadUtils.runOnMain, and dispatchEvent runs inside it. The
        // args array is captured as passed, and each handler reads it by index, so argument order
        // is part of every call's contract.
        MainThreadUtils.runOnMain(() -> dispatchEvent(eventCode, args));
    }

    @Override
    public boolean hasAbility(int ability) {
        return playLogic.hasAbility(ability);
    }

    /**
     * Runs directly on the calling thread, not through handleEvent, and does nothing when extras
     * is null. Negative position and duration are clamped to 0 before the fan-out; for example, a
     * position of -1 reaches PlayLogic, ReportLogic, NetSwitchLogic and listeners as 0.
     */
    @Override
    public void onProgressUpdate(float progress, Bundle extras) {
        if (extras != null) {
            int playingState = extras.getInt("IAudioPlayerextra_playing_state");
            float playSpeed = extras.getFloat("IAudioPlayerextra_current_audio_speed");
            int currentPosition, duration;
            currentPosition = extras.getInt("IAudioPlayerextra_current_position");
            if (currentPosition < 0) {
                currentPosition = 0;
            }
            duration = extras.getInt("IAudioPlayerextra_duration");
            if (duration < 0) {
                duration = 0;
            }
            playLogic.onPlaybackProgressUpdate(playingState, currentPosition, duration,
                    playSpeed, false);
            reportLogic.onPlayProgress(playingState,
                    currentPosition, duration, playSpeed, false);
            netSwitchLogic.onMultiEvent(playingState,
                    currentPosition, duration, playSpeed, false);
            // Notify all listeners
            notifyProgress(currentPosition, duration);
        }
    }

    @Override
    public float getCacheProgress() {
        // Non-show programs return 0. For a show in state 2, the URL is re-resolved through its
        // handler, and a VKeyExpireException leaves it null. In other states, the current play URL
        // is used. A non-null URL that is not a network URL counts as fully cached (1.0). Anything
        // else, null included, is looked up through getDownloadProgress2.
        float percentage = 0f;
        ProgramShow show = ProgramShow.from(getPlayProgram());
        if (show != null) {
            String url = null;
            if (getPlayState(show.getID()) == 2) {
                ProgramUrlResolver handler = playLogic.getProgramHandler(show);
                if (handler != null) {
                    try {
                        url = handler.resolveUrl(show, isAuditionMode());
                    } catch (VKeyExpireException e) {
                        Logger3.warn(TAG, "getCacheProgress() failed!", e);
                    }
                }
            } else {
                url = getPlayUrl();
            }
            if (url != null && !NetworkUtils.isNetworkUrl(url)) {
                percentage = 1.0f;
            } else {
                percentage = MediaServiceManager.getInstance().getDownloadProgress2(url);
            }
        }
        return percentage;
    }

    public void setPreferredQuality(Quality quality) {
        playLogic.setPreferredQuality(quality);
    }


    public Quality getQuality() {
        return playLogic.getPreferredQuality();
    }

    public ProgramUrlResolver getCacheTask(IProgram program) {
        // Returns PlayLogic's URL handler for any program; getCacheProgress uses the same lookup.
        return playLogic.getProgramHandler(program);
    }

    public void resetNetSwitchLogic() {
        // Clears the user's net-switch permission; clearNetSwitchBlock grants it again through
        // onUserGranted.
        netSwitchLogic.resetUserGranted();
    }

    public boolean isNetSwitchBlocked() {
        // True when NetSwitchLogic would show its notice dialog.
        return netSwitchLogic.shouldShowNoticeDialog();
    }

    @Override
    public void onDownloadResult(String s, boolean b, String s2) {
    }

    @Override
    public void onDownloadProgress(String url, long totalSize, float progress) {
        // Queued with three arguments and no startToPlay flag, so onChangeLoadProgress2 acts on it
        // only when the URL matches the current play URL. The total size takes the cached-size
        // slot.
        handleEvent(EVENT_PLAY_LOAD_PROGRESS, progress, totalSize, url);
    }

    @Override
    public IntelliShowList getIntelliShowList() {
        // Returns PlayLogic's show list; onDeleteProgram and onUpdateShowAlbum dereference it
        // without a null check.
        return playLogic.getShowList();
    }

    /**
     * 1 when data tagged with sourceId belongs to the show playing now, so it is used at once;
     * 0 when it has to wait for that show to start.
     */
    public int getDataUpdateType(String sourceId) {
        IProgram current = getPlayProgram();
        return current != null && getPlayState(current.getID()) == 1 && TextUtils.equals(current.getID(), sourceId) ? 1 : 0;
    }

    public void setShowList(IntelliShowList intelliShowList, IProgram currentProgram) {
        // Replaces the show list together with the program to treat as current, both held by
        // PlayLogic.
        playLogic.setShowList2(intelliShowList, currentProgram);
    }

    public int getSequenceId() {
        return playLogic.getSequenceId();
    }

    public void setReverseProxyIp(String reverseProxyIp) {
        playLogic.setReverseProxyIp(reverseProxyIp);
    }

    public void addCallback(Callback callback, boolean needTime) {
        // The needTime flag is stored with the callback by ThreadSafeListenerList; the
        // one-argument overload passes false.
        listeners.add(callback, needTime);
    }

    public void addCallback(Callback callback) {
        listeners.add(callback, false);
    }

    public void removeCallback(Callback callback) {
        listeners.remove(callback);
    }

    /**
     * check是否需要购买.
     */
    public void checkChargeShow() {
        // Works only on show programs: when ProgramShow.from returns null, nothing happens.
        // Audition mode skips both the dialog and the stop.
        ProgramShow program = ProgramShow.from(getPlayProgram());
        if (program != null) {
            Show show = program.getShowInfo().show;
            // Charged, non-audition shows are always stopped here, and the buy dialog appears only
            // when getPlayState returns 1. stop(false) leaves the foreground state as it is.
            if (show != null && show.isCharge != 0 && !this.playLogic.isAuditionProgram()) {
                // prompt user buying to proceed
                if (getPlayState(show.showID) == 1) {
                    PayUtils.tryShowBuyDialog(program.getShowInfo());
                }
                stop(false);
            }
        }
    }


    /**
     * Exposes the PlayLogic instance this controller drives.
     */
    public PlayLogic getPlayLogic() {
        return playLogic;
    }


    /**
     * Registered on the app context, not the local broadcast manager; it restarts PlayLogic's
     * charge check once login finishes.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished", intent.getAction())) {
                playLogic.startChargeCheck();
            }
        }
    };

    @Override
    public void playUrl(String url, int start) {
        // Records a pending seek to start ms under url through PlayLogic.setPendingSeek, the same
        // call seekProgramTo and setStartTime make with a program id.
        playLogic.setPendingSeek(url, start);
    }

    public VoiceReminder getVoiceReminder() {
        return voiceReminder;
    }

    public void setAlbumSkipHeadTail(AlbumSkipHeadTailBiz biz) {
        // Stores the skip-head-and-tail setting in PlayLogic.
        playLogic.setSkipHeadTailBiz(biz);
    }

    /*
     * vKey与播放准备互斥操作.
     */
    @Subscribe(a = EventMode.MAIN)
    public void onEventVKeyUpdated(RadioEventModels.SpeedHolder.EnabledEvent event) {
        // The action is read and cleared before it runs. A replay that hits an expired key again
        // can then park a new action without this method wiping it.
        if (event.enabled) {
            Runnable action = pendingVKeyAction;
            pendingVKeyAction = null;
            if (action != null) {
                //执行外部设置的action，比如播放某个节目
                Logger3.debug(TAG, "resume action after vkey updated");
                action.run();
            }
        } else {
            // A disabled event keeps any parked action for a later enabled event and shows the
            // network-unavailable tip.
            BannerTips.broadcastTip(1, R.string.common_network_unavailable, 1000, null, null);
        }
    }

    /**
     * Event codes for handleEvent. dispatchEvent ignores any other value. Within this class,
     * EVENT_PLAY_CHANGE_PROGRAM is raised by play(IProgram, boolean) and by the vKey replay.
     */
    private static final int EVENT_PLAY_START = 1;
    private static final int EVENT_PLAY_PAUSE = 2;
    private static final int EVENT_PLAY_STOP = 3;
    private static final int EVENT_PLAY_PREPARING = 4;
    private static final int EVENT_PLAY_CHANGE_PROGRAM = 5;
    private static final int EVENT_PLAY_LOAD_PROGRESS = 6;
    private static final int EVENT_PLAY_ERROR = 7;
    private static final int EVENT_PLAY_INFO_CHANGED = 8;
    private static final int EVENT_PLAY_TASK_REMOVED = 9;
    private static final int EVENT_SEEK_COMPLETE = 10;
    private static final int EVENT_PLAY_STUCK = 11;
    private static final int EVENT_PLAY_STUCK_END = 12;

    /**
     * Routes one event code to its handler. Each handler checks its own argument count and reads
     * by position.
     */
    private void dispatchEvent(int eventCode, Object... args) {
        switch (eventCode) {
            case EVENT_PLAY_START: {
                onChangeToPlay2(args);
                break;
            }
            case EVENT_PLAY_PAUSE: {
                onChangeToPause2(args);
                break;
            }
            case EVENT_PLAY_STOP: {
                onChangeToStop2(args);
                break;
            }
            case EVENT_PLAY_PREPARING: {
                onPlayPreparing2(args);
                break;
            }
            case EVENT_PLAY_CHANGE_PROGRAM: {
                onChangeProgram2(args);
                break;
            }
            case EVENT_PLAY_LOAD_PROGRESS: {
                onChangeLoadProgress2(args);
                break;
            }
            case EVENT_PLAY_ERROR: {
                onPlayError2(args);
                break;
            }
            case EVENT_PLAY_INFO_CHANGED: {
                onPlayInfoChanged(args);
                break;
            }
            case EVENT_PLAY_TASK_REMOVED: {
                onPlayTaskRemoved(args);
                break;
            }
            case EVENT_SEEK_COMPLETE: {
                onSeekComplete2(args);
                break;
            }
            case EVENT_PLAY_STUCK: {
                onPlayStuck();
                break;
            }
            case EVENT_PLAY_STUCK_END: {
                onPlayStuckEnd((long) args[0]);
                break;
            }
        }
    }

    /**
     * 播放器准备中回调.
     */
    private void onPlayPreparing2(Object... argv) {
        // Sends the processed URL to PlayLogic.markPlayStopped, ReportLogic and NetSwitchLogic,
        // then calls onPrepared on each live PlayerListener. A throwing listener is logged and the
        // loop continues.
        if (argv == null || argv.length < 1) {
            return;
        }

        String processedUrl = (String) argv[0];

        playLogic.markPlayStopped(processedUrl);
        reportLogic.onUrlReady(processedUrl);
        netSwitchLogic.onStringTrigger(processedUrl);
        for (int i = 0; i < callbacks.size(); i++) {
            WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
            if (weakRef != null) {
                PlayerListener listener = weakRef.get();
                if (listener != null) {
                    try {
                        listener.onPrepared();
                    } catch (Exception e) {
                        Logger3.error(TAG, "onPlayPreparing() callback failed, e=", e);
                    }
                }
            }
        }
    }

    /**
     * Player出错时回调.
     *
     * @param argv 参数列表
     */
    private void onPlayError2(Object... argv) {
        // PlayLogic gets the first chance. If handlePlayerError returns true, the report,
        // NetSwitchLogic, listeners and the foreground drop are all skipped. Otherwise the
        // notification leaves foreground after the listeners have heard onError.
        if (argv == null) {
            return;
        }

        MediaPlayerErrorCode errorCode = (MediaPlayerErrorCode) argv[0];
        String errorUrl = (String) argv[1];

        // first handle internal
        if (playLogic.handlePlayerError(errorCode, errorUrl)) {
            return;
        }

        reportLogic.onPlayError(errorCode, errorUrl);
        netSwitchLogic.onPlayerError(errorCode, errorUrl);
        for (int i = 0; i < callbacks.size(); i++) {
            PlayerListener listener = callbacks.valueAt(i).get();
            if (listener != null) {
                try {
                    listener.onError(errorCode);
                } catch (Exception e) {
                    Logger3.error(TAG, "onPlayError() callback failed, e=", e);
                }
            }
        }
        if (sessionController != null) {
            sessionController.stopForeground();
        }
        Logger3.info(TAG, "onPlayError: stack=\n" + DebugUtils.getCallerStack());
    }

    private void onPlayInfoChanged(Object... argv) {
        // Needs both the int code and the message; the code is unboxed from argv[0], so a
        // non-Integer throws.
        if (argv == null || argv.length < 2) {
            return;
        }

        int infoCode = (int) argv[0];
        Object infoMsg = argv[1];

        playLogic.onPlayerCommand(infoCode, infoMsg);
        netSwitchLogic.onEventData(infoCode, infoMsg);
        reportLogic.onBufferingChanged(infoCode, infoMsg);
    }

    private void onPlayTaskRemoved(Object... argv) {
        // 任务已移除
        playLogic.onIdle();
    }

    /**
     * Compares two URLs up to the query string. Two nulls are equal; one null is not. If both
     * contain '?', the '?' must sit at the same index and the prefixes must agree: a/x.mp3?k=1 and
     * a/x.mp3?k=2 both have '?' at 7 and match. If only one contains '?', the first characters up
     * to that index are compared, so a/x.mp3 equals a/x.mp3?k=1.
     */
    private static boolean isSameUrl(String url1, String url2) {
        boolean same;

        if (url1 == null || url2 == null) {
            same = url1 == null && url2 == null;
        } else {
            int end1 = url1.indexOf('?');
            int end2 = url2.indexOf('?');
            // Compare only up to the query string
            if (end1 != -1 && end2 != -1) {
                same = end1 == end2 && regionMatches(url1, url2, 0, end1);
            } else {
                same = (end1 == -1 && end2 == -1) ? url1.equals(url2) :
                        regionMatches(url1, url2, 0, end1 != -1 ? end1 : end2);
            }
        }

        return same;
    }

    /**
     * Char-by-char check of the range [start, end) in both sequences. An end past either length
     * returns false instead of throwing.
     */
    private static boolean regionMatches(CharSequence url1, CharSequence url2, int start, int end) {
        if (end > url1.length() || end > url2.length()) {
            return false;
        }

        for (int i = start; i < end; i++) {
            if (url1.charAt(i) != url2.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Arguments are progress, cached size, url and an optional startToPlay flag at index 3.
     * Progress for another URL is ignored unless startToPlay is set, and for the current URL the
     * values pass through unchanged. Listeners receive the progress through onSpeedChanged.
     */
    private void onChangeLoadProgress2(Object... argv) {
        if (argv == null || argv.length < 3) {
            return;
        }

        float progress = (float) argv[0];
        long cached = (long) argv[1];
        String url = (String) argv[2];
        boolean startToPlay = argv.length > 3 && (boolean) argv[3];

        //As long as you'd like to start play, we should notify you immediately
        boolean isSameUrl = PlayControllerImpl.isSameUrl(url, getPlayUrl());
        // With a different URL and startToPlay set, the values are zeroed. For example, progress
        // 0.4 with 1000 bytes is reported as 0.0 and 0.
        if (!isSameUrl && startToPlay) {
            cached = 0L;
            progress = 0.0f;
        }
        if (isSameUrl || startToPlay) {    //正在准备播放的url重新采样
            playLogic.onLoadProgress(progress, cached);
            netSwitchLogic.onProgressUpdate(progress, cached);
            reportLogic.onProgressUpdate(progress, cached);
            for (int i = 0; i < callbacks.size(); i++) {
                WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
                if (weakRef != null) {
                    PlayerListener listener = weakRef.get();
                    if (listener != null) {
                        try {
                            listener.onSpeedChanged(progress);
                        } catch (Exception e) {
                            Logger3.error(TAG, "onChangeLoadProgress() callback failed, e=", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches program. Optional arguments by position are startToPlay, needRefresh,
     * playEndedListenComplete, PlaySource and isAudition; missing ones default to false or
     * UNKNOWN. The URL is prepared first. NetSwitchLogic and the forbidden check may then clear
     * startToPlay without ending the switch. PlayLogic.playProgram2 decides whether the player is
     * restarted. Listeners are told at the end. Any exception goes to DebugUtils.abortOnDebug.
     */
    private void onChangeProgram2(Object... argv) {
        if (argv == null || argv.length < 1) {
            return;
        }

        IProgram nextProgram = null;
        boolean startToPlay = false;
        boolean needRefresh = false;
        boolean playEndedListenComplete = false;
        boolean isAudition = false;
        PlaySource playSource = PlaySource.UNKNOWN;

        try {
            nextProgram = (IProgram) argv[0];
            startToPlay = argv.length >= 2 && (boolean) argv[1];
            needRefresh = argv.length >= 3 && (boolean) argv[2];
            playEndedListenComplete = argv.length >= 4 && (boolean) argv[3];
            if (argv.length >= 5) {
                playSource = (PlaySource) argv[4];
            }
            isAudition = argv.length >= 6 && (boolean) argv[5];
            // here is the entrance of play process

            if (nextProgram == null || !nextProgram.checkValid()) {
                Logger3.error(TAG, "onChangeProgram() either nextProgram or nextProgram.show is null, terminate this action.");
                return;
            }

            Logger3.debug(TAG, "enter onChangeProgram() startToPlay = " + startToPlay +
                    " ; needRefresh = " + needRefresh + " ; playSource = " + playSource +
                    " ; programType = " + nextProgram.type() + " ; isAudition = " + isAudition);

            // Cleared before preparing, so only the newest change request can be parked for the
            // vKey update.
            pendingVKeyAction = null;
            try {
                playLogic.prepareUrl(nextProgram, isAudition);
            } catch (VKeyExpireException e) {
                // Only a request that would start playing is parked. With startToPlay false, the
                // exception is swallowed and the switch carries on without a prepared URL.
                if (startToPlay) {
                    Logger3.warn(TAG, "resolveCurrentUrl() failed and onChangeProgram is interrupted!!! ", e);
                    //过期了，然后重新获取后，再播放
                    final IProgram nextProg = nextProgram;
                    final boolean start = startToPlay;
                    final boolean rfh = needRefresh;
                    final boolean arg = playEndedListenComplete;
                    final PlaySource src = playSource;
                    final boolean adt = isAudition;
                    // Captures all six values so the replay through handleEvent rebuilds the same
                    // argument list. For example, a parked (show, true, false, false, src, false)
                    // is re-dispatched unchanged once an enabled vKey event arrives.
                    pendingVKeyAction = () -> handleEvent(EVENT_PLAY_CHANGE_PROGRAM,
                            nextProg, start, rfh, arg, src, adt);
                    // interrupt, should trigger when vKey updated
                    return;
                }
            }

            // A true return means NetSwitchLogic blocked playback; the rest of the switch still
            // runs, with startToPlay false.
            if (netSwitchLogic.playProgram(nextProgram, startToPlay, needRefresh, playSource, isAudition)) {
                if (startToPlay) {
                    Logger3.info(TAG, "mNetSwitchLogic has blocked program id=" + nextProgram.getID());
                    startToPlay = false;
                }
            }

            if (startToPlay && nextProgram.isPlaybackForbidden()) {
                // 节目不允许播放
                Logger3.warn(TAG, "program (id=" + nextProgram.getID() + ", name=" + nextProgram.getPlayName() + ") is forbidden to play");
                BannerTips.broadcastTip(1, R.string.warning_no_copyright_for_play, 1000, null, null);
                //收听权限不允许时使用
                voiceReminder.play(VoiceReminder.Scene.NO_COPYRIGHT, 1);

                startToPlay = false;
            }

            //若playLogic认为不需要重置播放.
            if (!playLogic.playProgram2(nextProgram, startToPlay, needRefresh, playSource, isAudition)) {
                reportLogic.onProgramChanged(nextProgram, startToPlay, needRefresh, playSource, isAudition);    //发送切换节目包

                String nextUrl = getPlayUrl();

                Logger3.info(TAG, "========> onChangeProgram() try to play " + nextProgram.getPlayName() + " ; id = "
                        + nextProgram.getID());
                // With an empty URL, tryLoadShadow and startPlay are skipped and only a warning is
                // logged.
                if (!TextUtils.isEmpty(nextUrl)) {
                    playLogic.tryLoadShadow(nextProgram);

                    //播放
                    startPlay(nextProgram, playEndedListenComplete, nextUrl);

                } else {
                    Logger3.warn(TAG, "onChangeProgram() no valid audio url, so can't start play()");
                }
            }
            // Listeners are notified even when no valid URL was retrieved
            startPlayUrl(nextProgram.getUrl());
            notifyProgramChanged(nextProgram);
        } catch (Exception e) {
            DebugUtils.abortOnDebug("onChangeProgram() failed", e);
        }
    }

    /**
     * Builds the start bundle (program ID as finger print, music stream, play-ended flag, proxy
     * host, speed multiplier) and hands the proxy a new sequence number before starting. With
     * isControlQPlay(), the whole track list and the current index are sent instead of one URL. A
     * successful start launches AudioPlayService as a foreground service and shows the session
     * notification.
     */
    private void startPlay(IProgram nextProgram, boolean playEndedListenComplete, String nextUrl) {
        boolean startSuccess = false;
        Bundle bundle = new Bundle();
        bundle.putString("IAudioPlayerextra_finger_print", nextProgram.getID());    //用于比较url是重复采样请求还是新节目请求
        bundle.putInt("IAudioPlayerextra_stream_type", AudioManager.STREAM_MUSIC);
        bundle.putBoolean("IAudioPlayerextra_is_play_ended", playEndedListenComplete);    //用于判断播放时长统计中是否播放完成
        bundle.putString("IAudioPlayerextra_specified_host", playLogic.getProxyUrl());    //代理需要指定的服务器ip
        bundle.putFloat("IAudioPlayerextra_current_speed_multiplier", getSpeedMultiplier(nextProgram));    //当前通知倍速
        // Incremented before start. For example, the counter goes from 4 to 5, and broadcasts
        // tagged 4 are dropped from then on.
        AudioPlayerProxy.getInstance().setPlaySequence(playSequence.incrementAndGet());
        if (AudioPlayerProxy.getInstance().isControlQPlay()) {
            ArrayList<TrackMetaDataEntity> trackList = buildTrackList();
            int index = getProgramIndex(trackList);
            startSuccess = AudioPlayerProxy.getInstance().startQPlay(trackList, index, bundle);
        } else {
            startSuccess = AudioPlayerProxy.getInstance().start(nextUrl, bundle);
        }
        if (startSuccess) {
            Application app = RadioContext.getInstance().getApplication();
            ContextCompat.startForegroundService(app, new Intent(app, AudioPlayService.class));
            if (sessionController != null) {
                sessionController.showNotification();
            }
        }
        // Recorded on failure too; false here lets first-connect recovery replay the last program.
        playStarted = startSuccess;
        Logger3.info(TAG, "startPlaySuccess=" + startSuccess);
    }

    private void notifyProgramChanged(IProgram program) {
        // Invalid programs, as judged by RadioUtil.isProgramValid, reach no listener.
        if (RadioUtil.isProgramValid(program)) {
            for (int i = 0; i < callbacks.size(); i++) {
                WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
                if (weakRef != null) {
                    PlayerListener listener = weakRef.get();
                    if (listener != null) {
                        try {
                            listener.onProgramChanged(program);
                        } catch (Exception e) {
                            Logger3.error(TAG, "onChangeProgram() callback failed, e=", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first track whose title equals the current program's play name.
     * With no current program it returns 0, and with no match it returns the list size. For three
     * tracks: a match on the third gives 2, and no match gives 3.
     */
    private int getProgramIndex(List<TrackMetaDataEntity> list) {
        int index = 0;
        if (playLogic.getCurrentProgram() != null) {
            String currentProgramName = playLogic.getCurrentProgram().getPlayName();
            for (TrackMetaDataEntity trackMetaDataEntity : list) {
                if (TextUtils.equals(currentProgramName, trackMetaDataEntity.title)) {
                    break;
                }
                index++;
            }
        }
        return index;
    }

    /**
     * Falls back to a one-track list of the current program when the show list yields no programs.
     * With no current program either, the list is empty.
     */
    private ArrayList<TrackMetaDataEntity> buildTrackList() {
        ArrayList<TrackMetaDataEntity> trackList = new ArrayList<>();
        IntelliShowList dataList = getIntelliShowList();
        List<IProgram> programs = extractPrograms(dataList);
        if (programs == null || programs.size() == 0) {
            IProgram current = playLogic.getCurrentProgram();
            if (current != null) {
                trackList.add(toTrackMetaData(current));
            }
        } else {
            trackList.addAll(toTrackList(programs));
        }
        return trackList;
    }

    /**
     * Copies the programs of the current shadow in the available data list. Any missing step
     * yields an empty list, never null.
     */
    private List<IProgram> extractPrograms(IntelliShowList dataList) {
        List<IProgram> programs = new ArrayList<>();
        if (dataList != null) {
            ShadowList<IProgram> shadowList = dataList.getAvailableDataList();
            if (shadowList != null) {
                Shadow<IProgram> shadow = shadowList.getCurrentShadow();
                if (shadow != null) {
                    Iterator<IProgram> iterator = shadow.iterator();
                    while (iterator.hasNext()) {
                        programs.add(iterator.next());
                    }
                }
            }
        }
        return programs;
    }

    /**
     * Null programs are skipped, so track positions follow only the non-null entries.
     */
    private ArrayList<TrackMetaDataEntity> toTrackList(List<IProgram> programs) {
        ArrayList<TrackMetaDataEntity> trackEntities = new ArrayList<>();
        if (programs != null) {
            for (IProgram program : programs) {
                if (program != null) {
                    trackEntities.add(toTrackMetaData(program));
                }
            }
        }
        return trackEntities;
    }

    /**
     * For a valid show, the track URI comes from RadioUtil.getShowPlayUrl with (byte) 2 rather
     * than program.getUrl(). hq is set true on every track.
     */
    private TrackMetaDataEntity toTrackMetaData(IProgram program) {
        TrackMetaDataEntity item = new TrackMetaDataEntity();
        item.title = program.getPlayName();
        item.duration = TimeFormatter.format(program.getDuration(), 0);
        item.album = program.getContainerName();
        item.creator = program.getArtistName();
        String url = program.getUrl();
        if (program.type() == IProgram.Type.Show) {
            ProgramShow programShow = ProgramShow.from(program);
            if (programShow != null && programShow.checkValid()) {
                Show show = programShow.getShowInfo().show;
                url = RadioUtil.getShowPlayUrl(show, (byte) 2);
            }
        }
        item.trackURIs = new String[]{url};
        item.hq = true;
        return item;
    }

    /**
     * On a stall: PlayLogic posts the no-net hint, ReportLogic starts a second-cache record and
     * NetSwitchLogic interrupts. Each non-null Callback then gets onPrepared.
     */
    private void onPlayStuck() {
        playLogic.postNoNetHint();
        reportLogic.onSecondCacheStart();
        netSwitchLogic.interruptPlay();
        for (Callback listener : listeners) {
            if (listener != null) {
                listener.onPrepared();
            }
        }
    }

    /**
     * The amount is the stall's time-cost extra, passed to PlayLogic, ReportLogic and
     * NetSwitchLogic before each non-null Callback gets onCompleted.
     */
    private void onPlayStuckEnd(long amount) {
        playLogic.onPositionChanged(amount);
        reportLogic.onSecondCacheEnd(amount);
        netSwitchLogic.onTimeUpdate(amount);
        for (Callback listener : listeners) {
            if (listener != null) {
                listener.onCompleted();
            }
        }
    }


    /**
     * 开始播放.
     */
    private void onChangeToPlay2(Object... argv) {
        // Needs at least the playEnded flag. isUrlValid is false when the second argument is
        // absent, as with resume broadcasts. PlayerListeners are then given onBuffering.
        if (argv == null || argv.length < 1) {
            return;
        }

        boolean playEnded = (boolean) argv[0];
        boolean isUrlValid = argv.length >= 2 && (boolean) argv[1];

        playLogic.onPlayStarted(playEnded, isUrlValid);

        reportLogic.onCacheStateChanged(playEnded, isUrlValid);
        netSwitchLogic.onPlayStateChanged(playEnded, isUrlValid);

        for (int i = 0; i < callbacks.size(); i++) {
            WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
            if (weakRef != null) {
                PlayerListener listener = weakRef.get();
                if (listener != null) {
                    try {
                        listener.onBuffering();
                    } catch (Exception e) {
                        Logger3.error(TAG, "onChangeToPlay() callback failed, e=", e);
                    }
                }
            }
        }

    }

    /**
     * Takes no arguments. ReportLogic is called with onPlayRestart, and listeners receive
     * onStart4.
     */
    private void onChangeToPause2(Object... argv) {
        playLogic.onPlayPaused();
        reportLogic.onPlayRestart();
        netSwitchLogic.onPlayerPaused();
        for (int i = 0; i < callbacks.size(); i++) {
            WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
            if (weakRef != null) {
                PlayerListener listener = weakRef.get();
                if (listener != null) {
                    try {
                        listener.onStart4();
                    } catch (Exception e) {
                        Logger3.error(TAG, "onChangeToPause() callback failed, e=", e);
                    }
                }
            }
        }
    }

    /**
     * Listeners hear onPlayingChanged first, and PlayLogic.onPlayCompleted runs last, after
     * reporting and NetSwitchLogic. A failing cast or logic call is logged, not rethrown.
     */
    private void onChangeToStop2(Object... argv) {
        if (argv == null || argv.length < 1) {
            return;
        }
        try {
            Boolean playEnd = (Boolean) argv[0];
            for (int i = 0; i < callbacks.size(); i++) {
                WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
                if (weakRef != null) {
                    PlayerListener listener = weakRef.get();
                    if (listener != null) {
                        try {
                            listener.onPlayingChanged(playEnd);
                        } catch (Exception e) {
                            Logger3.error(TAG, "onChangeToStop() callback failed, e=", e);
                        }
                    }
                }
            }

            reportLogic.onPlayStopped(playEnd);
            netSwitchLogic.onBoolEvent(playEnd);
            playLogic.onPlayCompleted(playEnd);
        } catch (Exception e) {
            Logger3.error(TAG, "onChangeToStop() failed, e=", e);
        }
    }

    /**
     * Called from onProgressUpdate on the calling thread, not through handleEvent. A throwing
     * listener is logged and skipped.
     */
    private void notifyProgress(int currentTime, int totalTime) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
            if (weakRef != null) {
                PlayerListener listener = weakRef.get();
                if (listener != null) {
                    try {
                        listener.onProgressChanged(currentTime, totalTime);
                    } catch (Exception e) {
                        Logger3.error(TAG, "onChangeProgress() callback failed, e=", e);
                    }
                }
            }
        }
    }

    /**
     * Listeners hear the position first. PlayLogic then cancels its pending seek, ReportLogic
     * closes the seek record and NetSwitchLogic is consulted.
     */
    private void onSeekComplete2(Object... argv) {
        if (argv == null || argv.length < 1) {
            return;
        }
        try {
            int position = (int) argv[0];
            for (int i = 0; i < callbacks.size(); i++) {
                WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
                if (weakRef != null) {
                    PlayerListener listener = weakRef.get();
                    if (listener != null) {
                        try {
                            listener.onSeekComplete(position);
                        } catch (Exception e) {
                            Logger3.error(TAG, "onSeekComplete() callback failed, e=", e);
                        }
                    }
                }
            }
            playLogic.cancelSeek();
            reportLogic.onSeekEnd();
            netSwitchLogic.shouldInterceptPlay();
        } catch (Exception e) {
            Logger3.error(TAG, "onSeekComplete() failed, e=", e);
        }
    }

    private void onAudioFocusChanged(int audioFocusType) {
        // Reached straight from the broadcast path, without an event code.
        playLogic.onAudioFocusChange(audioFocusType);
    }

    private void setAudioEffectSupport(boolean supported) {
        playLogic.onAudioEffectSupportChange(supported);
    }

    /**
     * Player and service actions go to the local broadcast manager with separate receivers. The
     * login action is registered on the app context, and this object joins the event bus for
     * onEventVKeyUpdated. unregisterReceivers undoes all four registrations.
     */
    private void registerReceivers() {
        // Message from player
        IntentFilter i = new IntentFilter("com.tencent.component.media.IAudioPlayer.action_on_play_completion");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_start");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_pause");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_resumed");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_stop");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_preparing");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_error");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_seek_completion");
        i.addAction("com.tencent.component.media.IAudioPlayer.ACTION_ON_INFO");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_task_removed");
        i.addAction("com.tencent.component.media.IAudioPlayer.ACTION_ON_AUDIO_FOCUS_CHANGED");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_stuck_begin");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_stuck_end");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_notify_auto_stop");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(playerReceiver, i);

        i = new IntentFilter();
        i.addAction("action_play_service_connected");
        i.addAction("action_play_service_disconnected");
        i.addAction("com.tencent.component.media.IAudioPlayer.action_audio_effect_support_status");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(serviceReceiver, i);

        i = new IntentFilter();
        i.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
        RadioContext.getInstance().getContext().registerReceiver(loginReceiver, i);

        //vKeyAction
        EventBus.getInstance().register(this);
    }

    /**
     * Mirror of registerReceivers, called from release().
     */
    private void unregisterReceivers() {
        AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(playerReceiver);
        AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(serviceReceiver);
        RadioContext.getInstance().getContext().unregisterReceiver(loginReceiver);

        //vKeyAction
        EventBus.getInstance().unregister(this);
    }

    /*
     * 播放器定时停止.
     */
    private void onAutoStop() {
        // Cancels the timer and stops the advert player if it is playing. It then dispatches
        // command 5 with a bundle marking the timer off and its millis as -1. The main player is
        // not stopped directly here.
        Logger3.info(TAG, "AUTO_STOP_PLAY triggered!!!");

        timerLogic.cancelTimer();
        if (AdvertMediaPlayer.getInstance().isPlaying()) {
            AdvertMediaPlayer.getInstance().stop();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_TIMER_SCHEDULED_ON", false);
        bundle.putLong("KEY_TIMER_SCHEDULED_MILLIS", -1);
        CommandDispatcher.getInstance().dispatchCommand(5, bundle);
    }

    /**
     * When isControlQPlay() is true, each show-list change rebuilds the track list and sends it
     * with getProgramIndex + 1. For example, a current program at track 0 is sent as 1, and no
     * match is sent as list size + 1.
     */
    private final IntelliShowList.DataChangeListener showListListener = new IntelliShowList.DataChangeListener() {
        @Override
        public void onDataChanged(IntelliShowList showList) {
            if (AudioPlayerProxy.getInstance().isControlQPlay()) {
                // 更新qPlayList.
                List<IProgram> programs = extractPrograms(showList);
                ArrayList<TrackMetaDataEntity> trackList = toTrackList(programs);
                int index = getProgramIndex(trackList) + 1;
                AudioPlayerProxy.getInstance().updateQPlayList(trackList, index);
            }
        }
    };

    /**
     * 根据URL的缓存状态通知加载进度.
     *
     * @param url url
     */
    private void startPlayUrl(String url) {
        // Empty or null URLs raise no event. Otherwise the current size and progress are queued
        // with startToPlay true.
        if (!TextUtils.isEmpty(url)) {
            long size = MediaServiceManager.getInstance().getDownloadFileTotalSize2(url);
            float cache = MediaServiceManager.getInstance().getDownloadProgress2(url);
            handleEvent(EVENT_PLAY_LOAD_PROGRESS, cache, size, url, true);
        }
    }

    @Override
    public int getIndexOfName(String programName) {
        // Same PlayLogic call as getSavedPosition, here passed a program name.
        return playLogic.getProgramPlayState(programName);
    }

    public MediaSessionCompat getMediaSession() {
        // The media session comes from PlayLogic's player controller; onPlayServiceConnected
        // builds the notifier from it.
        return playLogic.getPlayerController().getMediaSession();
    }

    public Collection<ShowHistoryBiz.HistoryEntry> getShowHistory() {
        return playLogic.getShowHistory();
    }

    public void setShowHistory(ArrayList<ShowHistoryBiz.HistoryEntry> history) {
        // Appends the entries through PlayLogic.addShowHistoryList; setPlayParams below updates
        // saved positions by key.
        playLogic.addShowHistoryList(history);
    }

    public void setPlayParams(HashMap<String, Integer> params) {
        playLogic.updateHistoricPositions(params);
    }

    public void setShowHistoryBiz(ShowHistoryBiz showHistoryBiz) {
        playLogic.addShowHistory(showHistoryBiz);
    }

    public void clearNetSwitchBlock() {
        netSwitchLogic.onUserGranted();
    }

    /**
     * Releases the proxy before unregistering receivers, then clears PlayLogic, NetSwitchLogic's
     * receivers and report data. TimerLogic and voiceReminder are not touched.
     */
    public void release() {
        // Stop player first
        AudioPlayerProxy.getInstance().release();

        // Unregister receivers
        unregisterReceivers();    //取消监听
        // Clear current states
        playLogic.release();
        netSwitchLogic.unregisterReceivers();
        reportLogic.clearReportData();
    }

    ///=========================== Names the callers use =======================================/

    @Override
    public PlayControllerImpl getPlayController() {
        // Returns this controller itself.
        return this;
    }

    public IProgram getLastProgram() {
        return getLoadedProgram();
    }

    public int getDuration() {
        return playLogic.getDuration();
    }

    public long getPlayTime() {
        // Widens PlayLogic's int position to long.
        return playLogic.getCurrentPosition();
    }

    @Override
    public float getBufferProgress() {
        // Same computation as getCacheProgress.
        return getCacheProgress();
    }

    /**
     * 节目的历史播放位置（毫秒），没有当前节目时为 -1
     */
    public int getSavedPosition(String showId) {
        return playLogic.getProgramPlayState(showId);
    }

    public long getTimerEndTime() {
        return timerLogic.getScheduleMilli();
    }

    public boolean isActionEnabled(int ability) {
        // Same check as hasAbility, delegated to PlayLogic.
        return hasAbility(ability);
    }

    public void addPlayerListener(PlayerListener listener) {
        addListener(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        removeListener(listener);
    }

    public void addProgramChangeListener(PlayerListener listener) {
        // Uses the same registry as addListener, so program-change listeners also receive every
        // other PlayerListener event.
        addListener(listener);
    }

    public void play(IProgram program, PlaySource src) {
        playProgram(program, src);
    }

    public void play(IProgram program, PlaySource src, boolean isAudition) {
        playProgramWithFlag(program, src, isAudition);
    }

    /**
     * 切到该节目；startToPlay 为 true 时开始播放
     */
    public void play(IProgram program, boolean startToPlay) {
        // Goes through handleEvent with two arguments only, so onChangeProgram2 sees needRefresh,
        // playEndedListenComplete and isAudition as false and the source as UNKNOWN.
        handleEvent(EVENT_PLAY_CHANGE_PROGRAM, program, startToPlay);
    }

    /**
     * 当前节目按完整节目（非试听）重新播放
     */
    public void playFullProgram(boolean manual) {
        // Replays the current program with PlaySource.PLAYER and isAudition false; with no current
        // program nothing happens.
        IProgram program = getPlayProgram();
        if (program != null) {
            playProgramWithFlag(program, PlaySource.PLAYER, false);
        }
    }

    public boolean resume(boolean manual) {
        // Delegates to resume(), which NetSwitchLogic may still refuse.
        return resume();
    }

    public boolean stop() {
        // Counts as a user action, so foreground is dropped.
        return stop(true);
    }

    public boolean pause() {
        return pause(true);
    }

    public boolean pausePlay() {
        // Not a user action, so the notification keeps its foreground state.
        return pause(false);
    }

    /**
     * false 时暂停点播（如直播、视频页打开期间），true 时恢复
     */
    public void setPlayEnabled(boolean enabled) {
        // Disabling uses pause(false), so foreground stays. Enabling runs resume(), which may
        // return without starting if NetSwitchLogic interrupts.
        if (enabled) {
            resume();
        } else {
            pause(false);
        }
    }

    @Override
    public boolean seekTo(int position) {
        // A seek through this overload is reported as not manual.
        return seekTo(position, false);
    }

    /**
     * 节目不在播放器里时只记下它的起播位置
     */
    public void seekProgramTo(String programId, int msec) {
        // Stores a pending start position in PlayLogic; setStartTime below makes the identical
        // call.
        playLogic.setPendingSeek(programId, msec);
    }

    public void setStartTime(String programId, int msec) {
        playLogic.setPendingSeek(programId, msec);
    }

    /**
     * 音量增益（1 到 3 倍）
     */
    public void setPlaybackSpeed(float gain) {
        // Forwards to setVolumeGain, which passes true to PlayLogic.
        setVolumeGain(gain);
    }

    /**
     * 增益滑杆松手：上半段按 percent * 4 - 1 定增益，下半段回到 1 倍
     */
    public void onSeekFinished(float percent) {
        // Worked values: 0.75 gives 2.0, 1.0 gives 3.0, and 0.5 gives 1.0 because the check is
        // strictly greater. The false flag differs from setVolumeGain's true.
        playLogic.setVolumeGain(percent > 0.5f ? percent * 4.0f - 1.0f : 1.0f, false);
    }

    /**
     * 播放列表放完：通知监听者
     */
    public void onPlayListEnd(boolean notify) {
        // With notify false nothing happens. Otherwise each live listener gets onCompletion, and
        // failures are logged.
        if (!notify) {
            return;
        }
        for (int i = 0; i < callbacks.size(); i++) {
            WeakReference<PlayerListener> weakRef = callbacks.valueAt(i);
            PlayerListener listener = weakRef != null ? weakRef.get() : null;
            if (listener != null) {
                try {
                    listener.onCompletion();
                } catch (Exception e) {
                    Logger3.error(TAG, "onPlayListEnd() callback failed, e=", e);
                }
            }
        }
    }

    public static PlayControllerImpl getInstance() {
        // ObjectUtils.NULL is the argument the holder's create hook ignores.
        return instanceHolder.get(ObjectUtils.NULL);
    }

    public CommonInfo getCommonInfo(String broadcastId) {
        // Looks up the common info by broadcast id through PlayLogic.
        return playLogic.getCommonInfoById(broadcastId);
    }

    /**
     * Builds a probe ProgramShow holding only the ID and asks the show list for its index in the
     * current shadow. The real entry at that index, not the probe, goes to the remover. Nothing
     * happens when the list lacks the remover ability, has no shadow or does not contain the ID.
     */
    public void onDeleteProgram(@NonNull RadioEventModels.RecordEvents.IdPair idPair) {
        IntelliShowList showList = getIntelliShowList();
        PlayListRemover helper = showList.getAbility(PlayListRemover.class);
        if (helper != null) {
            Shadow<IProgram> shadow = showList.getAvailableDataList().getCurrentShadow();
            if (shadow != null) {
                ProgramShow showEntity = createShowProgram(idPair.first);
                int index = showList.getIndex(showEntity, shadow);
                if (index >= 0) {
                    helper.deleteProgramFromCurrentPlayList(shadow.get(index));
                }
            }
        }
    }

    /**
     * Same probe lookup as onDeleteProgram. Only entries that are ProgramShow get their show info
     * updated and are handed to the album updater.
     */
    public void onUpdateShowAlbum(@NonNull RadioEventModels.RecordEvents.InfoEvent idPair) {
        IntelliShowList showList = getIntelliShowList();
        AlbumShowUpdater albumHelper = showList.getAbility(AlbumShowUpdater.class);
        if (albumHelper != null) {
            Shadow<IProgram> shadow = showList.getAvailableDataList().getCurrentShadow();
            if (shadow != null) {
                ProgramShow showEntity = createShowProgram(idPair.id);
                int index = showList.getIndex(showEntity, shadow);
                if (index >= 0) {
                    IProgram program = shadow.get(index);
                    if (program instanceof ProgramShow) {
                        ProgramShow show = (ProgramShow) program;
                        UgcProfileUtils.updateShowInfo(idPair, show.getShowInfo());
                        albumHelper.updateShowInAlbum(show);
                    }
                }
            }
        }
    }

    /**
     * Probe object with only showID set, used for index lookups; its other fields keep their
     * defaults.
     */
    private ProgramShow createShowProgram(String showId) {
        ShowInfo showInfo = new ShowInfo();
        showInfo.show = new Show();
        showInfo.show.showID = showId;
        return new ProgramShow(showInfo);
    }

    /**
     * A show uses its album's playRate when that is above 0; otherwise, like any program that is
     * neither show nor broadcast, it uses the BasePlaySpeed config, default 1.0. Broadcasts are
     * fixed at 1.0. Example: playRate 1.5 gives 1.5, and playRate 0 gives BasePlaySpeed.
     */
    private float getSpeedMultiplier(IProgram program) {
        float speedMultiplier = 1.0f;
        float basePlaySpeed = RadioContext.getInstance().getConfig().getFloat(
                "RadioConfig", "BasePlaySpeed", 1.0f);
        if (program instanceof ProgramShow) {
            // 计算倍速
            ShowInfo showInfo = ((ProgramShow) program).getShowInfo();
            if (showInfo.album != null && showInfo.album.playRate > 0.0f) {
                speedMultiplier = showInfo.album.playRate;
            } else {
                speedMultiplier = basePlaySpeed;
            }
        } else if (program instanceof ProgramBroadcast) {
            speedMultiplier = 1.0f;
        } else {
            speedMultiplier = basePlaySpeed;
        }
        Logger3.debug(TAG, "getSpeedMultiplier: program:" + program.getPlayName() + ", multiplier=" + speedMultiplier);
        return speedMultiplier;
    }

}
