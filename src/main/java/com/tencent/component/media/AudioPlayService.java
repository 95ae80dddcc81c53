/*
 * Runs audio playback in its own service process and reports every playback event back to whoever
 * binds to it. The binder stub forwards remote calls to service methods that drive the shared
 * MediaPlayerWrapper, almost always under its read lock. Every state change becomes an Intent.
 * dispatchBroadcast sends it locally at once and queues it for the RemoteCallbackList listeners;
 * that queue is drained on the main thread. While no listener is registered, persistent events are
 * kept, GuardService is started and delivery is retried every 3 seconds. A main-looper handler
 * polls progress about once a second and derives play time, stuck periods, pre-cache, tail-skip,
 * history and memory reports. Audio focus, headset, network and notification receivers pause or
 * resume the player. Casting-device search and selection are handled through the QPlay singletons.
 */
package com.tencent.component.media;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.component.media.effect.SuperSoundWrapper;
import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import zalrenix.AppContext;
import zalrenix.ComponentUtils;
import zalrenix.ComfortNoisePlayer;
import zalrenix.MediaServiceConnector;
import zalrenix.EventListener;
import zalrenix.RemotePlayer;
import zalrenix.MediaPlayerApi;
import zalrenix.MediaPlayerWrapper;
import zalrenix.AudioEffectProcessor2;
import zalrenix.CacheControlManager;
import zalrenix.ErrorCacheController;
import zalrenix.LoadTypeController;
import zalrenix.PreloadManager;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.MainThreadUtils;
import zalrenix.UrlUtils;
import zalrenix.QPlayPlayer2;
import zalrenix.DeviceDiscovery;
import zalrenix.QPlayDeviceSearcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import zalrenix.DmrDevice;
import zalrenix.DeviceAddress;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binder calls arrive on binder threads, while receivers, the progress handler and
 * flushPendingBroadcasts run on the main thread. Player access goes through the wrapper's read
 * lock, but plain fields such as the resume flags carry no lock of their own.
 */
public class AudioPlayService extends Service implements AudioManager.OnAudioFocusChangeListener {
    static
    {
        // Must run before isComfortNoiseForbidden reads buildModelJoinPoint in onCreate. A static
        // block guarantees that because it runs when the class loads.
        initJoinPoints();
    }

    private static final String TAG = "IAudioPlayer_Debug";

    /**
     * Evaluated when the class loads, so AppContext must already hold the application by then.
     * Used as the required sender permission when mediaActionReceiver is registered.
     */
    private static final String notificationPermission = AppContext.getInstance().getApplication().getPackageName() + ".permission.notification.play";

    /**
     * One queued event for the remote listeners. persistent decides whether it survives a flush
     * that finds no listener registered (kept and retried) or is dropped.
     */
    static class PendingBroadcast
    {
        public final Intent intent;
        public final boolean persistent;

        public PendingBroadcast(@NonNull Intent intent, boolean persistent)
        {
            this.intent = intent;
            this.persistent = persistent;
        }
    }

    /**
     * Registered in setupPlayer as the wrapper's seek-complete listener, and its callback sends
     * the completion broadcast. The service is held weakly so the process-wide wrapper does not
     * keep a destroyed service reachable; once collected, callbacks do nothing.
     */
    static class CompletionListener implements MediaPlayerApi.OnSeekCompleteListener
    {
        private WeakReference<AudioPlayService> serviceRef;

        public CompletionListener(AudioPlayService s)
        {
            serviceRef = new WeakReference<AudioPlayService>(s);
        }

        public AudioPlayService getService()
        {
            return serviceRef != null ? serviceRef.get() : null;
        }

        @Override
        public void onSeekComplete(MediaPlayerApi mp)
        {
            AudioPlayService s = getService();
            if (null != s)
            {
                s.broadcastCompletion();
            }
        }
    }

    /**
     * On a player error it first broadcasts the error and then lets onPlayError pause and give up
     * focus. It returns true in every case, even after the service is gone.
     */
    public static class ErrorListener implements MediaPlayerApi.OnErrorListener
    {
        private WeakReference<AudioPlayService> serviceRef;

        public ErrorListener(AudioPlayService s)
        {
            serviceRef = new WeakReference<AudioPlayService>(s);
        }

        public AudioPlayService getService()
        {
            return serviceRef != null ? serviceRef.get() : null;
        }

        @Override
        public boolean onError(@NonNull MediaPlayerApi mp, @NonNull MediaPlayerErrorCode error)
        {
            AudioPlayService s = getService();
            if (null != s)
            {
                Logger3.error(TAG, "AudioPlayer onError, what = "+error.what+" ; extra = "+ error.extra+"\r\n Stop the player now!!");
                s.broadcastError(error);
                s.onPlayError(error);
            }
            return true;
        }

    }

    /**
     * Registered in setupPlayer through setOnCompletionListener, and its callback sends the
     * seek-completion broadcast, which also clears seeking.
     */
    public static class SeekCompleteListener implements MediaPlayerApi.OnCompletionListener
    {
        private WeakReference<AudioPlayService> serviceRef;

        public SeekCompleteListener(AudioPlayService s)
        {
            serviceRef = new WeakReference<AudioPlayService>(s);
        }

        public AudioPlayService getService()
        {
            return serviceRef != null ? serviceRef.get() : null;
        }

        @Override
        public void onCompletion(MediaPlayerApi mp)
        {
            AudioPlayService s = getService();
            if (null != s)
            {
                s.broadcastSeekComplete();
            }
        }

    }

    /**
     * Returns false when the service has been collected, otherwise whatever handleInfo returns,
     * which is true only for info codes 2, 3 and 4.
     */
    static class InfoListener implements MediaPlayerApi.OnInfoListener
    {
        private final WeakReference<AudioPlayService> serviceRef;

        public InfoListener(AudioPlayService s)
        {
            serviceRef = new WeakReference<>(s);
        }

        @Override
        public boolean onInfo(@NonNull MediaPlayerApi mp, int what, @Nullable Object extra)
        {
            AudioPlayService s = serviceRef.get();
            Logger3.info(TAG, "onInfo, what:" + what + " msg:" + extra);
            return null != s && s.handleInfo(what, extra);
        }
    }

    // 回调接口
    private final CompletionListener completionListener = new CompletionListener(this); // 播放完毕通知
    private final ErrorListener errorListener = new ErrorListener(this); // 错误回调
    private final InfoListener infoListener = new InfoListener(this);
    private final SeekCompleteListener seekListener = new SeekCompleteListener(this); // seek完毕通知

    /**
     * Changed only by setPlayerType, which tears down and rebuilds the player setup whenever the
     * type differs.
     */
    @NonNull
    private PlayerType playerType = PlayerType.EXO_PLAYER;

    /**
     * Filled through the binder's registerCallback. An empty list is how isMainProcessDied2 and
     * flushPendingBroadcasts decide that nobody is listening.
     */
    private final RemoteCallbackList<EventListener> listeners = new RemoteCallbackList<>();

    private final AudioEffectProcessor2 effectManager = new AudioEffectProcessor2();

    /**
     * The gain applied to the player is limitVolume(volumeGain * speedMultiplier). For example,
     * 1.5 * 2.5 = 3.75 is applied as 3.0. volumeGain is reset to 1.0 each time setupPlayer runs.
     */
    private volatile float volumeGain;
    private volatile float speedMultiplier = 1.0f;

    /**
     * Compared with the requested url in play2 and playList to choose between a fresh prepare and
     * a resume. Also sent with nearly every broadcast and checked by UrlUtils before the Wi-Fi
     * lock is taken.
     */
    private String currentUrl;   // 实际去请求的地址(例如本地替换地址)
    private String fingerPrint;

    /**
     * Set from pauseKeepFocus's result on a focus loss and consumed on the next gain. pause2,
     * stop3 and togglePausePlay clear it so that a manual pause is not undone by a focus regain.
     */
    private boolean resumeWhenGainFocus = false; // 获取音频焦点时，是否需要恢复暂停的音频文件
    private boolean restoreVolumeWhenGainFocus = false; // 获取音频焦点时，是否需要恢复音量

    /**
     * Armed by ACTION_AUDIO_BECOMING_NOISY only when playback was running. A wired plug within
     * 3000 ms of headsetUnplugTime resumes playback and disarms it.
     */
    private boolean resumeWhenHeadsetPlugged = false;
    private long headsetUnplugTime = 0l;

    /**
     * Not reference counted, so a single release undoes any number of acquires. acquireWifiLock2
     * also skips acquiring when the lock is already held.
     */
    private WifiManager.WifiLock wifiLock;
    /**
     * Read from the play2 extras and passed as the stream argument of
     * AudioManager.requestAudioFocus. The volume-changed receiver compares it with the stream in
     * the broadcast.
     */
    private int streamType = AudioManager.STREAM_MUSIC;

    /**
     * Decided once in onCreate. When it is false, reportMemory writes nothing.
     */
    private boolean memoryReportEnabled;

    /**
     * Handed to the player only in play2, and only if the player reports buffer-setting support.
     * Changes made through setBufferTimeouts therefore take effect at the next prepare.
     */
    private volatile int bufferMinMs = 15000;
    private volatile int bufferMaxMs = 20000;
    private volatile int bufferMaxLimitMs = 180000;

    /**
     * Makes the pre-cache-next broadcast fire at most once per track. It is reset by
     * resetPrepareStats and by the stop, completion and error broadcasts.
     */
    private boolean preCacheStarted = false; // 是否已开始预载缓存了

    /**
     * Left null when the device model is in the configured block list, so every use checks for
     * null first.
     */
    private ComfortNoisePlayer comfortNoisePlayer;

    /**
     * Bound to the main looper, so polling, stuck checks and reportMemory's call to
     * isMainProcessDied2 all run on the main thread, as that method requires.
     */
    private final ProgressHandler progressHandler = new ProgressHandler(Looper.getMainLooper());
    /**
     * Set by seekTo3 and cleared by broadcastSeekComplete and resetPlayStats. While it is set,
     * checkStuck does not begin a stuck period.
     */
    private volatile boolean seeking = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set at the end of onDestroy. After that, dispatchBroadcast sends nothing and ProgressHandler
     * ignores its messages.
     */
    private boolean destroyed = false;
    private boolean isPlayEnded = false;
    /**
     * Written by pollProgress after each poll. getCurrentPosition and getDuration return these
     * cached values while the wrapper reports seeking and a fingerprint is set, so the values can
     * be up to one poll old.
     */
    private volatile int lastPosition;
    private volatile int durationMs;
    private volatile int accumulatedPlayTime; // 累计正常播放的时长（毫秒），进度每变化一次加 1000
    private volatile int skipTailSeconds = 0; // 跳过尾部时间（秒）
    private volatile int firstRenderTime; // 从开始准备到首次有播放进度的时长（毫秒）
    private volatile long prepareStartTime; // 开始准备播放开始时间

