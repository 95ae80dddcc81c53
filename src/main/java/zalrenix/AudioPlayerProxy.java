/*
 * Acts as the app-side singleton front for an audio player that runs in a bound AudioPlayService,
 * turning each call into a RemotePlayer call and returning a default value when no binder is held
 * or the call throws. Most player methods first call ensureBound, which only schedules retryBind
 * on the main thread, so a call made while unbound is skipped and a later call finds the binder
 * once onServiceConnected has stored it. Binding runs under a retry budget, a two-second retry
 * delay and a ten-second connect timeout, and a disconnect that release did not cause restarts the
 * cycle. Events from the service arrive through mRemoteCallback, are stamped with the play
 * sequence and rebroadcast locally, and also start or pause ProgressHandler, which polls
 * queryState every 500 ms and feeds position ratios to the AudioPlayerListener callbacks.
 */
package zalrenix;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.component.media.AudioPlayService;
import com.tencent.component.media.IAudioPlayer;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.component.media.PlayerType;
import com.tencent.component.media.QPlayDeviceWrapper;
import com.tencent.component.media.effect.SuperSoundWrapper.EffectType;
import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides forwarding player calls, it acts as a LoadListener, relaying load results and traffic to
 * whichever listener mListenerHolder currently holds.
 */
public class AudioPlayerProxy implements IAudioPlayer, IAudioPlayer.LoadListener
{
    /**
     * Creates the single instance on first use from the context handed to get; getInstance always
     * hands it the application context.
     */
    private static final LazySingleton<AudioPlayerProxy, Context> sInstanceHolder = new LazySingleton<AudioPlayerProxy, Context>()
    {
        @Override
        protected AudioPlayerProxy create(Context param)
        {
            return new AudioPlayerProxy(param);
        }
    };
    private Context mAppContext;
    /**
     * Progress listeners fed by ProgressHandler on the main looper; nothing here removes entries
     * or rejects duplicates, so a listener added twice gets every update twice.
     */
    private List<AudioPlayerListener> mCallbacks = new ArrayList<>();
    private ListenerHolder mListenerHolder;
    /**
     * Shared by the bind, connect, disconnect and release paths: set to 2 once bindService accepts
     * a request, to 3 when the binder arrives and back to 0 on release, abnormal loss or an
     * exhausted retry budget.
     */
    private final ConnectionState mServiceState = new ConnectionState(0);
    /**
     * Non-null only between onServiceConnected and a disconnect or release; every forwarding
     * method checks it before calling out.
     */
    private RemotePlayer service;
    /**
     * Bind attempts left; retryBind takes one per call, ensureBound adds one each time it
     * schedules a retry, and an abnormal disconnect or release resets it to 5.
     */
    private int mRetryTolerance = 5;
    /**
     * Player type asked for while unbound; onServiceConnected applies it and getMediaPlayerType
     * falls back to it when the remote query cannot run.
     */
    private PlayerType mPlayerType = null;
    private ServiceConnection mConnection = new ServiceConnection()
    {
        // Stores the binder, marks the connection live, registers for remote events and replays
        // state that was waiting for the connection; a null binder or a null asInterface result
        // leaves everything unchanged.
        @Override
        public void onServiceConnected(ComponentName name, final IBinder service)
        {
            if (service != null)
            {
                AudioPlayerProxy.this.service = RemotePlayer.RemotePlayerStub.asInterface(service);
                if (AudioPlayerProxy.this.service != null)
                {
                    try
                    {
                        // The state becomes 3 before the calls below because changeMediaPlayer and
                        // isPlaying call ensureBound, which would otherwise schedule another bind.
                        mServiceState.setState(3);
                        // The binder arrived, so the pending timeout must not unbind and stop this
                        // live connection.
                        MainThreadUtils.removeFromMain(mConnectTimeoutRunnable);
                        AudioPlayerProxy.this.service.registerCallback(mRemoteCallback);
                        // With mPlayerType still null this returns false with no remote call;
                        // otherwise it applies the type requested before binding.
                        changeMediaPlayer(mPlayerType);
                        LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(new Intent("action_play_service_connected"));
                        // Restarts polling when the service is already playing, for example after
                        // rebinding to a service that kept playing.
                        if (isPlaying())
                        {
                            mHandler.startTicking();
                        }
                    }
                    catch (RemoteException e)
                    {
                        Logger3.error("AudioPlayerProxy", "registerRemoteCallback() failed, e=", e);
                    }
                    Logger3.debug("AudioPlayerProxy", "AudioPlayService connected");
                }
            }
        }

        // Unregisters the event callback and, unless release put the state back to 0 beforehand,
        // treats the loss as abnormal and rebinds at once with a full budget of 5.
        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            if (AudioPlayerProxy.this.service != null)
            {
                try
                {
                    AudioPlayerProxy.this.service.unregisterCallback(mRemoteCallback);
                }
                catch (RemoteException e)
                {
                    Logger3.error("AudioPlayerProxy", "unregisterRemoteCallback() failed, e=", e);
                }
                finally
                {
                    if (!mServiceState.isIdle())
                    {
                        // abnormal interrupt
                        mServiceState.setState(0);
                        Logger3.warn("AudioPlayerProxy", "Play process killed, try restart it!");
                        mRetryTolerance = 5;
                        retryBind();
                        LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(new Intent("action_play_service_disconnected"));
                    }
                }
                // Cleared only after the retry has been started; a new binder can reach this field
                // only later through onServiceConnected.
                AudioPlayerProxy.this.service = null;
                Logger3.debug("AudioPlayerProxy", "AudioPlayService disconnected");
            }
        }
    };
    /**
     * Receives every event the service reports, adjusts progress polling for play-state events and
     * rebroadcasts the intent through LocalBroadcastManager; null intents and intents without an
     * action are dropped.
     */
    private final EventListener mRemoteCallback = new EventListener.EventListenerStub()
    {
        @Override
        @SuppressFBWarnings
        public void onEvent(Intent intent)
        {
            if (intent == null)
            {
                return;
            }
            String action = intent.getAction();
            if (action == null)
            {
                return;
            }
            // The cases fall through: completion logs and runs into the error case, which sets the
            // class loader for MediaPlayerErrorCode extras, and completion, error, stop and pause
            // all end by pausing progress polling.
            switch (action)
            {
            case "com.tencent.component.media.IAudioPlayer.action_on_play_completion":
                Logger3.info("AudioPlayerProxy", "ACTION_ON_PLAY_COMPLETION received.");
            case "com.tencent.component.media.IAudioPlayer.action_on_error":
                intent.setExtrasClassLoader(MediaPlayerErrorCode.class.getClassLoader());
            case "com.tencent.component.media.IAudioPlayer.action_on_play_stop":
            case "com.tencent.component.media.IAudioPlayer.action_on_play_pause":
                mHandler.pauseTicking();
                break;
            case "com.tencent.component.media.IAudioPlayer.action_on_play_start":
            case "com.tencent.component.media.IAudioPlayer.action_on_play_resumed":
                mHandler.startTicking();
                break;
            case "com.tencent.component.media.IAudioPlayer.action_qplay_search_device_complete":
                // The class loader lets local receivers unparcel QPlayDeviceWrapper extras from
                // this result.
                intent.setExtrasClassLoader(QPlayDeviceWrapper.class.getClassLoader());
                break;
            default:
                break;
            }
            // Every forwarded event, unknown actions included, carries the latest value given to
            // setPlaySequence.
            intent.putExtra("IAudioPlayerextra_play_sequence", mPlaySequence);
            LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(intent);
        }
    };
    /**
     * A single stored Runnable lets ensureBound remove a pending retry before posting it again, so
     * at most one such retry waits in the queue.
     */
    private final Runnable mRetryRunnable = this::retryBind;
    /**
     * Fires ten seconds after an accepted bindService unless onServiceConnected or release
     * cancelled it: it drops the pending bind, stops the service and posts an immediate retry,
     * which spends one more unit of mRetryTolerance.
     */
    private final Runnable mConnectTimeoutRunnable = () -> {
        Logger3.warn("AudioPlayerProxy", "mConnectTimeoutRunnable running!!");
        try
        {
            mAppContext.unbindService(mConnection);
            mAppContext.stopService(new Intent(mAppContext, AudioPlayService.class));
        }
        catch (Exception e)
        {
            Logger3.error("AudioPlayerProxy", "stopService() failed, e=", e);
        }
        MainThreadUtils.postToMain(mRetryRunnable);
    };
    private int mPlaySequence;
    private ProgressHandler mHandler;
    /**
     * Pair of file key and playing state; queryState reads it once into a local so key and state
     * come from the same pair, and unlockState clears it.
     */
    private volatile Pair<String/* fileKey */, Integer/* state */> mPlayingState;

    /**
     * The handler runs on the main looper, so progress ticks and AudioPlayerListener callbacks
     * happen on the main thread.
     */
    private AudioPlayerProxy(@NonNull final Context appContext)
    {
        mAppContext = Preconditions.requireNonNull(appContext);
        mHandler = new ProgressHandler(Looper.getMainLooper());
    }

    /**
     * Reports only whether a binder is held; unlike the player methods it never starts a bind.
     */
    public boolean isConnected()
    {
        return service != null;
    }

    /**
     * While unbound the call only schedules a bind; the id and notification are not kept for
     * later.
     */
    public void makeForeground(int id, Notification notification)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.startForeground(id, notification);
                Logger3.info("AudioPlayerProxy", "startForegroundService");
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "makeAudioServiceForeground() failed, e=", e);
            }
        }
    }

    /**
     * Passes enabled unchanged to setMuted, and stopForeground passes true; any throwable,
     * RemoteException included, is logged and swallowed.
     */
    public void setForegroundEnabled(boolean enabled)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.setMuted(enabled);
                Logger3.info("AudioPlayerProxy", "stopForegroundService");
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "stopAudioServiceForeground() failed, e=", e);
            }
        }
    }

    public void stopForeground()
    {
        setForegroundEnabled(true);
    }

    /**
     * Packs the track list and start index into an Intent, with the TrackMetaDataEntity class
     * loader set, and sends it with bundle. Polling starts once the call returns, whatever it
     * reports; the result is false when unbound or on any throwable.
     */
    public boolean startQPlay(final ArrayList<TrackMetaDataEntity> entities, int startIndex, final Bundle bundle)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                Intent request = new Intent();
                request.setExtrasClassLoader(TrackMetaDataEntity.class.getClassLoader());
                request.putParcelableArrayListExtra("IAudioPlayerextra_qplay_arguments", entities);
                request.putExtra("IAudioPlayerextra_qplay_index", startIndex);
                boolean succ = service.startWithExtras(request,  bundle);
                mHandler.startTicking();
                return succ;
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "startQPlay() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "startQPlay not initialized!");
        }
        return false;
    }

    /**
     * Polling starts only when the service accepts the url; while unbound the call returns false
     * after scheduling a bind, so the caller has to try again later.
     */
    public boolean start(final String url, final Bundle extra)
    {
        ensureBound();
        boolean succ = false;
        if (service != null)
        {
            try
            {
                succ = service.execute(url,  extra);
                if (succ)
                {
                    mHandler.startTicking();
                }
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "start() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "service not initialized!");
        }
        return succ;
    }

    /**
     * A null listener is ignored, which keeps the previous holder in place; there is no way to
     * clear the listener through this method.
     */
    public void setListener(@Nullable LoadListener listener, boolean strongRef)
    {
        if (listener != null)
        {
            mListenerHolder = new ListenerHolder(listener, strongRef);
        }
    }

    /**
     * Returns the remote boolean as is; false when unbound or when the call throws.
     */
    public boolean resume()
    {
        ensureBound();
        boolean succ = false;
        if (service != null)
        {
            try
            {
                succ = service.isRepeating();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "resume() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "resume() service not initialized!");
        }
        return succ;
    }

    public void scheduleAutoStop(long duration)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.seekTo(duration); // the contract's slot that PlayerBinder serves as the auto-stop delay
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "scheduleAutoStop() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "scheduleAutoStop() service not initialized!");
        }
    }

    /**
     * Same pattern as resume: the remote boolean, or false when unbound or failing.
     */
    public boolean stop()
    {
        ensureBound();
        boolean succ = false;
        if (service != null)
        {
            try
            {
                succ = service.isShuffling();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "stop() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "stop() service not initialized!");
        }
        return succ;
    }

    public boolean changeMediaPlayer2(@Nullable PlayerType type) { return changeMediaPlayer(type); }

    /**
     * A null type returns false with no effect. When bound the type goes straight to the service
     * and mPlayerType is not updated; when unbound the type is stored for onServiceConnected and
     * false is returned.
     */
    public boolean changeMediaPlayer(@Nullable PlayerType type)
    {
        ensureBound();
        boolean succ = false;
        if (type != null)
        {
            if (service != null)
            {
                try
                {
                    succ = service.switchPlayerType(type);
                }
                catch (Throwable e)
                {
                    Logger3.error("AudioPlayerProxy", "changeMediaPlayer() failed, e=", e);
                }
            }
            else
            {
                mPlayerType = type;
                Logger3.error("AudioPlayerProxy", "changeMediaPlayer() service not initialized! change type when ready");
            }
        }
        return succ;
    }

    /**
     * Tries the live remote type, then the stored pending type, then EXO_PLAYER, so the result is
     * non-null even with nothing bound or stored.
     */
    @NonNull
    public PlayerType getMediaPlayerType()
    {
        ensureBound();
        PlayerType type = mPlayerType;
        if (service != null)
        {
            try
            {
                type = service.getPlayerType();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "getMediaPlayerType() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "getMediaPlayerType() service not initialized! change type when ready");
        }
        return type == null ? PlayerType.EXO_PLAYER : type;
    }

    public boolean pause()
    {
        ensureBound();
        boolean succ = false;
        if (service != null)
        {
            try
            {
                succ = service.isLooping();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "pause() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "pause service not initialized!");
        }
        return succ;
    }

    /**
     * Also queried from onServiceConnected, where the state is already 3, so that call does not
     * trigger another bind.
     */
    public boolean isPlaying()
    {
        boolean playing = false;
        ensureBound();
        if (service != null)
        {
            try
            {
                playing = service.isPlaying();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "isPlaying() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "isPlaying() service not initialized!");
        }
        return playing;
    }

    /**
     * The position is forwarded unchanged; false when unbound or when the call throws.
     */
    public boolean seekTo(int where)
    {
        boolean succ = false;
        ensureBound();
        if (service != null)
        {
            try
            {
                succ = service.hasFeature(where);
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "seekTo() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "seekTo() service not initialized!");
        }
        return succ;
    }

    public void setVolume(float volume)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.setVolume(volume);
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setVolume() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setVolume() service not initialized!");
        }
    }

    /**
     * Returns true when unbound or when the remote call throws RemoteException; other exceptions
     * are not caught here and reach the caller.
     */
    @Nullable
    public boolean isAudioEffectSupported()
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                return service.isPrepared();
            }
            catch (RemoteException e)
            {
                Logger3.error("AudioPlayerProxy", "isAudioEffectSupported: failed", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "isAudioEffectSupported: service not initialized");
        }
        return true;
    }

    /**
     * Maps each AudioEffect constant to the EffectType of the same name; null and NONE both give
     * EffectType.NONE.
     */
    @NonNull
    private static EffectType toEffectType(@Nullable AudioEffect audioEffect)
    {
        if (audioEffect == null)
        {
            return EffectType.NONE;
        }
        switch (audioEffect)
        {
        case STUDIO:
            return EffectType.STUDIO;
        case VOCAL:
            return EffectType.VOCAL;
        case BASS:
            return EffectType.BASS;
        case SURROUND:
            return EffectType.SURROUND;
        case NONE:
        default:
            return EffectType.NONE;
        }
    }

    /**
     * Mirror of toEffectType, so a round trip through both keeps STUDIO, VOCAL, BASS, SURROUND and
     * NONE unchanged.
     */
    @NonNull
    private static AudioEffect fromEffectType(@Nullable EffectType effectType)
    {
        if (effectType == null)
        {
            return AudioEffect.NONE;
        }
        switch (effectType)
        {
        case STUDIO:
            return AudioEffect.STUDIO;
        case VOCAL:
            return AudioEffect.VOCAL;
        case BASS:
            return AudioEffect.BASS;
        case SURROUND:
            return AudioEffect.SURROUND;
        case NONE:
        default:
            return AudioEffect.NONE;
        }
    }

    /**
     * Sends the effect's constant name with its default parameter, e.g. BASS goes as the string
     * "BASS" plus EffectType.BASS's default value; true only means the call did not throw.
     */
    public boolean setEffect(@NonNull AudioEffect audioEffect)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                EffectType type = toEffectType(audioEffect);
                service.setParameterFloat(type.name(), type.getDefaultParam());
                return true;
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setEffect() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setEffect() service not initialized!");
        }
        return false;
    }

    /**
     * Parses the service's string with EffectType.from and maps it back; NONE when unbound or on
     * any failure.
     */
    @NonNull
    public AudioEffect getEffect()
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                return fromEffectType(EffectType.from(service.getUrl()));
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "getEffect() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "getEffect() service not initialized!");
        }
        return AudioEffect.NONE;
    }

    /**
     * True when the remote call returned without throwing; the speed value is not checked here.
     */
    public boolean setAudioSpeed(float speed)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.setTempo(speed);
                return true;
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setAudioSpeed() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setAudioSpeed() service not initialized!");
        }
        return false;
    }

    /**
     * 1.0 when unbound or when the call throws, the same value a normal-speed player reports.
     */
    public float getAudioSpeed()
    {
        ensureBound();
        float speed = 1.0f;
        if (service != null)
        {
            try
            {
                speed = service.getRate();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "getAudioSpeed() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "getAudioSpeed() service not initialized!");
        }
        return speed;
    }

    /**
     * The ratio is forwarded unchanged and failures only reach the log.
     */
    public void setBaseVolumeRatio(float ratio)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.setRate(ratio);
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setBaseVolumeRatio() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setBaseVolumeRatio() service not initialized!");
        }
    }

    /**
     * Only RemoteException is caught; other runtime exceptions reach the caller.
     */
    public void setQPlayVolume(float ratio)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.setPitch(ratio);
            }
            catch (RemoteException e)
            {
                Logger3.error("AudioPlayerProxy", "setQPlayVolume() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setQPlayVolume() service not initialized!");
        }
    }

    /**
     * 1.0 when unbound or when the call throws.
     */
    public float getVolume()
    {
        ensureBound();
        float volume = 1.0f;
        if (service != null)
        {
            try
            {
                volume = service.getVolume();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setVolume() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setVolume() service not initialized!");
        }
        return volume;
    }

    /**
     * The three millisecond values are forwarded unchanged, in connect, read, write order.
     */
    public void setTcpTimeout(int connectTimeoutMs, int readTimeoutMs, int writeTimeoutMs)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.updateEqualizer(connectTimeoutMs, readTimeoutMs, writeTimeoutMs);
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setTcpTimeout() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setTcpTimeout() service not initialized!");
        }
    }

    /**
     * 0 when unbound or on failure, which callers cannot tell apart from a real start position.
     */
    public int getCurrentPosition()
    {
        int duration = 0;
        ensureBound();
        if (service != null)
        {
            try
            {
                duration = service.getPosition();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "getCurrentPosition() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "getCurrentPosition() service not initialized!");
        }
        return duration;
    }

    /**
     * Zero when unbound, on failure or above the limit; e.g. 240000 is returned as is while
     * 1600000000 exceeds 1500000000 and becomes 0, and values at or below the limit, negatives
     * included, pass through.
     */
    public int getDuration()
    {
        int position = 0;
        ensureBound();
        if (service != null)
        {
            try
            {
                int rawDuration = service.getState();
                // implausibly large durations are reported as 0
                position = rawDuration <= 1500000000 ? rawDuration : position;
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "getDuration() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "getDuration() service not initialized!");
        }
        return position;
    }

    /**
     * Spends one unit of the budget and either starts a bind or, once the budget is gone, gives up
     * and may report the failure.
     */
    public void retryBind()
    {
        // The budget is read before the decrement: starting from 5, calls see 5, 4, 3, 2 and 1 and
        // bind, the sixth sees 0, gives up and leaves the counter at -1. After that each
        // ensureBound lifts it only to 0, so binding gives up again until release resets it.
        if (mRetryTolerance-- <= 0)
        {
            Logger3.error("AudioPlayerProxy", "mRetryTolerance used up but still remain unbound!");
            mServiceState.setState(0);
            // The report probability comes from remote config with "0.001" as its default, and a
            // report goes out only when the network is up and ProbabilityUtil.chance passes.
            float probability = Float.parseFloat(RadioContext.getInstance().getConfigManager().getConfig("RadioPlay",
                                                                        "ReportServiceCanNotStart",
                                                                        "0.001"));

            if (NetworkUtils.isNetworkAvailable(mAppContext) && ProbabilityUtil.chance(probability))
            {
                DebugUtils.reportLogWithLogcat2("PlayService_start_fail", "Service initialized failed, logcat in the attachment!", "logcat_dump.txt");
            }
        }
        else
        {
            boolean success = false;
            try
            {
                // BIND_AUTO_CREATE creates the service if needed; success only means the request
                // was accepted, and the binder arrives later in onServiceConnected.
                success = mAppContext.bindService(new Intent(mAppContext, AudioPlayService.class), mConnection,
                                                  Context.BIND_AUTO_CREATE);
                Logger3.info("AudioPlayerProxy", "bind AudioPlayService success = " + success + " ; mRetryTolerance = " + mRetryTolerance);
                if (success)
                {
                    mServiceState.setState(2);
                    MainThreadUtils.postDelayedToMain(mConnectTimeoutRunnable, 10 * 1000);
                }
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "AudioPlayService bindService() failed, e=", e);
            }
            finally
            {
                // A false return or a thrown exception schedules another attempt two seconds
                // later, which costs another unit of the budget.
                if (!success)
                {
                    MainThreadUtils.postDelayedToMain(mRetryRunnable, 2 * 1000);
                }
            }
        }
    }

    /**
     * Cancels the connect timeout, refills the budget, unbinds and stops the service, then drops
     * the binder and resets the state to idle.
     */
    public void release()
    {
        Logger3.debug("AudioPlayerProxy", "release() called!");
        MainThreadUtils.removeFromMain(mConnectTimeoutRunnable);
        mRetryTolerance = 5; // reset retry counter
        try
        {
            // unbindService throws IllegalArgumentException for a connection that is not bound, so
            // it is called only while a bind is pending or connected.
            if (mServiceState.isBinding() || mServiceState.isConnected())
            {
                mAppContext.unbindService(mConnection);
            }
        }
        catch (Throwable e)
        {
            Logger3.error("AudioPlayerProxy", "release() failed, e=", e);
        }
        try
        {
            mAppContext.stopService(new Intent(mAppContext, AudioPlayService.class));
        }
        catch (Throwable e)
        {
            Logger3.error("AudioPlayerProxy", "release() stopService() failed, e=", e);
        }
        service = null;
        // With the state at 0, a later onServiceDisconnected does not rebind, while the next
        // player call's ensureBound starts a fresh bind.
        mServiceState.setState(0);
    }

    /**
     * Combines the service's bundle for fileKey with the playing state kept in mPlayingState;
     * returns null when unbound or on any failure.
     */
    public Bundle queryState(String fileKey)
    {
        ensureBound();
        Bundle result = null;
        if (service != null)
        {
            try
            {
                result = service.getExtra(fileKey);
                if (result != null)
                {
                    result.putString("IAudioPlayerextra_finger_print", result.getString("IAudioPlayerextra_finger_print"));
                }
                Pair<String, Integer> tmpState = mPlayingState; // atomic read
                // TextUtils.equals treats two nulls as equal, so the ticker's null key matches a
                // state stored under a null key.
                if (tmpState != null && TextUtils.equals(tmpState.first, fileKey))
                {
                    if (result == null)
                    {
                        result = new Bundle();
                    }
                    result.putInt("IAudioPlayerextra_playing_state", tmpState.second);
                }
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "queryState() failed, e=", e);
                // On any failure the partly filled bundle is dropped and null is returned, which
                // ProgressHandler counts as a failed tick.
                result = null;
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "queryState() service not initialized! ");
        }
        return result;
    }

    public void addCallback(AudioPlayerListener callback)
    {
        mCallbacks.add(callback);
    }

    /**
     * Reads the holder once into a local; when a weakly held listener has been collected the event
     * is dropped without notice.
     */
    @Override
    public void onLoadResult(String filePath, boolean stat, String info)
    {
        ListenerHolder holder = mListenerHolder;
        if (holder != null)
        {
            LoadListener realListener = holder.getListener();
            if (realListener != null)
            {
                realListener.onLoadResult(filePath, stat, info);
            }
        }
    }

    @Override
    public void onLoadTraffic(String filePath, long traffic, float avgSpeed)
    {
        ListenerHolder holder = mListenerHolder;
        if (holder != null)
        {
            LoadListener realListener = holder.getListener();
            if (realListener != null)
            {
                realListener.onLoadTraffic(filePath, traffic, avgSpeed);
            }
        }
    }

    /**
     * Stamped by mRemoteCallback onto each forwarded event from the next event on.
     */
    public void setPlaySequence(int sequence)
    {
        mPlaySequence = sequence;
    }

    /**
     * 0 when unbound or on failure.
     */
    public int getPlaySpendTime()
    {
        ensureBound();
        int spendTime = 0;
        if (service != null)
        {
            try
            {
                spendTime = service.getBufferedPercent();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "getPlaySpendTime() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "getPlaySpendTime() service not initialized!");
        }
        return spendTime;
    }

    /**
     * An empty string when unbound or on failure, never null from this method's own fallbacks.
     */
    public String getSecondCacheTime()
    {
        ensureBound();
        String cacheTime = "";
        if (service != null)
        {
            try
            {
                cacheTime = service.getTitle();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "getSecondCacheTime() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "getSecondCacheTime() service not initialized!");
        }
        return cacheTime;
    }

    /**
     * False when unbound or on failure.
     */
    public boolean isInSecondCache()
    {
        boolean isInCache = false;
        ensureBound();
        if (service != null)
        {
            try
            {
                isInCache = service.isSeekable();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "isInSecondCache() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "isInSecondCache() service not initialized!");
        }
        return isInCache;
    }

    /**
     * 0 when unbound or on failure.
     */
    public int getFirstPlayTime()
    {
        ensureBound();
        int time = 0;
        if (service != null)
        {
            try
            {
                time = service.getAudioSessionId();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "getFirstPlayTime() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "getFirstPlayTime() service not initialized!");
        }
        return time;
    }

    public boolean isControlQPlay2() { return isControlQPlay(); }

    /**
     * False when unbound or on failure; isControlQPlay2 gives the same answer.
     */
    public boolean isControlQPlay()
    {
        ensureBound();
        boolean controlQPlay = false;
        if (service != null)
        {
            try
            {
                controlQPlay = service.isStopped();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "isControlQPlay() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "isControlQPlay() service not initialized!");
        }
        return controlQPlay;
    }

    /**
     * Uses the same extras as startQPlay with offset in the index slot, but sends them through
     * handleIntent and does not start progress polling.
     */
    public void updateQPlayList(final ArrayList<TrackMetaDataEntity> entities, int offset)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                Intent request = new Intent();
                request.setExtrasClassLoader(TrackMetaDataEntity.class.getClassLoader());
                request.putParcelableArrayListExtra("IAudioPlayerextra_qplay_arguments", entities);
                request.putExtra("IAudioPlayerextra_qplay_index", offset);
                service.handleIntent(request);
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "updateQPlayList() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "updateQPlayList() service not initialized!");
        }
    }

    public void disconnectQPlayDevice()
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.stop(); // the contract's slot that PlayerBinder serves as the QPlay reset
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "disconnectQPlayDevice() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "disconnectQPlayDevice() service not initialized!");
        }
    }

    /**
     * A null device is still sent, as three null fields, rather than skipped; false when unbound
     * or on any throwable.
     */
    public boolean setQPlayDevice(QPlayDeviceWrapper device)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                boolean result = false;
                if (device != null)
                {
                    result = service.sendCommand(device.deviceName, device.deviceAddress, device.deviceProtocol);
                }
                else
                {
                    result = service.sendCommand(null, null, null);
                }
                return result;
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setQPlayDevice() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setQPlayDevice() service not initialized!");
        }
        return false;
    }

    /**
     * Failures and the unbound case only reach the log.
     */
    public void pauseLoading()
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.previous();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "pauseLoading() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "pauseLoading() service not initialized!");
        }
    }

    public void resumeLoading()
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.release();
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "resumeLoading() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "resumeLoading() service not initialized!");
        }
    }

    /**
     * The load type is forwarded unchanged.
     */
    public void setLoadType(int loadType)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.setRepeatMode(loadType);
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setLoadType() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setLoadType() service not initialized!");
        }
    }

    /**
     * The url and interval are forwarded unchanged as one key and long value pair.
     */
    public void preloadNext(String nextUrl, long preloadInterval)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.setParameterLong(nextUrl, preloadInterval);
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "preloadNext() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "preloadNext() service not initialized!");
        }
    }

    /**
     * The second count is forwarded unchanged.
     */
    public void setSkipTail(int skipTailTimeInSecond)
    {
        ensureBound();
        if (service != null)
        {
            try
            {
                service.setShuffleMode(skipTailTimeInSecond);
            }
            catch (Throwable e)
            {
                Logger3.error("AudioPlayerProxy", "setSkipTail() failed, e=", e);
            }
        }
        else
        {
            Logger3.error("AudioPlayerProxy", "setSkipTail() service not initialized!");
        }
    }

    /**
     * After this, queryState reports only what the service returns until mPlayingState is set
     * again.
     */
    public void unlockState()
    {
        mPlayingState = null;
        Logger3.info("AudioPlayerProxy", "unlockState()");
    }

    /**
     * Kept in app preferences; apply writes to disk asynchronously, but the in-memory preferences
     * hold the new value at once, so isAbnormalInterrupt sees it right away.
     */
    public void setAbnormalInterrupt(boolean hasNotified)
    {
        AppContext.getInstance().getApplication()
                  .getSharedPreferences("IAudioPlayerabnormal_kill", Context.MODE_PRIVATE)
                  .edit().putBoolean("com.tencent.component.common.PreferenceName.Noticeabnormal_interrupt", hasNotified).apply();
    }

    /**
     * False when the flag has never been written.
     */
    public boolean isAbnormalInterrupt()
    {
        return AppContext.getInstance().getApplication()
                         .getSharedPreferences("IAudioPlayerabnormal_kill", Context.MODE_PRIVATE)
                         .getBoolean("com.tencent.component.common.PreferenceName.Noticeabnormal_interrupt", false);
    }

    /**
     * Schedules a bind when neither a bind is pending nor a connection is up, without waiting for
     * it. The removal keeps at most one retry queued, and the increment pays back the unit
     * retryBind will spend, so calls from here do not use up the budget; only failed binds and
     * timeouts do.
     */
    private void ensureBound()
    {
        if (!mServiceState.isBinding() && !mServiceState.isConnected())
        {
            MainThreadUtils.removeFromMain(mRetryRunnable);
            mRetryTolerance++;
            MainThreadUtils.postToMain(mRetryRunnable);
        }
    }

    /**
     * Passes the application context so the singleton does not keep an activity alive.
     */
    public static AudioPlayerProxy getInstance()
    {
        return sInstanceHolder.get(AppContext.getInstance().getApplication().getApplicationContext());
    }

    /**
     * Holds the load listener by exactly one kind of reference, strong or weak, chosen when
     * setListener is called.
     */
    static class ListenerHolder
    {
        private LoadListener mStrongListener;
        private WeakReference<LoadListener> mWeakListener;

        public ListenerHolder(@NonNull LoadListener listener, boolean strongRef)
        {
            if (strongRef)
            {
                mStrongListener = listener;
            }
            else
            {
                mWeakListener = new WeakReference<>(listener);
            }
        }

        /**
         * Prefers the strong reference, then the weak one; null once a weakly held listener has
         * been garbage collected.
         */
        private LoadListener getListener()
        {
            LoadListener listener = mStrongListener;
            if (listener == null && mWeakListener != null)
            {
                listener = mWeakListener.get();
            }
            return listener;
        }
    }

    /**
     * Polls playback progress on the main looper while ticking is not paused, one tick at a time.
     */
    class ProgressHandler extends Handler
    {
        private static final int MSG_TICK = 1;
        private static final long UPDATE_INTERVAL = 500;

        private boolean mPaused;
        private int mRetryCount;

        public ProgressHandler(Looper looper)
        {
            super(looper);
        }

        /**
         * Clears the pause flag and failure count and swaps any queued tick for an immediate one,
         * so only one tick chain runs.
         */
        public void startTicking()
        {
            mPaused = false;
            mRetryCount = 0;
            removeMessages(MSG_TICK);
            sendEmptyMessage(MSG_TICK);
        }

        /**
         * The flag also stops a tick already being handled from queuing the next one through
         * scheduleTick.
         */
        public void pauseTicking()
        {
            mPaused = true;
            removeMessages(MSG_TICK);
        }

        /**
         * Re-arms only when not paused, replacing any queued tick so ticks never stack.
         */
        private void scheduleTick()
        {
            if (!mPaused)
            {
                removeMessages(MSG_TICK);
                sendEmptyMessageDelayed(MSG_TICK, UPDATE_INTERVAL);
            }
        }

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case MSG_TICK:
                // queryState calls ensureBound, so polling while unbound keeps scheduling binds.
                Bundle result = queryState(null);
                if (result == null)
                {
                    // Failures with counts 0 to 9 re-arm, so ten retries follow the first failure
                    // and the eleventh failure stops polling; a successful tick does not reset the
                    // count, only startTicking does.
                    if (mRetryCount++ < 10)
                    {
                        scheduleTick();
                    }
                    break;
                }
                // Missing keys read as 0, which leads to the warning branch and keeps polling
                // going.
                int state = result.getInt("IAudioPlayerextra_playing_state");
                int duration = result.getInt("IAudioPlayerextra_duration");
                int currentPos = result.getInt("IAudioPlayerextra_current_position");
                // For example, currentPos 30000 with duration 120000 reports 0.25; a zero duration
                // or a position past the end is logged instead of reported.
                if (mCallbacks != null && duration > 0 && currentPos <= duration)
                {
                    for (AudioPlayerListener callback : mCallbacks)
                    {
                        if (callback != null)
                        {
                            callback.onProgressUpdate(currentPos * 1.0f / duration, result);
                        }
                    }
                }
                else
                {
                    Logger3.warn("AudioPlayerProxy", "MSG_TICK warning, state = " + state + " ; duration = " + duration +
                                 " ; currentPos = " + currentPos);
                }
                // A state of 3 ends polling until startTicking runs again; any other value, 0 from
                // a missing key included, schedules the next tick.
                if (state != 3)
                {
                    scheduleTick();
                }
                break;
            default:
                break;
            }
        }
    }

}