    /**
     * Its own monitor guards it, because dispatchBroadcast may run on binder or player threads
     * while the flush runs on the main thread.
     */
    private final LinkedList<PendingBroadcast> pendingBroadcasts = new LinkedList<>();

    private volatile boolean stuck = false;
    /**
     * Counts consecutive polls whose position did not change. It is reset on any advancing poll
     * and keeps growing during a stuck period.
     */
    private volatile int stuckCount = 0; // 连续卡住的次数(进度卡住的次数)
    /**
     * Holds the underscore-joined wall-clock durations, in milliseconds, of every stuck period
     * since the last resetPlayStats, for example "3200_800". It is null until the first reset.
     */
    private volatile StringBuffer stuckCosts;
    private volatile long stuckStartTime = 0;
    /**
     * Adds 5000 for each five-second stuck tick seen by pollStuck. endStuck combines it with the
     * remainder of the measured duration.
     */
    private AtomicInteger stuckExtraCost = new AtomicInteger(0);
    /**
     * Counts advancing polls since the last reset. reportProgress, saveHistoric and reportMemory
     * use it to pick every 5th, 30th and 60th advancing poll.
     */
    private volatile int updateTick;

    /**
     * The raw device list from the latest search result. setQPlayDevice2 selects from it, and
     * before any result arrives it is null and every selection fails.
     */
    private List<DmrDevice> qplayDevices;

    /**
     * Posted by scheduleAutoStop. It pauses playback and announces the auto-stop with the current
     * fingerprint. onDestroy drops it together with every other main-handler callback.
     */
    private Runnable autoStopTask = () -> {
        pause2();
        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_notify_auto_stop");
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        broadcast(i);
    };

    /**
     * setupPlayer runs before any client can bind, so its effect-support event finds no listener.
     * Being non-persistent, that event reaches only local receivers.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        setupPlayer();

        CacheControlManager.getInstance().init();
        // Headset-plug and connectivity broadcasts are sticky, so registering here delivers their
        // last value at once. With no headset plugged this runs pause2, and with no listener bound
        // yet the network receiver starts GuardService.
        registerReceivers();
        registerQPlayListeners();

        WifiManager wifiManager = (WifiManager) AppContext.getInstance().getApplication().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null)
        {
            wifiLock = wifiManager.createWifiLock(TAG);
            wifiLock.setReferenceCounted(false);
        }

        memoryReportEnabled = ComponentUtils.NetUtils.isRandomPercentHit(1);
        if(!isComfortNoiseForbidden())
        {
            comfortNoisePlayer = new ComfortNoisePlayer();
        }
        // Paired with the unbind call in onDestroy.
        playbackNotifier.bind(this);
        Logger3.info(TAG, "AudioPlayService onCreate()...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Logger3.info(TAG, "AudioPlayService onStartCommand()...");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onLowMemory()
    {
        Logger3.info(TAG, "AudioPlayService onLowMemory()...");
        super.onLowMemory();
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        Logger3.info(TAG, "AudioPlayService onUnbind()...");
        return super.onUnbind(intent);
    }

    /**
     * Points the shared wrapper at the current player type and registers this service's four
     * listeners plus the QPlay progress listener on it. The effect manager is attached only when
     * the new player supports effects. Clients learn that support flag from the broadcast sent at
     * the end.
     */
    private void setupPlayer()
    {
        MediaPlayerWrapper.getInstance().switchPlayer(playerType);
        MediaPlayerApi player = MediaPlayerWrapper.getInstance();
        player.setOnSeekCompleteListener(completionListener);
        player.setOnErrorListener(errorListener);
        player.setOnCompletionListener(seekListener);
        player.setOnInfoListener(infoListener);
        player.setOnProgressListener(qplayStateListener);

        // Resetting the gain here means a player switch drops any gain set earlier through
        // setVolume.
        volumeGain = 1.0f;
        boolean capable = player.getCapabilities().supportsAudioEffect();
        if (capable)
        {
            effectManager.setPlayer(player);
        }
        Logger3.info(TAG, "create audio player, type:" + playerType + " supportAudioEffect:" + capable);
        broadcastEffectSupport(capable);
    }

    /**
     * Only detaches the effect manager. The wrapper singleton itself stays alive, and an
     * IllegalStateException from detaching is ignored.
     */
    private void releasePlayer()
    {
        try
        {
            effectManager.setPlayer(null);
        }
        catch (IllegalStateException e)
        {
            //it's ok.
        }
    }

    /**
     * A repeat of the current type is a no-op. The result is true in every case.
     */
    private boolean setPlayerType(PlayerType type)
    {
        boolean success = true;

        if (type != playerType)
        {
            releasePlayer();
            playerType = type;
            setupPlayer();
        }

        return success;
    }

    /**
     * The stop broadcast is sent before listeners.kill(), so bound clients can still receive it,
     * and destroyed is set only at the very end for the same reason. Clearing the interrupt flag
     * records this shutdown as a normal end.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        MediaPlayerApi player = MediaPlayerWrapper.getInstance();
        // Stop handling runs only when the wrapper reports a playing, prepared or completed state.
        // From an idle player nothing is broadcast.
        if (player.isPlaying() || player.isPrepared() || player.isCompleted())
        {
            boolean audioFocus = abandonAudioFocus();
            Logger3.info(TAG, "onDestroy abandonAudioFocus=" + audioFocus);
            broadcastPlayStop();
        }

        releasePlayer();
        CacheControlManager.getInstance().release();
        listeners.kill();
        progressHandler.cancelProgressPoll();
        // A null token removes every pending message, including a scheduled autoStopTask and any
        // queued retry of flushPendingBroadcasts.
        mainHandler.removeCallbacksAndMessages(null);
        unregisterReceivers();

        saveAbnormalInterrupt(false);

        if(comfortNoisePlayer != null)
        {
            comfortNoisePlayer.release();
        }

        playbackNotifier.unbind(this);

        destroyed = true;
        Logger3.info(TAG, "AudioPlayService onDestroy()...");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onTaskRemoved(Intent rootIntent)
    {
        // 用户从最近任务列表移除该应用时回调
        super.onTaskRemoved(rootIntent);
        Logger3.warn(TAG, "onTaskRemoved() called");
        // Clears the abnormal-interrupt flag and sends a non-persistent event, so a client that is
        // not bound at this moment never sees it.
        handleTaskRemoved();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        Logger3.info(TAG, "AudioPlayService onBind()...");
        // The same stub instance is returned for every bind.
        return binder;
    }

    /**
     * On any gain, ducked volume is restored first and then a pause caused by an earlier loss is
     * undone. A duckable loss on a player with volume control lowers output to 0.1 instead of
     * pausing. Every other loss pauses only if something was playing. Example: volumeGain 1.2 and
     * speedMultiplier 2 restore to 2.4 after ducking.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    // 恢复音量
                    if (restoreVolumeWhenGainFocus) {
                        restoreVolumeWhenGainFocus = false;
                        float gain = limitVolume(volumeGain * speedMultiplier);
                        player.setVolume(gain, gain);
                    }
                    if (resumeWhenGainFocus) {
                        resumeWhenGainFocus = false;
                        // 恢复播放
                        if (isPaused()) {
                            // isPaused checks the wrapper's prepared state, so if the player was
                            // stopped or changed meanwhile nothing restarts.
                            resume();
                        }
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && player.getCapabilities().supportsVolumeControl()) {
                        player.setVolume(0.1f, 0.1f);
                        restoreVolumeWhenGainFocus = true;
                    } else {
                        if (isPlaying()) {
                            // Storing pauseKeepFocus's result means a failed pause does not cause
                            // an automatic resume later. Permanent loss also arms the flag here.
                            resumeWhenGainFocus = pauseKeepFocus();
                        }
                    }
                    break;
            }
            Logger3.info(TAG, "onAudioFocusChange() focus:" + focusName(focusChange) + " ResumeWhenGainFocus:" +resumeWhenGainFocus+ " --- RestoreVolumeWhenGainFocus:" +restoreVolumeWhenGainFocus);
        } finally {
            player.unlockRead();
        }
        // Sent after the lock is released and for every focus code, including ones the switch
        // ignores.
        Intent intent = new Intent("com.tencent.component.media.IAudioPlayer.ACTION_ON_AUDIO_FOCUS_CHANGED");
        intent.putExtra("extra_audio_focus_type", focusChange);
        broadcast(intent);
    }

    /**
     * Used only to label the log line in onAudioFocusChange.
     */
    private static String focusName(int focusType)
    {
        String fName;
        switch (focusType)
        {
            case AudioManager.AUDIOFOCUS_LOSS:
                fName = "AUDIOFOCUS_LOSS";
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                fName = "AUDIOFOCUS_LOSS_TRANSIENT";
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                fName = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                fName = "AUDIOFOCUS_GAIN";
                break;
	        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
		        fName = "AUDIOFOCUS_GAIN_TRANSIENT";
		        break;
	        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
		        fName = "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE";
		        break;
	        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
		        fName = "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK";
		        break;
            default:
                fName = "unknown focus type";
        }
        return fName;
    }

    /**
     * Only an upper cap of 3.0 is applied. Values below zero pass through unchanged.
     */
    private static float limitVolume(float v) {
        return Math.min(v, 3.0f);
    }

    private static JoinPoint.StaticPart buildModelJoinPoint;

    /**
     * Reads a comma-separated list of device models from remote config, with a built-in default,
     * and compares each entry case-insensitively with the device model. The model is read through
     * DeviceIdAspect's around advice, whose closure calls getDeviceModel. Entries are compared
     * untrimmed, so a space after a comma becomes part of the entry. An empty config or an empty
     * model gives false.
     */
    private boolean isComfortNoiseForbidden() {
        String blackModels = AppContext.getInstance().getConfigManager().getConfig("RadioPlay", "ComfortNoisePlayerBlack", "redmi 3s,redmi 3x,Hisense F31");
        boolean result = false;
        if (!TextUtils.isEmpty(blackModels)) {
            JoinPoint p = Factory.makeJP(buildModelJoinPoint, this, null);
            String model = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuildModel(new AroundClosure(new Object[]{this, p}) {
                public Object run(Object[] args) { return getDeviceModel((AudioPlayService) state[0], (JoinPoint) state[1]); }
            }.linkClosureAndJoinPoint(4096));
            String[] split = blackModels.split(",");
            if (split.length > 0 && !TextUtils.isEmpty(model)) {
                for (String black : split) {
                    if(black != null && model.equalsIgnoreCase(black)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        Logger3.info(TAG, "isComfortNoisePlayerForbidden() = " + result);
        return result;
    }

    /**
     * Each override forwards to a service method. The mapping follows the code, not the interface
     * method names; for example, isLooping pauses playback and getState returns the duration.
     */
    class PlayerBinder extends RemotePlayer.RemotePlayerStub {
        private PlayerBinder() {}

        @Override
        public boolean hasFeature(int playSeconds) throws RemoteException
        {
            // Passes the value straight to seekTo3 as the seek target and returns whether the seek
            // call threw.
            return AudioPlayService.this.seekTo3(playSeconds);
        }

        @Override
        public void setRepeatMode(int mode) throws RemoteException {
            AudioPlayService.this.setPlayMode(mode);
        }

        @Override
        public void setParameterFloat(String name, float value) throws RemoteException {
            AudioPlayService.this.setAudioEffect(SuperSoundWrapper.EffectType.from(name), value);
        }

        @Override
        public void play() throws RemoteException {
            // Starts a casting-device search, whose results arrive through deviceListListener as a
            // broadcast.
            AudioPlayService.this.startQPlaySearch();
        }

        @Override
        public boolean execute(String url, Bundle ext) throws RemoteException {
            // Starts the url, or resumes it when it is the prepared current url.
            return AudioPlayService.this.play2(url, ext);
        }

        @Override
        public boolean isLooping() throws RemoteException {
            // Pauses through pause2 and returns its success.
            return AudioPlayService.this.pause2();
        }

        @Override
        public boolean startWithExtras(Intent intent, Bundle ext) throws RemoteException {
            // The class loader must be set before the parcelable list is read, or
            // TrackMetaDataEntity items cannot be unparceled. A missing index extra selects item
            // 0.
            intent.setExtrasClassLoader(TrackMetaDataEntity.class.getClassLoader());
            ArrayList<TrackMetaDataEntity> playlist = intent.getParcelableArrayListExtra("IAudioPlayerextra_qplay_arguments");
            return AudioPlayService.this.playList(playlist, intent.getIntExtra("IAudioPlayerextra_qplay_index", 0), ext);
        }

        @Override
        public boolean isShuffling() throws RemoteException {
            // Stops through stop3, which returns false when there was nothing to stop.
            return AudioPlayService.this.stop3();
        }

        @Override
        public void seekTo(long delayMs) throws RemoteException {
            // Arms autoStopTask after delayMs milliseconds; zero or a negative value cancels it.
            AudioPlayService.this.scheduleAutoStop(delayMs);
        }

        @Override
        public void setMuted(boolean removeNotification) throws RemoteException {
            // The boolean says whether the foreground notification is removed as well.
            AudioPlayService.this.stopForeground(removeNotification);
        }

        @Override
        public void startForeground(int id, Notification notification) throws RemoteException
        {
            AudioPlayService.this.startForeground(id, notification);
        }

        @Override
        public boolean switchPlayerType(PlayerType type) throws RemoteException
        {
            return AudioPlayService.this.setPlayerType(type);
        }

        @Override
        public PlayerType getPlayerType() throws RemoteException
        {
            // Read without the player lock. It may change concurrently through switchPlayerType.
            return AudioPlayService.this.playerType;
        }

        @Override
        public Bundle getExtra(String finger) throws RemoteException {
            return AudioPlayService.this.getPlayStatus(finger);
        }

        @Override
        public void setVolume(float left) throws RemoteException {
            AudioPlayService.this.setVolume(left);
        }

        @Override
        public float getVolume() throws RemoteException {
            return AudioPlayService.this.getVolume();
        }

        @Override
        public float getRate() throws RemoteException
        {
            return AudioPlayService.this.getAudioSpeed();
        }

        @Override
        public void setTempo(float tempo) throws RemoteException
        {
            AudioPlayService.this.setPlaySpeed(tempo);
        }

        @Override
        public void setPitch(float pitch) throws RemoteException
        {
            AudioPlayService.this.setPlaybackVolume(pitch);
        }

        @Override
        public void setRate(float rate) throws RemoteException
        {
            AudioPlayService.this.setSpeedMultiplier(rate);
        }

        @Override
        public int getState() throws RemoteException {
            // Returns the duration in milliseconds, and the next override returns the position.
            // Both use cached values while seeking.
            return AudioPlayService.this.getDuration();
        }

        @Override
        public int getPosition() throws RemoteException {
            return AudioPlayService.this.getCurrentPosition();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return AudioPlayService.this.isPlaying();
        }

        @Override
        public boolean isBuffering() throws RemoteException {
            // Toggles between paused and playing and reports whether a toggle was possible.
            return AudioPlayService.this.togglePausePlay();
        }

        @Override
        public boolean isStopped() throws RemoteException {
            // Reports whether the QPlay player has a connected device.
            return QPlayPlayer2.getInstance().isConnected();
        }

        @Override
        public boolean isPrepared() throws RemoteException {
            // Reports whether the current player supports audio effects.
            return AudioPlayService.this.supportsAudioEffect();
        }

        @Override
        public boolean isRepeating() throws RemoteException {
            // Resumes through resume(), which fails when the player is not prepared.
            return AudioPlayService.this.resume();
        }

        @Override
        public boolean isSeekable() throws RemoteException {
            // Returns the current stuck flag without a lock.
            return AudioPlayService.this.stuck;
        }

        @Override
        public String getUrl() throws RemoteException
        {
            // Returns the name of the effect type currently held by the effect manager.
            return AudioPlayService.this.effectManager.getEffectType().name();
        }

        @Override
        public String getTitle() throws RemoteException {
            // These three return the stuck-cost string, the accumulated play time in milliseconds
            // and the first-render time in milliseconds.
            return AudioPlayService.this.getStuckCosts();
        }

        @Override
        public int getBufferedPercent() throws RemoteException {
            return AudioPlayService.this.getAccumulatedPlayTime();
        }

        @Override
        public int getAudioSessionId() {
            return AudioPlayService.this.getFirstRenderTime();
        }

        @Override
        public Bundle getSessionInfo() throws RemoteException {
            // Returns the connected device's name and, when known, its addresses, or an empty
            // bundle when there is none.
            return AudioPlayService.this.getQPlayDeviceInfo();
        }

        @Override
        public boolean sendCommand(String deviceName, String ipV4, String ipV6) throws RemoteException {
            // Selects a device from the last search result. Any null argument clears the selection
            // instead.
            return AudioPlayService.this.setQPlayDevice2(deviceName, ipV4, ipV6);
        }

        @Override
        public void handleIntent(Intent intent) throws RemoteException {
            // A null intent is ignored. Otherwise the playlist and index go straight to the QPlay
            // player with the same class-loader setup as startWithExtras.
            if (intent != null) {
                intent.setExtrasClassLoader(TrackMetaDataEntity.class.getClassLoader());
                ArrayList<TrackMetaDataEntity> playlist = intent.getParcelableArrayListExtra("IAudioPlayerextra_qplay_arguments");
                int index = intent.getIntExtra("IAudioPlayerextra_qplay_index", 0);
                QPlayPlayer2.getInstance().setPlaylist(playlist, index);
            }
        }

        @Override
        public void stop() throws RemoteException {
            QPlayPlayer2.getInstance().reset();
        }

        @Override
        public void pause() throws RemoteException {
            // Ends the device search; see stopQPlaySearch for the order of steps.
            AudioPlayService.this.stopQPlaySearch();
        }

        @Override
        public void next() throws RemoteException {
            AudioPlayService.this.refreshQPlay();
        }

        @Override
        public void previous() throws RemoteException {
            // These two set and clear the pause-download flag on the current media's load
            // controller.
            AudioPlayService.this.enableLooping();
        }

        @Override
        public void release() throws RemoteException {
            AudioPlayService.this.disableLooping();
        }

        @Override
        public void setParameterLong(String url, long progress) throws RemoteException {
            // Hands the url and progress value to the preload manager.
            AudioPlayService.this.recordPlayProgress(url, progress);
        }

        /**
         * 注册回调
         *
         * @param listener 回调对象
         */
        @Override
        public void registerCallback(EventListener listener) throws RemoteException
        {
            // A null listener is ignored. RemoteCallbackList keys entries by binder, so
            // registering the same listener twice keeps one entry.
            if (listener != null)
            {
                listeners.register(listener);
            }
        }

        /**
         * 取消回调
         *
         * @param listener 回调对象
         */
        @Override
        public void unregisterCallback(EventListener listener) throws RemoteException
        {
            if (listener != null)
            {
                listeners.unregister(listener);
            }
        }

        @Override
        public void updateEqualizer(int type, int count, int custom) throws RemoteException
        {
            // The three values go to the buffer settings and apply from the next prepare onward.
            AudioPlayService.this.setBufferTimeouts(type, count, custom);
        }

        @Override
        public void setShuffleMode(int second) throws RemoteException
        {
            // Arms tail skipping for this many seconds. pollProgress clears it to 0 after firing
            // once.
            AudioPlayService.this.skipTailSeconds = second;
        }
    }

    /**
     * The effect manager is attached to the player only when effects are supported; see
     * setupPlayer.
     */
    public void setAudioEffect(@NonNull SuperSoundWrapper.EffectType type, float value)
    {
        effectManager.setEffect(type, value);
    }

    /**
     * Calls the wrapper's setPitch and, unlike setPlaybackVolume, takes no read lock.
     */
    public void setPlaySpeed(float speed)
    {
        MediaPlayerWrapper.getInstance().setPitch(speed);
    }

    public float getAudioSpeed()
    {
        return MediaPlayerWrapper.getInstance().getSpeed();
    }

    /**
     * Calls the wrapper's setSpeed under the read lock. The volume-changed receiver also uses it
     * with the system volume ratio while a QPlay device is connected.
     */
    public void setPlaybackVolume(float speed)
    {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            player.setSpeed(speed);
        } finally {
            player.unlockRead();
        }
    }

    /**
     * Returns the requested gain, not the capped value applied to the player. After setVolume(2)
     * with multiplier 2, this returns 2 while 3.0 is applied.
     */
    public float getVolume() {
        return volumeGain;
    }

    /**
     * Any rate below 0.000001, including 0 and negatives, becomes 1.0. Nothing is re-applied here;
     * the new value takes effect on the next setVolume, focus-gain restore or play2 prepare.
     */
    public void setSpeedMultiplier(float rate) {
        speedMultiplier = rate < 0.000001 ? 1.0f : rate;
    }

    /**
     * Stores the values without validation. They take effect only when play2 prepares a new
     * source.
     */
    public void setBufferTimeouts(int type, int count, int custom) {
        bufferMinMs = type;
        bufferMaxMs = count;
        bufferMaxLimitMs = custom;
    }

    public int getAccumulatedPlayTime() {
        return accumulatedPlayTime;
    }

    /**
     * Reads the volatile reference once, so a concurrent reset cannot null it between the check
     * and toString. It returns "" before the first reset.
     */
    public String getStuckCosts() {
        StringBuffer costs = stuckCosts;
        return costs != null ? costs.toString() : "";
    }

    public int getFirstRenderTime() {
        return firstRenderTime;
    }

    public void recordPlayProgress(String url, long progress) throws RemoteException
    {
        PreloadManager.getInstance().requestPreload(url, progress);
    }

    /**
     * Does nothing when the player has no current media info. The matching disableLooping below
     * clears the same flag.
     */
    public void enableLooping() {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            LoadTypeController controller = player.getMediaInfo();
            if (controller != null) {
                controller.setPauseDownload(true);
            }
        } finally {
            player.unlockRead();
        }
    }

    public void disableLooping() {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            LoadTypeController controller = player.getMediaInfo();
            if (controller != null) {
                controller.setPauseDownload(false);
            }
        } finally {
            player.unlockRead();
        }
    }

    /**
     * Only the value 1 enables download-to-complete; any other value disables it.
     */
    public void setPlayMode(int downloadToComplete) throws RemoteException {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            LoadTypeController controller = player.getMediaInfo();
            if (controller != null) {
                controller.setDownloadToComplete(downloadToComplete == 1);
            }
        } finally {
            player.unlockRead();
        }
    }

    /**
     * Turns QPlay callbacks into persistent broadcasts: push-state changes, device disconnects
     * with name and disconnect type, and lack of support.
     */
    private void registerQPlayListeners()
    {
        QPlayPlayer2.getInstance().setVolumeListener((pushState) -> {
            Intent intent = new Intent("com.tencent.component.media.IAudioPlayer.action_qplay_push_state_change");
            intent.putExtra("IAudioPlayerextra_qplay_push_state", pushState);
            broadcast(intent);
        });

        QPlayPlayer2.getInstance().setErrorListener((deviceName, disconnectError) -> {
            Intent intent = new Intent("com.tencent.component.media.IAudioPlayer.action_qplay_device_disconnected");
            intent.putExtra("IAudioPlayerextra_qplay_device_name", deviceName);
            intent.putExtra("IAudioPlayerextra_qplay_disconnect_type", disconnectError);
            broadcast(intent);
        });

        QPlayPlayer2.getInstance().setReleaseListener(() -> {
            Intent intent = new Intent("com.tencent.component.media.IAudioPlayer.action_qplay_not_supported");
            broadcast(intent);
        });
    }

    /**
     * Keeps the raw list for setQPlayDevice2 and sends parcelable wrappers to clients. A null
     * result is sent as an empty list, while qplayDevices itself becomes null.
     */
    private DeviceDiscovery.DeviceListListener deviceListListener = (devices) -> {
        qplayDevices = devices;
        ArrayList<QPlayDeviceWrapper> list = new ArrayList<QPlayDeviceWrapper>();
        if (devices != null) {
            for (DmrDevice device : devices) {
                list.add(new QPlayDeviceWrapper(device));
            }
        }
        Intent intent = new Intent("com.tencent.component.media.IAudioPlayer.action_qplay_search_device_complete");
        intent.setExtrasClassLoader(QPlayDeviceWrapper.class.getClassLoader());
        intent.putParcelableArrayListExtra("IAudioPlayerextra_qplay_device_wrapper_list", list);
        broadcast(intent);
    };

    /**
     * The listener is added before discovery starts, so the first results are not missed.
     */
    public void startQPlaySearch() {
        QPlayDeviceSearcher.getInstance().addDeviceListener(deviceListListener);
        QPlayDeviceSearcher.getInstance().startDiscovery();
    }

    /**
     * Removing the listener first means results that arrive during teardown no longer overwrite
     * qplayDevices.
     */
    public void stopQPlaySearch() {
        QPlayDeviceSearcher.getInstance().removeDeviceListener(deviceListListener);
        QPlayDeviceSearcher.getInstance().stopDiscovery();
        QPlayDeviceSearcher.getInstance().releaseDiscovery();
        QPlayDeviceSearcher.getInstance().pauseDiscovery();
    }

    public void refreshQPlay() {
        QPlayDeviceSearcher.getInstance().refresh();
    }

    /**
     * The address keys are added only when the device details carry a DeviceAddress, so callers
     * must allow for a name without IP entries.
     */
    public Bundle getQPlayDeviceInfo()
    {
        Bundle b = new Bundle();
        zalrenix.MusicPlayer svr = QPlayPlayer2.getInstance();
        DmrDevice device = svr.getDevice();
        if (device != null)
        {
            b.putString("IAudioPlayerextra_qplay_device_name", device.getName());
            if (device.getDetails() != null && device.getDetails().getAddress() instanceof DeviceAddress) {
                DeviceAddress protocol = device.getDetails().getAddress();
                b.putString("IAudioPlayerextra_qplay_device_ipv4", protocol.getIpv4());
                b.putString("IAudioPlayerextra_qplay_device_ipv6", protocol.getIpv6());
            }
        }
        return b;
    }

    /**
     * Any null argument clears the device and returns true. Otherwise devices from the last search
     * are checked in order and the first match wins. When either IP is non-empty and the device
     * has a DeviceAddress, a match needs the name and IPv4 together or the IPv6 alone; otherwise
     * the name alone decides. Example: both IPs "" means checkIp is false, so name-only matching
     * is used. The result is false when nothing matched or no search result exists yet.
     */
    public boolean setQPlayDevice2(String deviceName, String ipV4, String ipV6)
    {
        boolean success = true;
        if (deviceName != null && ipV4 != null && ipV6 != null)
        {
            DmrDevice targetDevice = null;
            if (qplayDevices != null) {
                boolean checkIp = !TextUtils.isEmpty(ipV4) || !TextUtils.isEmpty(ipV6);
                for (DmrDevice device : qplayDevices) {
                    if (device == null || device.getDetails() == null)
                        continue;
                    boolean ipSuccess;
                    if (checkIp && device.getDetails().getAddress() instanceof DeviceAddress) {
                        DeviceAddress protocol = device.getDetails().getAddress();
                        ipSuccess = (TextUtils.equals(deviceName, device.getName()) && TextUtils.equals(protocol.getIpv4(), ipV4)) ||
                                (TextUtils.equals(protocol.getIpv6(), ipV6));
                    } else {
                        ipSuccess = TextUtils.equals(deviceName, device.getName());
                    }

                    if (ipSuccess) {
                        targetDevice = device;
                        break;
                    }
                }
                if (targetDevice != null) {
                    QPlayPlayer2.getInstance().setDevice(targetDevice);
                    Logger3.info(TAG, "setQPlayDevice() succeed name : " + targetDevice.getName());
                } else {
                    Logger3.info(TAG, "setQPlayDevice() failed, searching name is " + deviceName);
                }
            }
            success = targetDevice != null;
        }
        else
        {
            success = true;
            QPlayPlayer2.getInstance().setDevice((DmrDevice) null);
            Logger3.info(TAG, "setQPlayDevice() to null!");
        }

        return success;
    }

    /**
     * 注册耳机、网络及通知栏操作广播
     */
    private void registerReceivers()
    {
        // The headset-plug action is added only on Lollipop and above, so older devices rely on
        // the becoming-noisy broadcast alone.
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
        }
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");

        registerReceiver(headsetReceiver, filter);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_play");
        mediaFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_previous");
        mediaFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_next");
        mediaFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_cancel");
        // Only senders holding notificationPermission reach mediaActionReceiver.
        registerReceiver(mediaActionReceiver, mediaFilter, notificationPermission, null);
    }

    /**
     * 反注册耳机、网络及通知栏操作广播
     */
    private void unregisterReceivers()
    {
        // unregisterReceiver throws for a receiver that was never registered. onCreate registers
        // all three, so these calls match.
        unregisterReceiver(headsetReceiver);
        unregisterReceiver(networkReceiver);
        unregisterReceiver(mediaActionReceiver);
    }

    /**
     * Called after broadcastError. It pauses the player and releases focus. For error codes 112
     * and 113 only, it copies the cache of currentUrl into the error controller and then removes
     * that cache entry. A FileNotFoundException from either step is only logged.
     */
    private void onPlayError(MediaPlayerErrorCode what)
    {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            player.pause();
            boolean audioFocus = abandonAudioFocus();
            if (what.what == 112 || what.what == 113) {
                String url = currentUrl;
                if (url != null) {
                    try {
                        Logger3.warn(TAG, "onErrorCalled() about to re-save cache, url = " + url);
                        ErrorCacheController controller = CacheControlManager.getInstance().getErrorController(url);
                        if (controller != null) {
                            controller.copyErrorCacheFrom(url);
                        }
                        CacheControlManager.getInstance().removeCache(url);
                        Logger3.warn(TAG, "onErrorCalled() clear play cache, url = " + url);
                    } catch (FileNotFoundException e) {
                        Logger3.warn(TAG, "onErrorCalled(), getErrorCacheController catch " + e.toString());
                    }
                }
            }
            Logger3.info(TAG, "onErrorCalled abandonAudioFocus=" + audioFocus);
        } finally {
            player.unlockRead();
        }
    }

    private BroadcastReceiver headsetReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if(action == null)
            {
                return;
            }
            switch(action)
            {
                case Intent.ACTION_HEADSET_PLUG:
                    // A missing extra yields -99, which is neither 0 nor 1, so nothing happens.
                    int state = intent.getIntExtra("state", -99);
                    Logger3.warn(TAG, "wired headset plugState change = " + state);
                    if (state == 0) // 耳机拔掉
                    {
                        pause2();
                    } else {
                        // Resumes only a playback interrupted by a recent noisy event. Example:
                        // unplugged at 10000 ms and replugged at 12500 ms gives 2500 ≤ 3000, so
                        // playback resumes; a replug at 14000 ms leaves it paused.
                        if (state == 1 && resumeWhenHeadsetPlugged
                                && SystemClock.elapsedRealtime() - headsetUnplugTime <= 3000) {
                                resume();
                                headsetUnplugTime = 0L;
                                resumeWhenHeadsetPlugged = false;
                        }
                    }
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    // 音频输出即将切换到外放（如耳机断开），暂停播放
                    boolean playing = isPlaying();
                    if (playing) {
                        // The timestamp is stored only when something was playing. pause2 does not
                        // clear resumeWhenHeadsetPlugged, so the flag set here survives the pause.
                        headsetUnplugTime = SystemClock.elapsedRealtime();
                    }
                    resumeWhenHeadsetPlugged = playing;
                    pause2();
                    Logger3.warn(TAG, "headset disconnected! mResumeWhenHeadSetPlugged=" + resumeWhenHeadsetPlugged);
                    break;

                case "android.media.VOLUME_CHANGED_ACTION":
                    // Only the stream type comes from the broadcast; the volumes read below are
                    // always those of STREAM_MUSIC.
                    int st = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC);
                    if (streamType == st) {
                        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        if (null != am)
                        {
                            int maxStreamVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            int currVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);

                            // Any system volume below maximum resets the gain to 1, so a boost
                            // above 1 lasts only at full system volume.
                            if (currVolume < maxStreamVolume) {
                                setVolume(1f);
                                Logger3.info(TAG, "reset volume gain to 1");
                            }

                            if (QPlayPlayer2.getInstance().isConnected()) {
                                // Example: maximum 15 and current 9 send 0.6 to the QPlay device.
                                // A current volume of 0 sends 0.
                                float v = currVolume > 0 ? ((float) currVolume) / maxStreamVolume : 0;
                                setPlaybackVolume(v);
                            }
                        }
                    }
                    break;

                // Bluetooth changes and any other action end here and are only logged. A missing
                // state extra logs -99.
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                default:
                    int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -99);
                    Logger3.warn(TAG, "bluetooth headset state changed = " + ComponentUtils.ConnectionState.getStateName(btState));
                    break;
            }


        }
    };

    // 网络状态改变
    private BroadcastReceiver networkReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only a network url that is playing on Wi-Fi takes the Wi-Fi lock.
            if (isPlaying() && UrlUtils.isUrl(currentUrl)) {
                if (NetworkUtils2.isWifiConnected(context)) {
                    acquireWifiLock2();
                }
            }

            // Receivers registered without a handler run on the main thread, which
            // isMainProcessDied2 requires.
            boolean normal = !isMainProcessDied2();
            if (!normal)
            {
                summonMainService2("Network re-connected");
            }
        }

    };

    private final BroadcastReceiver mediaActionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Notification actions are forwarded as persistent events, so they wait in the queue
            // while no client is bound.
            dispatchBroadcast(intent, true);
        }
    };

    /**
     * The argument is passed as the stream type with AUDIOFOCUS_GAIN as the duration hint. False
     * means no AudioManager or no grant; callers only log the result and play anyway.
     */
    private boolean requestAudioFocus(int focusType)
    {
        AudioManager am = (AudioManager) AppContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.requestAudioFocus(this, focusType, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private boolean abandonAudioFocus()
    {
        AudioManager am = (AudioManager) AppContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Written true when preparing or resuming and false on pause, stop, completion, error, task
     * removal and destroy. A process that dies mid-playback therefore leaves it true.
     */
    private void saveAbnormalInterrupt(boolean yes)
    {
        SharedPreferences pref = AppContext.getInstance().getApplication().getSharedPreferences("IAudioPlayerabnormal_kill", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("com.tencent.component.common.PreferenceName.Noticeabnormal_interrupt", yes);
        editor.apply();
    }

    /**
     * Starts the progress poll and silences comfort noise now that real playback has started.
     */
    private void broadcastPlayStart() {

        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_play_start");
        i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        i.putExtra("IAudioPlayerextra_is_play_ended", isPlayEnded);
        broadcast(i);
        progressHandler.scheduleProgressPoll();
        if(comfortNoisePlayer != null)
        {
            comfortNoisePlayer.pausePlaying();
        }
    }

    private void broadcastPlayResumed() {
        // Clearing prepareStartTime here means firstRenderTime is not measured again after a
        // resume, because pollProgress needs a non-zero start time.
        resetPlayStats();
        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_play_resumed");
        i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        broadcast(i);
        progressHandler.scheduleProgressPoll();
        saveAbnormalInterrupt(true);

        if(UrlUtils.isUrl(currentUrl) && NetworkUtils2.isWifiConnected(AppContext.getInstance().getApplication())) {
            acquireWifiLock2();
        }
    }

    /**
     * Called from a worker thread, this blocks for up to 1000 ms while the main thread delivers
     * the stop to listeners. On the main thread the flush has already run and get returns at once.
     * A timeout or failure is ignored.
     */
    private void broadcastPlayStop() {
        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_play_stop");
        i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        Future<Boolean> callback = broadcast(i);
        progressHandler.cancelProgressPoll();
        preCacheStarted = false;
        saveAbnormalInterrupt(false);
        releaseWifiLock2();
        if(comfortNoisePlayer != null)
        {
            comfortNoisePlayer.pausePlaying();
        }

        if(null != callback)
        {
            try
            {
                callback.get(1000, TimeUnit.MILLISECONDS);
            }
            catch(InterruptedException | ExecutionException | TimeoutException e1)
            {
                // Do nothing
            }
        }
    }

    /**
     * Unlike the stop broadcast, this does not wait for delivery.
     */
    private void broadcastPause()
    {
        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_play_pause");
        i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        broadcast(i);
        progressHandler.cancelProgressPoll();
        saveAbnormalInterrupt(false);
        releaseWifiLock2();
        if(comfortNoisePlayer != null)
        {
            comfortNoisePlayer.pausePlaying();
        }
    }

    private void broadcastPreparing() {
        // Stamps prepareStartTime so the first-render time is measured from this moment. Comfort
        // noise starts while the source prepares.
        resetPrepareStats();

        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_preparing");
        i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        broadcast(i);
        saveAbnormalInterrupt(true);

        if(UrlUtils.isUrl(currentUrl) && NetworkUtils2.isWifiConnected(AppContext.getInstance().getApplication())) {
            acquireWifiLock2();
        }
        if(comfortNoisePlayer != null)
        {
            comfortNoisePlayer.startPlaying();
        }
    }

    /**
     * Waits up to 1000 ms for delivery like the stop broadcast. It leaves the Wi-Fi lock and
     * comfort noise as they are.
     */
    private void broadcastCompletion() {
        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_play_completion");
        i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        Future<Boolean> callback = broadcast(i);
        saveAbnormalInterrupt(false);
        progressHandler.cancelProgressPoll();
        preCacheStarted = false;
        if(null != callback)
        {
            try
            {
                callback.get(1000, TimeUnit.MILLISECONDS);
            }
            catch(InterruptedException | ExecutionException | TimeoutException e1)
            {
                // Do nothing
            }
        }
    }

    /**
     * Sent before onPlayError runs and waits up to 1000 ms for delivery. The stop-style cleanup
     * here also releases the Wi-Fi lock.
     */
    private void broadcastError(MediaPlayerErrorCode what) {
        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_error");
        i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        i.putExtra("extra_error_code", what);

        Future<Boolean> callback = broadcast(i);
        progressHandler.cancelProgressPoll();
        preCacheStarted = false;
        saveAbnormalInterrupt(false);

        releaseWifiLock2();
        if(comfortNoisePlayer != null)
        {
            comfortNoisePlayer.pausePlaying();
        }
        if(null != callback)
        {
            try
            {
                callback.get(1000, TimeUnit.MILLISECONDS);
            }
            catch(InterruptedException | ExecutionException | TimeoutException e1)
            {
                // Do nothing
            }
        }
    }

    /**
     * Forwards info codes 2, 3 and 4 to clients and returns true only for those. Code 2 starts
     * comfort noise only while playing, code 3 pauses it, and code 4 is only forwarded. The extra
     * is attached only if it is Serializable.
     */
    private boolean handleInfo(int code, @Nullable Object extra)
    {
        boolean handled = false;
        switch(code)
        {
            // 缓冲相关的信息码
            case 2:
            case 3:
            case 4:
                if(null != comfortNoisePlayer)
                {
                    if(code == 2 && isPlaying())
                    {
                        comfortNoisePlayer.startPlaying();
                    }
                    else if(code == 3)
                    {
                        comfortNoisePlayer.pausePlaying();
                    }
                }
                Intent i = new Intent("com.tencent.component.media.IAudioPlayer.ACTION_ON_INFO");
                i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
                i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
                i.putExtra("extra_info_code", code);
                if(extra instanceof Serializable)
                {
                    i.putExtra("extra_info_msg", (Serializable) extra);
                }
                broadcast(i);
                handled = true;
                break;
            default:
                break;
        }

        return handled;
    }

    private void broadcastSeekComplete()
    {
        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_seek_completion");
        i.putExtra("IAudioPlayerextra_processed_url", currentUrl);
        i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
        broadcast(i);
        // seeking is cleared after the broadcast, so stuck detection stays off until clients have
        // been told.
        seeking = false;
    }

    private void handleTaskRemoved()
    {
        // 用户从最后任务列表上划后，认为是正常退出
        saveAbnormalInterrupt(false);
        dispatchBroadcast(new Intent("com.tencent.component.media.IAudioPlayer.action_on_task_removed"), false);
    }

    private void broadcastEffectSupport(boolean capable)
    {
        Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_audio_effect_support_status");
        i.putExtra("audio_effect_enabled", capable);
        // Non-persistent, so it is lost for remote listeners when none is registered; local
        // receivers still get it.
        dispatchBroadcast(i, false);
    }

    /**
     * 发送广播
     *
     * @param intent intent对象
     */
    private Future<Boolean> broadcast(Intent intent)
    {
        // Persistent by default, so the event is kept and retried until a listener is registered.
        return dispatchBroadcast(intent, true);
    }

    /**
     * 发送广播
     *
     * @param intent     intent对象
     * @param persistent 是否由于疑似主进程挂了而需要缓存的，如果缓存的话保存在缓存链里等待下次发送；不缓存的话，疑似主进程刚好死了之后，该事件会被抛弃
     */
    private Future<Boolean> dispatchBroadcast(Intent intent, boolean persistent)
    {
        Future<Boolean> future = null;
        if (!destroyed && intent != null)
        {
            LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
            synchronized (pendingBroadcasts)
            {
                pendingBroadcasts.addLast(new PendingBroadcast(intent, persistent));
            }
            future = flushPendingBroadcasts();
        }
        return future;
    }

    /**
     * The callable always runs on the main thread, either directly or posted, and the task is
     * returned so callers can wait for delivery. With listeners it drains the whole queue in
     * order, including events other threads queued earlier. Without listeners it drops
     * non-persistent events, and if any remain it starts GuardService and retries in 3000 ms.
     * Example: a queue holding a persistent pause and a non-persistent progress keeps only the
     * pause until a client registers.
     */
    private Future<Boolean> flushPendingBroadcasts()
    {
        Callable<Boolean> runnable = () -> {
            int n = listeners.beginBroadcast();
            boolean success = true;
            if (n <= 0)
            {
                // 如果暂时没有进程来处理，则删除不需要缓存的报文，剩余的报文缓存起来等待处理
                synchronized (pendingBroadcasts)
                {
                    Iterator<PendingBroadcast> iterator = pendingBroadcasts.iterator();
                    while (iterator.hasNext())
                    {
                        PendingBroadcast pb = iterator.next();
                        if (!pb.persistent)
                        {
                            iterator.remove();
                        }
                    }

                    // 仍有待发送的报文时拉起主进程，并在3秒后重试
                    if (pendingBroadcasts.size() > 0)
                    {
                        summonMainService2(pendingBroadcasts.getFirst().intent.getAction());
                        // Each flush that finds events left schedules its own retry, and onDestroy
                        // removes all pending retries.
                        mainHandler.postDelayed(AudioPlayService.this::flushPendingBroadcasts, 3000);
                    }
                    success = false;
                }
            }
            else
            {
                // 发送报文
                synchronized (pendingBroadcasts)
                {
                    // Each event is removed from the queue and handed to every listener. A
                    // RemoteException is only logged, so that listener misses the event.
                    while (pendingBroadcasts.size() > 0)
                    {
                        PendingBroadcast pb = pendingBroadcasts.removeFirst();

                        for (int i = 0; i < n; i++)
                        {
                            try
                            {
                                listeners.getBroadcastItem(i).onEvent(pb.intent);
                            }
                            catch (RemoteException e)
                            {
                                Logger3.error(TAG, "doCallback() failed *** action = " + pb.intent.getAction() + " ; url = " + currentUrl);
                            }
                        }
                    }
                }
            }
            // Runs in both branches, because RemoteCallbackList requires every beginBroadcast to
            // be paired with finishBroadcast before the next one.
            listeners.finishBroadcast();

            return success;
        };
        FutureTask<Boolean> task = new FutureTask<>(runnable);
        if (MainThreadUtils.isMainThread())
        {
            task.run();
        }
        else
        {
            mainHandler.post(task);
        }

        return task;
    }

    /**
     * Must run on the main thread and outside an active broadcast, because RemoteCallbackList does
     * not allow nested beginBroadcast. Any non-empty listener list counts as alive.
     */
    private boolean isMainProcessDied2()
    {
        if (!MainThreadUtils.isMainThread())
        {
            throw new IllegalStateException("isMainProcessDied() must be called in main thread");
        }

        // 没有已注册的回调时认为主进程已不在
        boolean died = listeners.beginBroadcast() <= 0;
        listeners.finishBroadcast();
        return died;
    }

    /**
     * Starts GuardService in this package. IllegalStateException, which newer Android versions
     * throw for background service starts, and SecurityException are only logged. The reason
     * appears only in logs.
     */
    private void summonMainService2(String reason)
    {
        try
        {
            Logger3.warn(TAG, "summonMainService() for reason : " + reason);
            final Intent intent = new Intent();
            ComponentName comp = new ComponentName(getPackageName(), "com.tencent.radio.GuardService");
            intent.setComponent(comp);
            startService(intent);
        }
        catch (IllegalStateException | SecurityException e)
        {
            Logger3.error(TAG, "start GuardService failed, reason=" + reason, e);
        }
    }

    private void acquireWifiLock2()
    {
        // Skipped while the lock is already held. Any Throwable from acquire is logged and
        // swallowed.
        if (wifiLock != null && !wifiLock.isHeld())
        {
            try
            {
                wifiLock.acquire();
                Logger3.info(TAG, "WIFILock acquired!");
            }
            catch (Throwable e)
            {
                Logger3.error(TAG, "acquireWifiLock() exception occurred", e);
            }
        }
    }

    private void releaseWifiLock2()
    {
        if (wifiLock != null && wifiLock.isHeld())
        {
            try
            {
                wifiLock.release();
                Logger3.info(TAG, "WIFILock released!");
            }
            catch (Throwable e)
            {
                Logger3.error(TAG, "releaseWifiLock() exception occurred", e);
            }
        }
    }

    /**
     * Replacing stuckCosts with a fresh buffer makes getStuckCosts return "" until the next stuck
     * period ends.
     */
    private void resetPlayStats()
    {
        updateTick = 0;
        stuckCosts = new StringBuffer();
        stuck = false;
        stuckStartTime = 0;
        stuckExtraCost.set(0);
        accumulatedPlayTime = 0;
        prepareStartTime = 0;
        firstRenderTime = 0;
        seeking = false;
    }

    /**
     * Used when a new source starts preparing. It also clears the cached duration and position and
     * restarts pre-cache eligibility.
     */
    private void resetPrepareStats()
    {
        resetPlayStats();
        durationMs = 0;
        lastPosition = 0;
        preCacheStarted = false;
        prepareStartTime = SystemClock.uptimeMillis();
    }

    /**
     * Returns false unless the wrapper reports the prepared state. It asks for focus (the result
     * is only logged), calls prepare on the wrapper and announces the resume. Any exception also
     * yields false.
     */
    public boolean resume()
    {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            if (!player.isPrepared()) {
                return false;
            }
            boolean audioFocus = requestAudioFocus(streamType);
            Logger3.info(TAG, "resume checkAudioFocus=" + audioFocus);
            player.prepare();
            broadcastPlayResumed();
            return true;
        } catch (Exception e) {
            Logger3.error(TAG, "resume failed", e);
            return false;
        } finally {
            player.unlockRead();
        }
    }

    /**
     * 在指定时间后自动暂停；时间不大于0时取消
     */
    public void scheduleAutoStop(long delayMs)
    {
        if (delayMs > 0) {
            mainHandler.removeCallbacks(autoStopTask);
            mainHandler.postDelayed(autoStopTask, delayMs);
        } else {
            mainHandler.removeCallbacks(autoStopTask);
        }
    }

    /**
     * An empty url returns false. A different url, or a player not reporting prepared, sets up a
     * new source; the same prepared url takes the resume path at the end. Any exception yields
     * false, and the lock is released in every case.
     */
    public boolean play2(String url, Bundle extras)
    {
        boolean success = false;
        if (TextUtils.isEmpty(url)) {
            Logger3.error(TAG, "AudioPlayService Invalid parameter. Url is null or empty.");
        } else {
            success = true;
            MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
            player.lockRead();
            try {
                Logger3.warn(TAG, "====> AudioPlayService.play() start...");
                boolean needPrepare = !player.isPrepared() || !TextUtils.equals(currentUrl, url);
                if(needPrepare) {
                    // 停掉当前
                    currentUrl = url;
                    if (player.isCompleted() || player.isPlaying() || player.isPrepared())
                        player.pause();

                    String externalSub = null;
                    float speedX = 1.0f;
                    if (extras != null) {
                        // Bundle.getInt returns 0 when the key is missing, and that value then
                        // serves as the stream type. A missing fingerprint becomes null, which
                        // turns off the cached position during seeks.
                        streamType = extras.getInt("IAudioPlayerextra_stream_type");
                        player.setLooping(streamType);
                        fingerPrint = extras.getString("IAudioPlayerextra_finger_print");
                        isPlayEnded = extras.getBoolean("IAudioPlayerextra_is_play_ended");
                        externalSub = extras.getString("IAudioPlayerextra_specified_host");
                        speedX = extras.getFloat("IAudioPlayerextra_current_speed_multiplier", 1.0f);
                    }

                    // Buffer settings apply only here, before the data source is set.
                    if(player.getCapabilities().supportsBufferSettings()) {
                        player.setAudioFormat(bufferMinMs, bufferMaxMs, bufferMaxLimitMs);
                    }

                    player.setSubtitlePath(externalSub);
                    player.setDataSource(url);
                    player.setSpeed(speedX);

                    boolean audioFocus = requestAudioFocus(streamType);
                    Logger3.info(TAG, "play checkAudioFocus=" + audioFocus);
                    // Applies the capped gain before announcing the start, so clients never hear
                    // the start at a stale volume.
                    MediaPlayerApi.OnPreparedListener mediaPlayerListener = new MediaPlayerApi.OnPreparedListener() {
                        @Override
                        public void onPrepared(@NonNull MediaPlayerApi mp) {
                            float playerVolume = limitVolume(volumeGain * speedMultiplier);
                            MediaPlayerWrapper.getInstance().setVolume(playerVolume, playerVolume);
                            broadcastPlayStart();
                            AudioManager am = (AudioManager) AppContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
                            if (am != null) {
                                Logger3.info(TAG, "vol = " + am.getStreamVolume(streamType) + " ; max vol = " + am.getStreamMaxVolume(streamType));
                            }
                        }
                    };

                    player.setOnPreparedListener(mediaPlayerListener);
                    // Called before start so prepareStartTime is stamped before any progress can
                    // arrive.
                    broadcastPreparing();
                    player.start();
                    return true;
                }

                // Resume path for the same prepared url. The focus result is ignored, and this
                // reports true.
                requestAudioFocus(streamType);
                player.prepare();
                broadcastPlayResumed();
            } catch(Exception e) {
                Logger3.error(TAG, "AudioPlayService play() when exception occurred, e=", e);
                success = false;
            } finally {
                player.unlockRead();
            }
        }
        return success;
    }

    /**
     * A null or empty list returns false. An index outside the list or an empty trackURIs array
     * throws inside the try and also returns false. Only the fingerprint is read from the bundle,
     * so the stream type and speed stay as set by the last play2. The wrapper receives index + 1
     * as it stands.
     */
    public boolean playList(ArrayList<TrackMetaDataEntity> list, int index, Bundle bundle) {
        boolean succ = false;

        if (list == null || list.isEmpty()) {
            Logger3.error(TAG, "AudioPlayService Invalid parameter. Urls is null or empty.");
        } else {
            MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
            player.lockRead();
            try {
                Logger3.warn(TAG, "====> AudioPlayService.play(ArrayList<TrackMetaDataEntity>, int, Bundle) start...");
                TrackMetaDataEntity next = list.get(index);
                String url = next.trackURIs[0];
                String target = url;
                boolean needPrepare = !player.isPrepared() || !TextUtils.equals(currentUrl, target);
                if (needPrepare) {
                    currentUrl = target;

                    if (bundle != null) {
                        fingerPrint = bundle.getString("IAudioPlayerextra_finger_print");
                    }
                    player.setPlaylist(list, index + 1);
                    player.setOnPreparedListener(mp -> {
                        broadcastPlayStart();
                        AudioManager am = (AudioManager) AppContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
                        if (am != null) {
                            Logger3.info(TAG, "vol = " + am.getStreamVolume(streamType) + " ; max vol = " + am.getStreamMaxVolume(streamType));
                        }
                    });
                    // Here start runs before broadcastPreparing, the reverse of play2, and no
                    // audio focus is requested on this path.
                    player.start();
                    broadcastPreparing();
                    succ = true;
                } else {
                    player.prepare();
                    broadcastPlayResumed();
                    succ = true;
                }
            } catch (Exception e) {
                Logger3.error(TAG, "AudioPlayService play() when exception occurred, e=", e);
            } finally {
                player.unlockRead();
            }
        }
        return succ;
    }

    /**
     * Returns false without broadcasting unless the player is playing, prepared or completed.
     * Clearing both resume flags keeps a later focus gain or headset replug from restarting
     * playback. The stop broadcast waits up to 1000 ms for delivery.
     */
    public boolean stop3()
    {
        boolean success = false;
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            boolean doStop = player.isPlaying() || player.isPrepared() || player.isCompleted();
            if (doStop) {
                player.pause();
                boolean audioFocus = abandonAudioFocus();
                resumeWhenGainFocus = false;
                resumeWhenHeadsetPlugged = false;
                Logger3.info(TAG, "stop abandonAudioFocus=" + audioFocus);
                broadcastPlayStop();
                success = true;
            }
        } catch (Exception e) {
            Logger3.error(TAG, "AudioPlayService stop() when exception occurred, e=", e);
            success = false;
        } finally {
            player.unlockRead();
        }

        return success;
    }

    /**
     * Stops the wrapper and broadcasts a pause whatever the current state. It clears only
     * resumeWhenGainFocus, which lets the becoming-noisy handler keep its headset flag.
     */
    public boolean pause2() {
        boolean succ = false;
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            resumeWhenGainFocus = false;
            player.stop();
            broadcastPause();
            succ = true;
        } catch (Exception e) {
            Logger3.error(TAG, "AudioPlayService pause() when exception occurred, e=", e);
        } finally {
            player.unlockRead();
        }
        return succ;
    }

    /**
     * 耳机线控操作function。正常播放switch到暂停，暂停switch到正常播放。
     */
    public boolean togglePausePlay() {
        boolean succ = true;
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            if (player.isPlaying()) {
                player.stop();
                broadcastPause();
            } else if (player.isPrepared()){
                boolean audioFocus = requestAudioFocus(streamType);
                Logger3.info(TAG, "togglePausePlay checkAudioFocus=" + audioFocus);
                player.prepare();
                broadcastPlayResumed();
            } else {
                succ = false;
            }
        } catch (Exception e) {
            Logger3.error(TAG, "AudioPlayService pause() when exception occurred, e=", e);
            succ = false;
        } finally {
            resumeWhenGainFocus = false;
            resumeWhenHeadsetPlugged = false;
            player.unlockRead();
        }
        return succ;
    }

    public boolean isPlaying()
    {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            return player.isPlaying();
        } finally {
            player.unlockRead();
        }
    }

    /**
     * The wrapper's prepared state is treated as paused, matching state 3 in getPlayingState.
     */
    public boolean isPaused() {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            return player.isPrepared();
        } finally {
            player.unlockRead();
        }
    }

    /**
     * seeking is set before the seek so that stuck detection stays off until the seek-complete
     * broadcast. If seekTo throws, the flag stays set until the next seek completion or stats
     * reset.
     */
    public boolean seekTo3(int msec) {
        final MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            seeking = true;
            player.seekTo(msec);
        } catch (Exception e) {
            Logger3.error(TAG, "AudioPlayService seekTo() when exception occurred, e=", e);
            return false;
        } finally {
            player.unlockRead();
        }
        return true;
    }

    /**
     * 暂停播放但不释放音频焦点
     */
    public boolean pauseKeepFocus() {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            player.stop();
            broadcastPause();
            return true;
        } catch (Exception e) {
            Logger3.error(TAG, "AudioPlayService pauseButKeepAudioFocus() when exception occurred, e=", e);
            return false;
        } finally {
            player.unlockRead();
        }
    }

    // 1: 播放中, 3: 暂停, 4: 播放完成, 2: 空闲
    private int getPlayingState()
    {
        // Takes no lock itself; getPlayStatus calls it with the lock held. The checks run in
        // order, so a playing player reports 1 even if it also reports prepared.
        final MediaPlayerApi player = MediaPlayerWrapper.getInstance();
        int ret;
        if (player.isPlaying()) {
            ret = 1;
        } else if (player.isPrepared()) {
            ret = 3;
        } else if (player.isCompleted()) {
            ret = 4;
        } else {
            ret = 2;
        }
        return ret;
    }

    /**
     * 获取当前的播放状态信息
     *
     * @param fingerprint 如果当前正在播放和传入的fingerprint一致,就返回
     * @return 播放状态信息  如果fingerprint为null直接返回 如果不一致返回null
     */
    public Bundle getPlayStatus(String fingerprint) {
        final MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            // 传 null 或 fingerprint 和当前的一致时返回当前播放状态信息
            if (fingerprint == null || TextUtils.equals(this.fingerPrint, fingerprint)) {
                Bundle retBundle = new Bundle();
                retBundle.putInt("IAudioPlayerextra_playing_state", getPlayingState());
                retBundle.putInt("IAudioPlayerextra_duration", getDuration());
                retBundle.putInt("IAudioPlayerextra_current_position", getCurrentPosition());
                retBundle.putFloat("IAudioPlayerextra_current_audio_speed", getAudioSpeed());
                retBundle.putString("IAudioPlayerextra_current_audio_effect", effectManager.getEffectType().name());
                retBundle.putString("IAudioPlayerextra_processed_url", currentUrl);
                retBundle.putString("IAudioPlayerextra_finger_print", fingerPrint);

                return retBundle;
            }
        } finally {
            player.unlockRead();
        }

        return null;
    }

    public int getCurrentPosition()
    {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            // A missing fingerprint disables the cached value, so the live position is returned
            // even during a seek.
            if (player.isSeeking() && fingerPrint != null)
            {
                return lastPosition;
            }
            return player.getCurrentPosition();
        } finally {
            player.unlockRead();
        }
    }

    public int getDuration()
    {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            if (player.isSeeking() && fingerPrint != null)
            {
                return durationMs;
            }
            return player.getDuration();
        } finally {
            player.unlockRead();
        }
    }

    /**
     * Stores the requested gain and applies min(speedMultiplier * volume, 3.0). Example: 0.8 with
     * multiplier 1.5 applies 1.2. The duck-restore flag is cleared so a later focus gain does not
     * overwrite this choice.
     */
    public void setVolume(float volume) {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            this.volumeGain = volume;
            float trueGain = limitVolume(speedMultiplier * volume);
            player.setVolume(trueGain, trueGain);
            restoreVolumeWhenGainFocus = false;
        } finally {
            player.unlockRead();
        }
    }

    public boolean supportsAudioEffect()
    {
        MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
        player.lockRead();
        try {
            return player.getCapabilities().supportsAudioEffect();
        } finally {
            player.unlockRead();
        }
    }

    /**
     * The body that DeviceIdAspect's around advice runs in place of the direct Build.MODEL read in
     * isComfortNoiseForbidden.
     */
    public static final String getDeviceModel(AudioPlayService audioPlayService, JoinPoint joinPoint) {
        return Build.MODEL;
    }

    /**
     * Builds the static join-point part that describes a field read of Build.MODEL.
     * isComfortNoiseForbidden passes it to the aspect.
     */
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("AudioPlayService.java", AudioPlayService.class);
        buildModelJoinPoint = joinPointFactory.makeSJP("field-get", joinPointFactory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 1488);
    }

    /**
     * Drives two message loops on the main looper: progress polls about every 1000 ms, or every 10
     * ms while the position is still 0, and stuck ticks every 5000 ms while stuck.
     */
    class ProgressHandler extends Handler
    {
        private static final short MSG_UPDATE_PROGRESS = 1;
        private static final short MSG_CHECK_STUCK = 2;

        private ProgressHandler(Looper looper)
        {
            super(looper);
        }

        public void scheduleProgressPoll()
        {
            // Removing first means repeated start or resume broadcasts never create two parallel
            // poll chains.
            removeMessages(MSG_UPDATE_PROGRESS);
            sendEmptyMessage(MSG_UPDATE_PROGRESS);
        }

        public void cancelProgressPoll()
        {
            // Also stops stuck ticks, but the stuck flag itself stays set until the next
            // resetPlayStats.
            removeMessages(MSG_UPDATE_PROGRESS);
            removeMessages(MSG_CHECK_STUCK);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (destroyed)
            {
                return;
            }

            switch (msg.what)
            {
                case MSG_UPDATE_PROGRESS:
                    pollProgress();
                    break;

                case MSG_CHECK_STUCK:
                    pollStuck();
                    break;

                default:
                    break;
            }
        }

        /**
         * Reads duration and position under the lock. With a duration above 1 it handles
         * pre-cache, first render, play-time counting and stuck checks, then caches position and
         * duration. A poll is rescheduled only while the player is playing or completed, so a
         * pause ends the chain.
         */
        private void pollProgress()
        {
            MediaPlayerWrapper player = MediaPlayerWrapper.getInstance();
            player.lockRead();
            try {
                long delay = 1000;
                int dur = player.getDuration();
                int currentPosition = player.getCurrentPosition();

                if(dur > 1)
                {
                    checkPreCache(dur, currentPosition);
                    if(currentPosition > 0)
                    {
                        if(firstRenderTime == 0 && prepareStartTime != 0)
                        {
                            // Set once per prepare, from the stamp taken in broadcastPreparing to
                            // the first poll with a non-zero position.
                            firstRenderTime = (int) (SystemClock.uptimeMillis() - prepareStartTime);
                        }
                        // 当前位置没有变化时，认为是非正常播放，启动卡顿检测
                        if (lastPosition != currentPosition)
                        {
                            // 累加正常播放进度
                            accumulatedPlayTime += 1000;
                            stuckCount = 0;
                            endStuck();
                            reportProgress(currentPosition);
                            saveHistoric(currentPosition);
                            reportMemory();

                            // 跳过尾部
                            if (skipTailSeconds > 0 && dur - currentPosition < skipTailSeconds * 1000 &&
                                    Math.abs(dur - currentPosition - skipTailSeconds * 1000) < 2000)
                            {
                                skipTailSeconds = 0;
                                AudioPlayService.this.broadcast(new Intent("com.tencent.component.media.IAudioPlayer.action_skip_program_tail"));
                            }
                            else
                            {
                                // 剩余不足5秒时，通知可以标记播放完成
                                if (dur - currentPosition < 5 * 1000)
                                {
                                    AudioPlayService.this.broadcast(new Intent("com.tencent.component.media.IAudioPlayer.action_notify_mark_finish"));
                                }
                            }
                        }
                        else
                        {
                            checkStuck();
                        }

                    }
                    else
                    {
                        // Polling every 10 ms while the position is still 0 catches the first
                        // rendered frame quickly.
                        delay = 10;
                    }

                    lastPosition = currentPosition;
                    durationMs = dur;
                }

                if (player.isPlaying() || player.isCompleted())
                {
                    removeMessages(MSG_UPDATE_PROGRESS);
                    sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, delay);
                }
            } finally {
                player.unlockRead();
            }
        }

        /**
         * Fires the next-track pre-cache broadcast once per track, when 30000 ms or less remain
         * and a network is available. Example: duration 240000 ms at position 211000 ms leaves
         * 29000 ms, so it fires.
         */
        private void checkPreCache(int dur, int currentPosition)
        {
            // 剩余时间不多时开始预缓存下一首
            if (!preCacheStarted && currentPosition > 0 && NetworkUtils2.isNetworkAvailable(AppContext.getInstance().getApplication()))
            {
                // 30秒开始预缓存
                int framePerSec = 30 * 1000;
                if (dur - currentPosition <= framePerSec)
                {
                    preCacheStarted = true;
                    Logger3.info(TAG, "start pre-cache, duration = " + dur + ", currPos = " + currentPosition);
                    AudioPlayService.this.broadcast(new Intent("com.tencent.component.media.IAudioPlayer.action_notify_pre_cache_next"));
                }
            }
        }

        /**
         * 开始卡顿检测：进度连续两次未变化且不在seek中时判定为卡顿
         */
        private void checkStuck()
        {
            // stuckCount keeps increasing while a seek is in progress, so a stuck period can begin
            // on the first unchanged poll after the seek completes.
            if (++stuckCount >= 2 && !seeking && !stuck)
            {
                // 刚开始卡顿
                stuck = true;
                stuckExtraCost.set(0);
                stuckStartTime = SystemClock.uptimeMillis();

                Logger3.info(TAG, "service:stuck begin");
                Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_play_stuck_begin");
                i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
                AudioPlayService.this.broadcast(i);

                // 启动5秒后关注卡顿情况的定时器
                sendEmptyMessageDelayed(AudioPlayService.ProgressHandler.MSG_CHECK_STUCK, 5 * 1000);
            }
        }

        /**
         * 结束卡顿检测
         */
        private void endStuck()
        {
            // Runs only on an advancing poll. costOld is the wall-clock length; costNew is its
            // remainder modulo 5000 plus 5000 for each tick. Example: ticks at 5000 and 10000 and
            // an end at 12300 give 2300 + 10000 = 12300. costOld goes into stuckCosts and costNew
            // into the broadcast.
            if (stuck && stuckStartTime > 0)
            {
                stuck = false;
                long costOld = SystemClock.uptimeMillis() - stuckStartTime;
                long costNew = costOld % 5000 + stuckExtraCost.get();
                StringBuffer costs = stuckCosts;
                if (costs != null)
                {
                    if (costs.length() > 0)
                    {
                        costs.append("_");
                    }
                    costs.append(costOld);
                    Logger3.info(TAG, "service:stuck end time costOld = " + costOld + "; costNew = " + costNew);
                }

                Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_on_play_stuck_end");
                i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
                i.putExtra("IAudioPlayerextra_time_cost", costNew);
                AudioPlayService.this.broadcast(i);

                // 停止卡顿轮询
                removeMessages(ProgressHandler.MSG_CHECK_STUCK);
            }
        }

        private void reportProgress(int currentPosition)
        {
            // 每5秒更新一次当前播放进度(用于播放列表)
            if (updateTick++ % 5 == 0 && currentPosition > 5 * 1000 - 100)
            {
                Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_notify_update_progress");
                i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
                i.putExtra("IAudioPlayerextra_current_position", currentPosition);
                AudioPlayService.this.dispatchBroadcast(i, false);
            }
        }

        private void saveHistoric(int currentPosition)
        {
            // 每30秒通知记录一次播放历史
            int interval = 30;
            // Reads the tick after reportProgress has incremented it, so this fires on the 30th,
            // 60th and later advancing polls, never the first. Unlike the progress update, this
            // event is persistent.
            if (updateTick % interval == 0)
            {
                Intent i = new Intent("com.tencent.component.media.IAudioPlayer.action_notify_save_historic_list");
                i.putExtra("IAudioPlayerextra_finger_print", fingerPrint);
                i.putExtra("IAudioPlayerextra_current_position", currentPosition);
                AudioPlayService.this.broadcast(i);
            }
        }

        private void reportMemory()
        {
            if(memoryReportEnabled)
            {
                // Uses the same incremented tick, so it runs on every 60th advancing poll and only
                // when memory reporting was enabled in onCreate.
                if (updateTick % 60 == 0)
                {
                    Context context = getApplicationContext();
                    List<ActivityManager.RunningAppProcessInfo> procList = ComponentUtils.ProcessUtils.getRunningAppProcesses3(context);

                    //当前后台运行程度？
                    int imp = ComponentUtils.ProcessUtils.getCurrentImportance(procList);
                    //主进程是否存活？
                    int running = isMainProcessDied2() ? 0 : 1;

                    //当前私有内存占用？
                    Debug.MemoryInfo info = new Debug.MemoryInfo();
                    Debug.getMemoryInfo(info);

                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

                    SharedPreferences.Editor e = getSharedPreferences("com.tencent.component.common.PreferenceName.App", Context.MODE_PRIVATE).edit();
                    e.putInt("com.tencent.component.common.PreferenceName.Appmy_process_importance", imp);
                    e.putInt("com.tencent.component.common.PreferenceName.Appmain_process_running", running);
                    if (null != am)
                    {
                        // Debug.MemoryInfo reports private dirty memory in kilobytes, so dividing
                        // by 1024 gives whole megabytes for this process.
                        e.putString("com.tencent.component.common.PreferenceName.Appapp_memory_info", "&mainPrivate=" + ComponentUtils.ProcessUtils.getProcessPrivateDirty(context, procList) / 1024 + "&playPrivate=" + info.getTotalPrivateDirty() / 1024 + "&memClass=" + am.getMemoryClass());
                    }
                    e.apply();
                }
            }
        }

        /**
         * Each tick adds 5000 to stuckExtraCost and schedules the next one. Once stuck is false it
         * does nothing and the chain ends.
         */
        private void pollStuck()
        {
            if (stuck)
            {
                Logger3.info(TAG, "pollStuck");
                removeMessages(ProgressHandler.MSG_CHECK_STUCK);
                stuckExtraCost.addAndGet(5 * 1000);
                sendEmptyMessageDelayed(ProgressHandler.MSG_CHECK_STUCK, 5 * 1000);
            }
        }
    }

    // QPlay 播放状态：2 暂停, 5 恢复, 4 停止, 1 播放
    private MediaPlayerApi.ProgressListener qplayStateListener = (status) ->
    {
        // Registered as the wrapper's progress listener in setupPlayer. Each status maps onto the
        // same broadcast local playback uses, so 1 and 5 start the progress poll and 2 and 4 stop
        // it. Other values are ignored.
        if (status == 2)
        {
            Logger3.info(TAG, "OnQPlayState():paused");
            broadcastPause();
        }
        else if (status == 5)
        {
            Logger3.info(TAG, "OnQPlayState():resume");
            broadcastPlayResumed();
        }
        else if (status == 4)
        {
            Logger3.info(TAG, "OnQPlayState():stop");
            broadcastPlayStop();
        }
        else if (status == 1)
        {
            Logger3.info(TAG, "OnQPlayState():playing");
            broadcastPlayStart();
        }
    };

    /**
     * Bound in onCreate and unbound in onDestroy.
     */
    private final MediaServiceConnector playbackNotifier = new MediaServiceConnector();
    /**
     * Created once with the service; onBind hands out this single instance.
     */
    private final RemotePlayer.RemotePlayerStub binder = new PlayerBinder();
}
