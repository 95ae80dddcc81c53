/*
 * Runs a single audio recording session on an effector engine whose named tracks carry the voice,
 * its replay, background or effect music, live playback and the m4a encoder. Public calls such as
 * resumeRecording, pauseRecording, replay, seekTo and convertToM4a go through ensureStateMachine
 * and StateMachine.moveTo. There, a per-RecordType performMoveToState builds the engine on the
 * first move to INITIALIZED, attaches and detaches tracks for each later state, and posts a
 * StateChange event whenever the state actually changes. Seeking is rebuilt from the engine's
 * action log: track controllers work out each track's source, offset and last volume at the target
 * time. The nested BgmManager drives the music tracks in ORIGINAL mode. Main-thread handlers post
 * position events every 200 ms while recording, replaying or converting, and stopAllAndClear2
 * returns every field to its starting value.
 */
package com.tencent.radio.ugc;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.PermissionChecker;

import com.tencent.audioeffect.action.ActionDispatchException;
import com.tencent.audioeffect.action.types.AttachTrackAction;
import com.tencent.audioeffect.action.types.BaseAction;
import com.tencent.audioeffect.action.types.ChangeAudioVolume;
import com.tencent.audioeffect.action.types.CloseVoiceRecognizeAction;
import com.tencent.audioeffect.action.types.DetachTrackAction;
import com.tencent.audioeffect.action.types.OpenVoiceRecognizeAction;
import com.tencent.audioeffect.action.types.PauseAction;
import com.tencent.audioeffect.action.types.ResumeAction;
import com.tencent.audioeffect.action.types.SetRecognizeListenerAction;
import com.tencent.audioeffect.action.types.SetReverbAction;
import com.tencent.audioeffect.action.types.SetVoiceShiftAction;
import com.tencent.audioeffect.action.types.StartAction;
import com.tencent.audioeffect.action.types.VoiceTrackAttachProcessPipeAction;
import com.tencent.audioeffect.action.types.VoiceTrackDetachProcessPipeAction;
import com.tencent.audioeffect.api.AudioEffectorApi;
import com.tencent.audioeffect.api.MediaConsumerTrack;
import com.tencent.audioeffect.common.PCMFormat;
import com.tencent.audioeffect.effect.impl.GetAudioVolume;
import com.tencent.audioeffect.logic.producer.FileProducer;
import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.opensl.OpenslLib;
import com.tencent.radio.R;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import zalrenix.AeLogger;
import zalrenix.AppContext;
import zalrenix.AtmosphereManager;
import zalrenix.AudioEffectorBuilder;
import zalrenix.AudioUtils;
import zalrenix.BannerTips;
import zalrenix.EffectTrack;
import zalrenix.ErrorListener;
import zalrenix.EventBus;
import zalrenix.FileCacheManager;
import zalrenix.FileProducerTrack;
import zalrenix.LatencyTracer;
import zalrenix.LazySingleton;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.ReportUtils4;
import zalrenix.SplitAudioTrack;
import zalrenix.ThreadSafeListenerList;
import zalrenix.VoiceProducerTrack;
import zalrenix.VoiceRecognizerConsumer;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * The single instance is reached through getInstance. It also registers itself as the engine's end
 * listener, so reaching the maximum record time pauses recording and reaching the end of replay
 * pauses replay (see onEnd).
 */
public class RadioRecordManager implements AudioEffectorApi.EndListener
{
    /**
     * Runs once when the class loads, before any engine can be built. It routes every engine log
     * level, with and without a throwable, to the matching Logger3 call.
     */
    static
    {
        AeLogger.log = new AeLogger()
        {
            @Override
            public void verbose(String tag, String message)
            {
                Logger3.verbose(tag, message);
            }

            @Override
            public void debug(String tag, String message)
            {
                Logger3.debug(tag, message);
            }

            @Override
            public void debugThrowable(String tag, String message, Throwable error)
            {
                Logger3.debug(tag, message, error);
            }

            @Override
            public void info(String tag, String message)
            {
                Logger3.info(tag, message);
            }

            @Override
            public void warn(String tag, String message)
            {
                Logger3.warn(tag, message);
            }

            @Override
            public void warnThrowable(String tag, String message, Throwable error)
            {
                Logger3.warn(tag, message, error);
            }

            @Override
            public void error(String tag, String message)
            {
                Logger3.error(tag, message);

            }

            @Override
            public void errorThrowable(String tag, String message, Throwable error)
            {
                Logger3.error(tag, message, error);
            }
        };
    }

    /**
     * seekTo calls this after the engine has sought. The position it passes is in microseconds and
     * is the final one, so a negative request arrives here already replaced by the maximum
     * recorded position.
     */
    public interface PositionListener
    {
        void onPositionChanged(long positionUs, boolean fromUser);
    }

    /**
     * These are the states the StateMachine subclasses move between. Moving to the current state
     * is accepted as a no-op. From RELEASED, any move to a different state is refused with null.
     */
    public enum State
    {
        IDLE,
        INITIALIZED,
        RECORDING,
        RECORDING_PAUSED,
        REPLAYING,
        REPLAYING_PAUSED,
        CONVERTING,
        CONVERT_FINISHED,
        RELEASED;

        /**
         * These are bit flags that getTrackFlags ORs together, one for each attached track. For
         * example, an attached voice track plus an attached replay track gives 8 | 16 = 24.
         */
        public static final int BGM_FLAG = 1;
        public static final int EFFECT_MUSIC_FLAG = 1 << 1;
        public static final int EFFECT_FLAG = 1 << 2;
        public static final int VOICE_FLAG = 1 << 3;
        public static final int REPLAY_FLAG = 1 << 4;
    }

    /**
     * Acts as the atmosphere controller for ORIGINAL recordings. Chosen music plays on
     * ORIGINAL_BGM_TRACK_NAME and queued effect music on EFFECT_TRACK_NAME, but only while the
     * owner is RECORDING, because play, queue, pause and resume all check owner.isRecording()
     * first. currentMusic and playing hold what the listeners have been told. Engine callbacks
     * arriving through onPlayStarted and onBgmFinished correct those two fields when the engine's
     * source differs.
     */
    public static class BgmManager implements AtmosphereManager.AtmosphereController
    {
        /**
         * Holds the item on the original music track. notifyBgmStarted sets it. onBgmFinished,
         * stopCurrent, resetState and a path mismatch in onPlayStarted clear it.
         */
        private SoundItem currentMusic;

        /**
         * Holds the last item passed to queue. getNextItem returns it, and onEffectPositionChanged
         * only reports positions for the effect track while that track is playing this item's
         * cachePath.
         */
        private SoundItem effectMusic;
        /**
         * Music volume, kept in the range 0..1 by setVolume. It starts at 0.5 and resetState sets
         * it back to 0.5. The record-entry methods of both state machines push this value to the
         * music track each time recording starts.
         */
        private float volume = 0.5f;
        private boolean playing;
        private ThreadSafeListenerList<ControllerListener> listeners = new ThreadSafeListenerList<>();

        /**
         * Reports progress to listeners in milliseconds by dividing the microsecond values by
         * 1000. For example, a 180-second item gives getDuration() = 180,000,000 µs, which is
         * reported as 180,000.
         */
        private Runnable progressTask = new Runnable()
        {
            @Override
            public void run()
            {
                if (currentMusic != null)
                {
                    for (ControllerListener listener : listeners)
                    {
                        if (listener != null)
                        {
                            listener.onProgress(BgmManager.this, currentMusic,
                                    getPosition() / 1000, getDuration() / 1000);
                        }
                    }
                }
                // The task re-posts itself every 1000 ms whether or not currentMusic is set. The
                // loop ends only when runProgressNow removes the pending post.
                MainThreadUtils.postDelayedToMain(this, 1000);
            }
        };
        /**
         * Supplies the record state, the record type and the engine that every music action is
         * fired on.
         */
        private final RadioRecordManager owner;

        public BgmManager(@NonNull RadioRecordManager owner)
        {
            this.owner = owner;
            // The instance is registered on the event bus so that onBusEvent receives record
            // StateChange events.
            EventBus.getInstance().registerWeak(this);
        }

        /**
         * Runs on the main thread. When recording pauses, pauseEngine has already stopped the
         * whole engine. So this handler only updates the local flag and tells listeners, and fires
         * no PauseAction.
         */
        @Subscribe(a = EventMode.MAIN)
        public void onBusEvent(@NonNull RadioEventModels.RecordEvents.StateChange event)
        {
            if (event.oldState == State.RECORDING && event.newState == State.RECORDING_PAUSED)
            {
                // When record pause, music been paused.
                pauseAndNotify();
            }
        }

        /**
         * Listeners that implement this extra interface get reset() from resetState and
         * stopCurrent. Plain ControllerListeners do not.
         */
        public interface BgmResetListener extends ControllerListener
        {
            void reset(@NonNull BgmManager manager);
        }

        /**
         * Clears both items and restores the default volume, then lets any reset-aware listeners
         * clear their own views.
         */
        public void resetState()
        {
            currentMusic = null;
            effectMusic = null;
            volume = 0.5f;
            for (ControllerListener listener : listeners)
            {
                if (listener instanceof BgmResetListener)
                {
                    ((BgmResetListener) listener).reset(this);
                }
            }
        }

        @Override
        public void addListener(@NonNull ControllerListener listener)
        {
            listeners.add(listener, false);
        }

        @Override
        public void removeListener(@NonNull ControllerListener listener)
        {
            listeners.remove(listener);
        }

        /**
         * Starts the item on the effect track at the engine's current position, from offset 0. The
         * call returns true whenever the owner is recording, even if no engine was present to fire
         * the action on.
         */
        @Override
        public boolean queue(@NonNull SoundItem musicItem)
        {
            if (owner.isRecording())
            {
                effectMusic = musicItem;
                AudioEffectorApi effectorApi = getAudioApi();
                if (effectorApi != null)
                {
                    // The StartAction is stamped with the current engine position.
                    // EffectTrackListener.performSeek later finds it in the action log to work out
                    // how far into this item a seek lands.
                    effectorApi.fireAction(new StartAction(EFFECT_TRACK_NAME, effectorApi.getPositionUs(), musicItem.cachePath, 0L));
                }
                return true;
            }
            return false;
        }

        @Override
        @Nullable
        public SoundItem getNextItem()
        {
            return effectMusic;
        }

        /**
         * Refused (false) unless the owner is RECORDING.
         */
        @Override
        public boolean play(@NonNull SoundItem music)
        {
            if (owner.isRecording())
            {
                return startOriginalBgm(music);
            }
            return false;
        }

        /**
         * startRecordingState(false) succeeds here without side effects, because the machine is
         * already RECORDING and a same-state move is accepted. The duration is sent as -1 at
         * first. The real duration comes later, when BgmTrackListener.onSourceChanged calls
         * onPlayStarted.
         */
        private boolean startOriginalBgm(@NonNull SoundItem music)
        {
            boolean success = false;
            if (owner.startRecordingState(false))
            {
                AudioEffectorApi effectorApi = owner.audioEffectorApi;
                if (effectorApi != null)
                {
                    // success stays false when the engine is null or rejects the action. In that
                    // case listeners are not told that anything started.
                    success = effectorApi.fireAction(new StartAction(ORIGINAL_BGM_TRACK_NAME, effectorApi.getPositionUs(), music.cachePath, 0L));
                }
            }
            if (success)
            {
                notifyBgmStarted(music, -1);
            }
            return success;
        }

        private void notifyBgmStarted(@NonNull SoundItem music, long duration)
        {
            currentMusic = music;
            playing = true;
            for (ControllerListener listener : listeners)
            {
                if (listener != null)
                {
                    listener.onPosition(this, music, duration);
                }
            }
            scheduleProgress();
        }

        /**
         * Listeners are told the music stopped before the PauseAction is fired. The method returns
         * false only when nothing was playing or no engine exists.
         */
        @Override
        public boolean pause()
        {
            if (owner.isRecording() && isPlaying())
            {
                pauseAndNotify();
                AudioEffectorApi effectorApi = owner.audioEffectorApi;
                if (effectorApi != null)
                {
                    // The pause is stamped at the current engine position. computeSeekState counts
                    // it as the end of a playing stretch when a seek is rebuilt.
                    effectorApi.fireAction(new PauseAction(ORIGINAL_BGM_TRACK_NAME, effectorApi.getPositionUs()));
                    return true;
                }
            }
            return false;
        }

        /**
         * Works only while recording, with a known item that is marked not playing. The reported
         * duration is the music track's length, or -1 if the track cannot be found.
         */
        @Override
        public boolean resume()
        {
            if (owner.isRecording() && currentMusic != null && !playing)
            {
                AudioEffectorApi effectorApi = getAudioApi();
                if (effectorApi != null)
                {
                    effectorApi.fireAction(new ResumeAction(ORIGINAL_BGM_TRACK_NAME, effectorApi.getPositionUs()));
                    FileProducerTrack bgmTrack = (FileProducerTrack) effectorApi.getTrack(ORIGINAL_BGM_TRACK_NAME);
                    resumeAndNotify(bgmTrack != null ? bgmTrack.getDurationUs() : -1);
                    return true;
                }
            }
            return false;
        }

        @Override
        @Nullable
        public SoundItem getCurrentItem()
        {
            return currentMusic;
        }

        @Override
        public boolean isPlaying()
        {
            return currentMusic != null && playing;
        }

        /**
         * The item's duration is in seconds and is returned in microseconds. For example, 90
         * becomes 90,000,000. With no item the result is 0.
         */
        @Override
        public long getDuration()
        {
            return currentMusic != null ? TimeUnit.SECONDS.toMicros(currentMusic.duration) : 0;
        }

        /**
         * Reads the live position of the original music track in microseconds. It returns 0 when
         * there is no engine or no such track.
         */
        @Override
        public long getPosition()
        {
            AudioEffectorApi audioEffectorApi = getAudioApi();
            if (audioEffectorApi != null)
            {
                FileProducerTrack bgmTrack = (FileProducerTrack) audioEffectorApi.getTrack(ORIGINAL_BGM_TRACK_NAME);
                if (bgmTrack != null)
                {
                    return bgmTrack.getCurrentTimeUs();
                }
            }
            return 0;
        }

        /**
         * Unlike getDuration, this reads the effect track's length, not the current music item's.
         */
        @Override
        public long getTotalDuration()
        {
            AudioEffectorApi effectorApi = getAudioApi();
            if (effectorApi != null)
            {
                FileProducerTrack effectTrack = (FileProducerTrack) effectorApi.getTrack(EFFECT_TRACK_NAME);
                if (effectTrack != null)
                {
                    return effectTrack.getDurationUs();
                }
            }
            return 0;
        }

        /**
         * Returns the effect track's current time in microseconds, or 0 without an engine or
         * track.
         */
        @Override
        public long getBufferedPosition()
        {
            AudioEffectorApi audioEffectorApi = getAudioApi();
            if (audioEffectorApi != null)
            {
                FileProducerTrack effectTrack = (FileProducerTrack) audioEffectorApi.getTrack(EFFECT_TRACK_NAME);
                if (effectTrack != null)
                {
                    return effectTrack.getCurrentTimeUs();
                }
            }
            return 0;
        }

        /**
         * The input is clamped first. For example, 1.3 is stored as 1 and -0.2 as 0. When the
         * owner is not recording, only the stored value changes. The state machines apply it the
         * next time recording starts.
         */
        @Override
        public void setVolume(float volume)
        {
            if (volume < 0)
            {
                this.volume = 0;
            }
            else if (volume > 1)
            {
                this.volume = 1;
            }
            else
            {
                this.volume = volume;
            }

            AudioEffectorApi effectorApi = getAudioApi();
            if (effectorApi != null && owner.isRecording())
            {
                // Volume actions are stamped at the current position so that computeSeekState can
                // find the latest one and re-fire it after a seek. ORIGINAL mode sets both music
                // tracks; SCRIPT mode sets only the looping BgmTrack.
                long curUs = effectorApi.getPositionUs();
                boolean isOriginalRecord = owner.recordType == RecordType.ORIGINAL;
                if (isOriginalRecord)
                {
                    effectorApi.fireAction(new ChangeAudioVolume(ORIGINAL_BGM_TRACK_NAME, curUs, this.volume));
                    effectorApi.fireAction(new ChangeAudioVolume(EFFECT_TRACK_NAME, curUs, this.volume));
                }
                else
                {
                    effectorApi.fireAction(new ChangeAudioVolume(BGM_TRACK_NAME, curUs, this.volume));
                }
            }
        }

        @Override
        public float getVolume()
        {
            return volume;
        }

        /**
         * Posts the task right away; after that it re-posts itself every second.
         */
        private void scheduleProgress()
        {
            MainThreadUtils.postToMain(progressTask);
        }

        /**
         * Runs the task once, synchronously, so listeners get a final progress value. It then
         * removes the post the task just made, which ends the one-second loop.
         */
        private void runProgressNow()
        {
            progressTask.run();
            MainThreadUtils.removeFromMain(progressTask);
        }

        /**
         * Clears the item and notifies reset listeners before detaching the original music track.
         * The detach is skipped when no engine exists, as happens when setRecordType calls this
         * before any engine is built.
         */
        public void stopCurrent()
        {
            currentMusic = null;
            for (ControllerListener listener : listeners)
            {
                if (listener instanceof BgmResetListener)
                {
                    ((BgmResetListener) listener).reset(this);
                }
            }
            AudioEffectorApi audioEffectorApi = getAudioApi();
            if (audioEffectorApi != null)
            {
                audioEffectorApi.fireAction(new DetachTrackAction(ORIGINAL_BGM_TRACK_NAME, -1, true));
            }
        }

        private AudioEffectorApi getAudioApi()
        {
            return owner.audioEffectorApi;
        }

        /**
         * Called on the main thread from BgmTrackListener.onSourceChanged. If the engine's new
         * source matches the current item, listeners are re-notified with the track's real
         * duration. Otherwise the engine is playing something else or nothing, so the local item
         * and flag are cleared without notifying anyone.
         */
        private void onPlayStarted(@Nullable String bgmPath, long duration)
        {
            if (currentMusic != null && TextUtils.equals(currentMusic.cachePath, bgmPath))
            {
                notifyBgmStarted(currentMusic, duration);
            }
            else
            {
                currentMusic = null;
                playing = false;
            }
        }

        /**
         * Effect positions are forwarded only for the queued item's path. They are also held back
         * while the owner is REPLAYING, so replay does not reopen effect progress on the UI.
         */
        private void onEffectPositionChanged(@Nullable String effectPath, long duration)
        {
            if (effectMusic != null && TextUtils.equals(effectMusic.cachePath, effectPath))
            {
                if (owner.getState() != State.REPLAYING)
                {
                    for (ControllerListener listener : listeners)
                    {
                        if (listener != null)
                        {
                            listener.onPosition(BgmManager.this, effectMusic, duration);
                        }
                    }
                }
            }
        }

        /**
         * Restarts the progress loop and re-announces the current item with the given duration.
         * With no item, nothing happens.
         */
        private void resumeAndNotify(long duration)
        {
            if (currentMusic != null)
            {
                playing = true;
                scheduleProgress();
                for (ControllerListener listener : listeners)
                {
                    if (listener != null)
                    {
                        listener.onPosition(BgmManager.this, currentMusic, duration);
                    }
                }
            }
        }

        /**
         * The flag is cleared and a final progress value is pushed before listeners hear
         * onStopped. The item passed to onStopped may be null when nothing was loaded.
         */
        private void pauseAndNotify()
        {
            playing = false;
            runProgressNow();
            for (ControllerListener listener : listeners)
            {
                if (listener != null)
                {
                    listener.onStopped(this, currentMusic);
                }
            }
        }

        /**
         * The old item is captured before it is cleared, so onEnded receives the item that
         * actually ended. No listener is called when nothing was playing.
         */
        private void onBgmFinished()
        {
            SoundItem oldMusic = currentMusic;
            currentMusic = null;
            playing = false;
            if (oldMusic != null)
            {
                for (ControllerListener listener : listeners)
                {
                    if (listener != null)
                    {
                        listener.onEnded(this, oldMusic);
                    }
                }
            }
            Logger3.info(TAG, "onBgmFinished: currentMusic=" + oldMusic);
        }
    }

    /**
     * 对数据流输出音量值的回调接口.
     */
    public interface PcmVolumeListener
    {
        /**
         * 此接口会在两个线程回调，因此请注意多线程同步。
         */
        @WorkerThread
        void onVolumeChanged(long timeUs, int volume, int peak);
    }


    /**
     * One hour minus 1000 µs, which is 3,599,999,000 µs. It is given to the builder as the maximum
     * record time. Reaching it produces the REACH_MAX_TIME end reason that onEnd turns into
     * RECORDING_PAUSED.
     */
    public static final long MAX_RECORD_DURATION_US = TimeUnit.HOURS.toMicros(1) - 1000;
    /**
     * Half a second in microseconds: 1,000,000 / 2 = 500,000.
     */
    public static final long HALF_SECOND_US = TimeUnit.SECONDS.toMicros(1) / 2;

    /**
     * These names are the keys under which tracks are built, looked up and targeted by actions.
     * The seek controllers and ReplayActionDispatcher compare logged action targets against these
     * strings, so renaming one changes how seeks are rebuilt.
     */
    public static final String BGM_TRACK_NAME = "BgmTrack";
    public static final String ORIGINAL_BGM_TRACK_NAME = "OriginalBgmTrackName";

    public static final String RECORD_TRACK_NAME = "VoiceTrack";
    public static final String REPLAY_TRACK_NAME = "ReplayTrack";
    public static final String MEDIA_PLAYER_TRACK_NAME = "MediaPlayerTrack";
    public static final String MEDIA_CODEC_TRACK_NAME = "MediaCodecConsumerTrack";
    public static final String EFFECT_TRACK_NAME = "EffectTrack";

    private static final String TAG = "AE-RadioRecordManager";

    /**
     * Options for the three persistent caches built in initCacheServices. PCM and resource limits
     * use the LENGTH unit; output limits use the NUMBER unit.
     */
    private static final FileCacheService.Options PCM_CACHE_CONFIG =

        new FileCacheService.Config().setSize(1073741824L, 419430400L)
            .setUnit(FileCacheService.Unit.LENGTH)
            .setPersistent(true);
    private static final FileCacheService.Options RESOURCE_CACHE_CONFIG =
            new FileCacheService.Config().setSize(52428800L, 20971520L)
                .setUnit(FileCacheService.Unit.LENGTH)
                .setPersistent(true);
    private static final FileCacheService.Options OUTPUT_CACHE_CONFIG =
        new FileCacheService.Config().setSize(50L, 25L)
            .setUnit(FileCacheService.Unit.NUMBER)
            .setPersistent(true);

    /**
     * Lazily creates the one instance, since the constructor is private. The argument is the
     * unused ObjectUtils.NULL.
     */
    private static LazySingleton<RadioRecordManager, ObjectUtils.Null> instanceHolder = new LazySingleton<RadioRecordManager, ObjectUtils.Null>()
    {
        @Override
        protected RadioRecordManager create(ObjectUtils.Null arg)
        {
            return new RadioRecordManager();
        }
    };

    /**
     * Absolute path of the voice PCM file. createTempPcmFile sets it before the engine is built.
     * The replay controllers read it, and stopAllAndClear2 deletes the file on the executor.
     */
    private String tempPcmPath;
    /**
     * The looping background file for SCRIPT mode. It is read only when startEngine builds the
     * engine: null leaves BgmTrack detached, otherwise the track starts in LOOP mode.
     */
    private String bgmPath;
    /**
     * Lazily created m4a output path. stopAllAndClear2 clears it, so the next session gets a new
     * timestamped name.
     */
    private String productPath;

    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Both handlers run on the main looper. stateHandler drives the record and replay position
     * ticks; replayHandler drives conversion progress.
     */
    private Handler stateHandler;
    private Handler replayHandler;

    /**
     * Chooses which StateMachine and which track layout ensureStateMachine and startEngine build.
     * While it is null, ensureStateMachine refuses, so no state move can happen.
     */
    private RecordType recordType;
    // 耳机/蓝牙状态变化时重置耳返
    private BroadcastReceiver headsetReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            resetHeadsetPlayback();
        }
    };
    /**
     * Set to true only after startEngine fully succeeds; stopAllAndClear2 resets it to false.
     */
    private volatile boolean prepared = false;
    private volatile boolean pendingStart = false;
    /**
     * The 200 ms tick loops on stateHandler re-post themselves only while their flag is true. The
     * stop methods clear the flag and remove the pending message.
     */
    private boolean recordTicking;
    private boolean replayTicking;
    /**
     * A null value means no session. isEngineCreated, isRecording, getState and most actions check
     * it first.
     */
    private StateMachine state;
    /**
     * Assigned at the end of a successful startEngine and nulled by releaseEngine. Many methods
     * copy it into a local before making several calls on it.
     */
    private AudioEffectorApi audioEffectorApi;
    private FileCacheService pcmCache;
    private FileCacheService resourceCache;
    private FileCacheService outputCache;

    /**
     * Fan-out list for the PCM volume listeners, capped at five. stopAllAndClear2 empties it.
     */
    private final ListenerList releaseEffectMusic = new ListenerList();

    private ErrorListener errorListener;

    private PositionListener positionListener;

    private final BgmManager bgmManager;
    /**
     * Voice volume, kept in the range 0..2 by setRecordVolume. It is reset to 1 by
     * stopAllAndClear2 and re-applied by enableOriginalRecordTracks whenever ORIGINAL recording
     * starts.
     */
    private float recordVolume = 1f;

    /**
     * Volatile because the conversion end callback sets DONE on an executor thread while the main
     * thread reads it. Any value other than IDLE makes pauseCurrent refuse.
     */
    private volatile int convertState = CONVERT_STATE_IDLE;
    public static final int CONVERT_STATE_IDLE = 0;
    public static final int CONVERT_STATE_CONVERTING = 1;
    public static final int CONVERT_STATE_DONE = 2;

    /**
     * recognizeStateListener is given to the engine. It adjusts timestamps and then forwards every
     * callback to recognizeListener, which callers set.
     */
    private VoiceRecognizerConsumer.RecognizeListener recognizeStateListener;
    private VoiceRecognizerConsumer.RecognizeListener recognizeListener;
    private boolean voiceRecognizeEnabled;
    /**
     * Holds getPositionUs()/1000D taken when the recognizer reports state 2. For example,
     * 12,500,000 µs gives 12500.0, which is added to each finished result's millisecond
     * timestamps.
     */
    private double recognizeOffsetSec = 0;

    private BroadcastReceiver networkReceiver;
    /**
     * Both values are stored and announced even without an engine. stopAllAndClear2 resets them to
     * 10 and 0.
     */
    private int reverbLevel;
    private int voiceShift;

    /**
     * startEngine reads this only when it builds a SCRIPT engine, so it must be set before the
     * first state move of a session.
     */
    public void setBgmPath(String bgmPath)
    {
        this.bgmPath = bgmPath;
    }

    /**
     * The caller's choice for the voice process pipe. resetHeadsetPlayback applies it only while a
     * headset or A2DP device is connected, and detaches the pipe otherwise.
     */
    private boolean processPipeEnabled = true;
    /**
     * Last reading from the voice volume meter. The mix meter callback combines it with its own
     * reading and then resets it to -1, so each voice reading is used once.
     */
    private int pendingVolume;

    /**
     * Timing values for the drift and conversion reports. -1 means not started. recordStartTime is
     * wall-clock ms from elapsedRealtime; recordStartPosition is the engine position in ms.
     */
    private volatile long convertStartTime = -1;
    private volatile long convertDurationMs = -1;
    private volatile long recordStartTime = -1;
    private volatile long recordStartPosition = -1;

    /**
     * Included in the conversion report; stopAllAndClear2 resets it to 0.
     */
    private int lastErrorCode = 0;
    /**
     * A comma-separated list with one entry per recording segment: wall-clock ms minus recorded
     * ms. It is included in the conversion log and report, and reset to null between sessions.
     */
    private StringBuffer recordTimeDiff;

    /**
     * The order matters. Caches come before any path lookup, the handlers before any timer, and
     * the error and focus listeners before startEngine passes them to the engine. Both receivers
     * stay registered for the life of the singleton.
     */
    private RadioRecordManager()
    {
        this.bgmManager = new BgmManager(this);

        initCacheServices();

        initStateHandler();

        initReplayHandler();

        initErrorListener();

        initFocusListener();

        initRecognizeListener();

        registerHeadsetReceiver();

        registerNetworkReceiver();
    }

    /**
     * The name combines a fixed prefix with the current millis. The result is null if the output
     * cache cannot supply a file; in that case it is retried on the next call.
     */
    public String getProductPath()
    {
        if (productPath == null)
        {
            String prefix = "radio_ugc_record_product_";
            String filename = prefix + System.currentTimeMillis() + ".m4a";
            File cacheFile = outputCache.getFile(filename, true);
            if (cacheFile != null)
            {
                productPath = cacheFile.getAbsolutePath();
            }
        }
        return productPath;
    }

    public boolean isPrepared()
    {
        return prepared;
    }

    /**
     * Returns the cache file's absolute path, or null when the resource cache cannot provide one.
     */
    public String getResourcePath(String resName)
    {
        File cacheFile = resourceCache.getFile(resName, true);
        return cacheFile != null ? cacheFile.getAbsolutePath() : null;
    }

    /**
     * Without the RECORD_AUDIO permission, the permission dialog (-1) is shown at once. Otherwise
     * the microphone probe runs on the executor, and showMicCheckResult is called from that
     * executor thread.
     */
    public void checkMicPermission()
    {
        int permissionCode = PermissionChecker.checkSelfPermission(RadioContext.getInstance().getContext(), Manifest.permission.RECORD_AUDIO);
        if (permissionCode != PackageManager.PERMISSION_GRANTED)
        {
            showMicCheckResult(-1);
        }
        else
        {
            RadioContext.getInstance().getExecutor().submit(() ->
            {
                Logger3.info(TAG, "Perform mic check...");
                int result = AudioUtils.checkMicrophone();
                showMicCheckResult(result);
            });
        }
    }

    /**
     * Maps probe codes to dialogs. -2 shows the radio_ugc_record_preempt text. -3 and -4 show the
     * radio_ugc_record_mic_exception text. -1 shows the permission text with cancel and settings
     * buttons. Any other code shows nothing.
     */
    private void showMicCheckResult(int resultCode)
    {
        Logger3.error(TAG, "Mic check result = " + resultCode);
        Intent intent = null;
        switch (resultCode)
        {
            case -2:
                intent = RadioIntents.getGlobalDialogWithButtonsIntent(21, RadioUtil.getString3(R.string.radio_ugc_record_can_not_use), RadioUtil.getString3(R.string.radio_ugc_record_preempt), RadioUtil.getString3(R.string.known), null);
                break;
            case -4:
            case -3:
                intent = RadioIntents.getGlobalDialogWithButtonsIntent(21, RadioUtil.getString3(R.string.radio_ugc_record_can_not_use), RadioUtil.getString3(R.string.radio_ugc_record_mic_exception), RadioUtil.getString3(R.string.known), null);
                break;
            case -1:
                intent = RadioIntents.getGlobalDialogWithButtonsIntent(21, RadioUtil.getString3(R.string.radio_ugc_record_can_not_use), RadioUtil.getString3(R.string.dialog_goto_set_permission_msg),
                        RadioUtil.getString3(R.string.cancel), RadioUtil.getString3(R.string.go_setting));
                break;
            default:
                break;
        }
        if (intent != null)
        {
            // The dialog is started from the application context, so it works from the executor
            // thread and without an Activity.
            RadioContext.getInstance().getContext().getApplicationContext().startActivity(intent);
        }
    }

    /**
     * Full teardown, including the atmosphere instance.
     */
    public void stop()
    {
        stopAllAndClear2(true);
    }

    /**
     * 停止原创音乐音频引擎所有工作，释放所有音源文件
     */
    public void stopAllAndClear2(boolean reset)
    {
        // The engine is released first: moving to RELEASED releases the engine and stops both
        // timers. Only then are the fields reset. The error listener passes reset=false, which
        // keeps the AtmosphereManager instance.
        Logger3.info(TAG, "stopAllAndClear()");
        releaseEngine();
        prepared = false;
        pendingStart = false;
        reverbLevel = 10;
        voiceShift = 0;
        bgmPath = null;
        replayHandler.removeCallbacksAndMessages(null);

        // The path is captured before the field is nulled, because the deletion runs later on the
        // executor.
        final String tempPath = tempPcmPath;
        if (tempPath != null)
        {
            RadioContext.getInstance().getExecutor().submit(() ->
            {
                File file = new File(tempPath);
                if (file.exists())
                {
                    file.delete();
                }
            });
        }
        tempPcmPath = null;
        productPath = null;

        // Reset-aware music listeners are notified here, so UI music state is cleared together
        // with the engine.
        bgmManager.resetState();
        releaseEffectMusic.clear();
        stopRecordTimer();
        stopReplayTimer();
        recordVolume = 1;
        convertState = CONVERT_STATE_IDLE;
        recordTimeDiff = null;
        recordStartTime = -1;
        convertStartTime = -1;
        convertDurationMs = -1;
        lastErrorCode = 0;

        if (reset)
        {
            releaseAtmosphere();
        }
    }

    private void releaseAtmosphere()
    {
        AtmosphereManager.releaseInstance();
    }

    public void setRecognizeListener(VoiceRecognizerConsumer.RecognizeListener recognizeListener)
    {
        this.recognizeListener = recognizeListener;
    }

    public int getReverbLevel()
    {
        return reverbLevel;
    }

    public int getVoiceShift()
    {
        return voiceShift;
    }

    /**
     * The level is applied with timestamp -1 to both the live voice track and the replay track, so
     * replay uses the same reverb as recording. The field and the posted event are updated even
     * when no engine exists.
     */
    public void setReverbLevel(int level)
    {
        this.reverbLevel = level;
        AudioEffectorApi effectorApi = this.audioEffectorApi;
        if (effectorApi != null)
        {
            effectorApi.fireAction(new SetReverbAction(RECORD_TRACK_NAME, -1, level));
            effectorApi.fireAction(new SetReverbAction(REPLAY_TRACK_NAME, -1, level));
        }
        else
        {
            Logger3.warn(TAG, "setReverb() failed RecordApi not initialized");
        }

        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.IntEvent2(level));
    }

    /**
     * Mirrors setReverbLevel: the shift goes to both voice and replay tracks when an engine
     * exists, and is always stored and announced.
     */
    public void setVoiceShift2(int voiceShift)
    {
        this.voiceShift = voiceShift;
        if (audioEffectorApi != null)
        {
            audioEffectorApi.fireAction(new SetVoiceShiftAction(RECORD_TRACK_NAME, -1, voiceShift));
            audioEffectorApi.fireAction(new SetVoiceShiftAction(REPLAY_TRACK_NAME, -1, voiceShift));
        }
        else
        {
            Logger3.warn(TAG, "setVoiceShift() failed RecordApi not initialized");
        }
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.IntEvent(voiceShift));
    }

    /**
     * 获取最大 录音音频的时间 , 必须在{@link #isEngineCreated()}返回为true时才被调用，否则此方法返回值是无效的。
     */
    public long getRecordedDurationUs()
    {
        // Returns 0 when no engine exists.
        return audioEffectorApi != null ? audioEffectorApi.getMaxPositionUs() : 0;
    }

    public long getCurrentPositionUs()
    {
        return audioEffectorApi != null ? audioEffectorApi.getPositionUs() : 0;
    }

    /**
     * 获取录音创建的文件数，一般在录音结束花费转文件时使用。
     * @return 文件数
     */
    public int getRecordedFileCount()
    {
        // Counts the distinct audioPath values of StartActions on any track in the action log. For
        // example, the same music started twice plus one effect gives 2.
        AudioEffectorApi api = audioEffectorApi;
        int size = 0;
        if (api != null)
        {
            List<BaseAction> actionLogs = api.getActionLogs();
            HashSet<String> filePathSet = new HashSet<>();
            for (BaseAction baseAction : actionLogs)
            {
                // 1: StartAction
                if (baseAction.actionCommand == 1)
                {
                    StartAction startAction = (StartAction) baseAction;
                    filePathSet.add(startAction.audioPath);
                }
            }
            size = filePathSet.size();
        }
        return size;
    }

    /**
     * Acts only on a change. The flag is also read by resumeRecording and by the network receiver,
     * so enabling it while no engine exists still takes effect later.
     */
    public void setVoiceRecognize(boolean enable)
    {
        if (this.voiceRecognizeEnabled != enable)
        {
            this.voiceRecognizeEnabled = enable;
            if (enable)
            {
                startVoiceRecognize();
            }
            else
            {
                stopVoiceRecognize();
            }
        }
    }

    private void startVoiceRecognize()
    {
        AudioEffectorApi apiInstance = this.audioEffectorApi;
        if (apiInstance != null)
        {
            apiInstance.fireAction(new OpenVoiceRecognizeAction(RECORD_TRACK_NAME));
        }
    }

    private void stopVoiceRecognize()
    {
        AudioEffectorApi apiInstance = this.audioEffectorApi;
        if (apiInstance != null)
        {
            apiInstance.fireAction(new CloseVoiceRecognizeAction(RECORD_TRACK_NAME));
        }
    }

    /**
     * Stores wall-clock and engine positions in ms for the drift entry stopRecordTimer appends. It
     * removes any queued tick before sending a new one, so repeated calls never run two loops.
     */
    private void startRecordTimer()
    {
        recordStartTime = SystemClock.elapsedRealtime();
        recordStartPosition = getCurrentPositionUs() / 1000;
        recordTicking = true;
        stateHandler.removeMessages(MSG_RECORD_TIME_COUNT);
        stateHandler.sendEmptyMessage(MSG_RECORD_TIME_COUNT);
    }

    /**
     * Appends only when a start was recorded. For example, 10,000 ms of wall time against 9,950 ms
     * of recorded position appends "50,".
     */
    private void stopRecordTimer()
    {
        if (recordStartTime > 0 && recordStartPosition >= 0)
        {
            long currentReal = SystemClock.elapsedRealtime();
            long startReal = recordStartTime;
            long timeDiffMS = currentReal - startReal;
            long currentPosition = getCurrentPositionUs() / 1000;
            long startPosition = recordStartPosition;
            long timeDiffPosition = currentPosition - startPosition;
            if (recordTimeDiff == null)
            {
                recordTimeDiff = new StringBuffer();
            }
            // 记录真实耗时与录音时长的差值
            recordTimeDiff.append(timeDiffMS - timeDiffPosition).append(",");
        }
        recordTicking = false;
        stateHandler.removeMessages(MSG_RECORD_TIME_COUNT);
    }

    /**
     * Same de-duplication as startRecordTimer: any queued replay tick is removed before a new one
     * is sent.
     */
    private void startReplayTimer()
    {
        replayTicking = true;
        stateHandler.removeMessages(MSG_REPLAY_TIME_COUNT);
        stateHandler.sendEmptyMessage(MSG_REPLAY_TIME_COUNT);
    }

    private void stopReplayTimer()
    {
        replayTicking = false;
        stateHandler.removeMessages(MSG_REPLAY_TIME_COUNT);
    }

    /**
     * The app's own player is paused before focus is requested for the music stream. The method
     * returns true only when focus is granted.
     */
    private boolean requestAudioFocus2()
    {
        PlayControllerImpl.getInstance().pause(false);

        AudioManager audioManager = (AudioManager) AppContext.getInstance().getApplication()
            .getSystemService(Context.AUDIO_SERVICE);
        boolean result = false;
        if (audioManager != null)
        {
            int resultCode = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            result = resultCode == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Logger3.debug(TAG, "requestAudioFocus()");
        return result;
    }

    /**
     * Called by pauseEngine right after the engine stops.
     */
    private void abandonAudioFocus2()
    {
        AudioManager audioManager = (AudioManager) AppContext.getInstance().getApplication()
            .getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(audioFocusListener);
        Logger3.debug(TAG, "abandonAudioFocus()");
    }

    public BgmManager getBgmManager()
    {
        return bgmManager;
    }


    /**
     * The type only matters when ensureStateMachine next builds a machine; an existing machine
     * keeps its type. Before an engine exists, any current music item is cleared. ORIGINAL mode
     * also registers bgmManager as the controller for the UGC effect music scene.
     */
    public void setRecordType(@NonNull RecordType type)
    {
        this.recordType = type;

        if (!isEngineCreated())
        {
            bgmManager.stopCurrent();
        }

        if (type == RecordType.ORIGINAL)
        {
            AtmosphereManager atmosphereManager = AtmosphereManager.getInstance();
            if (atmosphereManager != null)
            {
                atmosphereManager.setController(AVAtmosphereManager.AtmosphereUseScene.UGC_EFFECT_MUSIC, bgmManager);
            }
        }
    }

    /**
     * Converts focus codes to names for the log line in the focus listener.
     */
    private static String focusChangeToString(int focusChange)
    {
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_GAIN:
                return "AUDIOFOCUS_GAIN";
            case AudioManager.AUDIOFOCUS_LOSS:
                return "AUDIOFOCUS_LOSS";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                return "AUDIOFOCUS_LOSS_TRANSIENT";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                return "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                return "AUDIOFOCUS_GAIN_TRANSIENT";
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                return "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK";
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                return "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE";
            default:
                return "unknown focus type";
        }
    }

    /**
     * Becomes true as soon as ensureStateMachine assigns a machine, even if starting the engine
     * then failed and the machine stayed IDLE.
     */
    public boolean isEngineCreated()
    {
        return state != null;
    }

    public boolean isRecording()
    {
        return state != null && state.getState() == State.RECORDING;
    }

    /**
     * Refused while converting or after conversion finishes. In states other than RECORDING or
     * REPLAYING, it returns true without doing anything.
     */
    public boolean pauseCurrent()
    {
        if (convertState != CONVERT_STATE_IDLE)
        {
            return false;
        }

        boolean result = true;
        State currentState = getState();
        if (currentState == State.RECORDING)
        {
            result = pauseRecording();
        }
        else if (currentState == State.REPLAYING)
        {
            result = pauseReplaying();
        }
        return result;
    }

    /**
     * A negative position means the end of the recording, taken from getMaxPositionUs. After the
     * engine seeks, the position listener is told, then refreshState re-posts the state and
     * position events. The method returns false only when no engine exists.
     */
    public boolean seekTo(long positionUs, boolean fromUser)
    {
        boolean result = false;
        AudioEffectorApi effectorApi = audioEffectorApi;
        if (effectorApi != null)
        {
            if (positionUs < 0)
            {
                positionUs = effectorApi.getMaxPositionUs();
            }
            effectorApi.seekTo2(positionUs, fromUser);
            if (positionListener != null)
            {
                positionListener.onPositionChanged(positionUs, fromUser);
            }

            refreshState();
            result = true;
        }
        return result;
    }

    /**
     * pauseRecording closes the recognizer, so resuming re-applies the current
     * voiceRecognizeEnabled choice, either opening or closing it.
     */
    public boolean resumeRecording()
    {
        boolean result = false;
        if (startRecordingState(false))
        {
            if (voiceRecognizeEnabled)
            {
                startVoiceRecognize();
            }
            else
            {
                stopVoiceRecognize();
            }
            result = true;
        }
        return result;
    }

    /**
     * The move pauses the engine through handleRecording. The recognizer is closed only when that
     * move succeeds.
     */
    public boolean pauseRecording()
    {
        boolean result = false;
        if (state != null && state.moveTo(State.RECORDING_PAUSED))
        {
            stopVoiceRecognize();
            result = true;
        }
        return result;
    }

    /**
     * If replay is already running, only a seek is done. Otherwise the machine must reach
     * REPLAYING; coming from RECORDING, startReplayingState passes through RECORDING_PAUSED first.
     * The engine is started only if it is not already STARTED, because the replay-entry methods do
     * not start it themselves.
     */
    public boolean replay(long beginMs)
    {
        boolean result = false;
        if (!isReplaying() && !startReplayingState(true))
        {
            return false;
        }

        seekTo(beginMs, false);
        if (audioEffectorApi.getState() != AudioEffectorApi.State.STARTED)
        {
            audioEffectorApi.start2(true);
        }
        result = true;

        return result;
    }

    /**
     * Returns false unless the machine is REPLAYING and handleReplaying manages to stop the
     * engine.
     */
    public boolean pauseReplaying()
    {
        boolean result = false;
        if (isReplaying())
        {
            result = state.moveTo(State.REPLAYING_PAUSED);
        }
        return result;
    }

    /**
     * The volume is clamped to the range 0..2. For example, 2.5 is stored as 2 and -1 as 0. It is
     * applied at once only while recording, stamped at the current position.
     */
    public void setRecordVolume(float volume)
    {
        volume = Math.max(volume, 0);
        volume = Math.min(volume, 2);
        this.recordVolume = volume;

        AudioEffectorApi api = audioEffectorApi;
        if (api != null && isRecording())
        {
            long timeUs = api.getPositionUs();
            api.fireAction(new ChangeAudioVolume(RECORD_TRACK_NAME, timeUs, volume));
        }
    }

    public float getRecordVolume()
    {
        return recordVolume;
    }

    /**
     * The RELEASED move is tried only when an engine exists, because that move calls release2 on
     * audioEffectorApi. Nulling both fields afterwards makes every later call see no session.
     */
    private void releaseEngine()
    {
        if (this.state != null)
        {
            if (audioEffectorApi != null)
            {
                state.moveTo(State.RELEASED);
            }

            this.state = null;
            this.audioEffectorApi = null;

            stopRecordTimer();
        }
    }

    /**
     * Returns false while no RecordType is set. The first call builds the matching machine and
     * returns the result of its move to INITIALIZED, which starts the engine. Later calls return
     * true even if that first move failed; the next moveTo from IDLE to anything but INITIALIZED
     * is then refused.
     */
    private boolean ensureStateMachine()
    {
        if (recordType == null)
        {
            return false;
        }
        else if (this.state == null)
        {
            if (recordType == RecordType.ORIGINAL)
            {
                this.state = new OriginalStateMachine();
            }
            else
            {
                this.state = new ScriptStateMachine();
            }
            return this.state.moveTo(State.INITIALIZED);
        }
        return true;
    }

    /**
     * REPLAYING has no direct move to RECORDING. With fromSeek=true the replay is paused first, so
     * the REPLAYING_PAUSED→RECORDING transition can apply.
     */
    private boolean startRecordingState(boolean fromSeek)
    {
        boolean result = false;
        if (ensureStateMachine())
        {
            State currentState = state.getState();
            if (fromSeek && currentState == State.REPLAYING)
            {
                state.moveTo(State.REPLAYING_PAUSED);
            }
            result = state.moveTo(State.RECORDING);
        }
        return result;
    }

    /**
     * The mirror of startRecordingState. It starts the replay tick again after success; the
     * handler already did this, and the removeMessages call keeps a single loop.
     */
    private boolean startReplayingState(boolean fromSeek)
    {
        boolean result = false;
        if (ensureStateMachine())
        {
            State currentState = state.getState();
            if (fromSeek && currentState == State.RECORDING)
            {
                state.moveTo(State.RECORDING_PAUSED);
            }
            result = state.moveTo(State.REPLAYING);
            if (result)
            {
                startReplayTimer();
            }
        }
        return result;
    }

    public void setEffectListener(PositionListener effectListener)
    {
        this.positionListener = effectListener;
    }

    /**
     * 添加音量回调，注意务必在使用完毕后调用 {@link #removeVolumeListener(PcmVolumeListener)}。
     * 当前最多支持 5个 回调同时叠加，若超过请及时调用{@link #removeVolumeListener(PcmVolumeListener)}删除不需要的。
     * 详见 {@link PcmVolumeListener}
     *
     * @param listener 音量回调
     */
    public void addVolumeListener(@NonNull PcmVolumeListener listener)
    {
        // A sixth listener makes ListenerList.addListener throw a RuntimeException.
        this.releaseEffectMusic.addListener(listener);
    }

    public void removeVolumeListener(@NonNull PcmVolumeListener listener)
    {
        this.releaseEffectMusic.removeListener(listener);
    }

    /**
     * Fails early when no temporary PCM file can be had. Any of the caught exceptions returns
     * false, so the machine stays IDLE and audioEffectorApi stays null. Audio focus is requested
     * before the build, whatever its outcome.
     */
    private boolean startEngine(@NonNull RecordType type)
    {
        boolean success = false;
        boolean prepareResult = createTempPcmFile();
        if (!prepareResult)
        {
            return false;
        }

        // Two formats from the listed constants. Voice and replay tracks use format; the global,
        // encoder, player and music tracks use format2.
        final PCMFormat format = new PCMFormat(44100, 16, 384);
        final PCMFormat format2 = new PCMFormat(44100, 12, 768);

        requestAudioFocus2();

        try
        {
            // The voice track writes to tempPcmPath. The consumer track encodes the mix to
            // getProductPath() as M4A, and the player track plays the mix live.
            AudioEffectorBuilder builder = new AudioEffectorBuilder()
                .setApplicationContext(RadioContext.getInstance().getContext().getApplicationContext())
                .setAssetPath(RadioAppDelegate.getInstance().getAppId()).setErrorListener(errorListener)
                .setGlobalPcmFormat(format2).setBufferPool(20, 768).setMaxRecordTimeUs(MAX_RECORD_DURATION_US)
                // 43: 人声轨的音源标志位
                .setVoiceTrack(RECORD_TRACK_NAME, tempPcmPath, format, 43)
                .addTrack(REPLAY_TRACK_NAME, format)
                .setConsumerTrack(MEDIA_CODEC_TRACK_NAME, getProductPath(), format2, MediaConsumerTrack.FileFormat.M4A)
                .setPlayerTrack(MEDIA_PLAYER_TRACK_NAME, format2);

            AudioEffectorApi api;
            // ORIGINAL adds the effect and original music tracks, wires their seek controllers,
            // the volume meters and the recognizer listener on the voice track. SCRIPT adds one
            // BgmTrack that either loops bgmPath from 0 or starts detached.
            if (type == RecordType.ORIGINAL)
            {
                api = builder.addTrack(EFFECT_TRACK_NAME, format2).addTrack(ORIGINAL_BGM_TRACK_NAME, format2)
                    .groupTracks(RECORD_TRACK_NAME, REPLAY_TRACK_NAME, ORIGINAL_BGM_TRACK_NAME, EFFECT_TRACK_NAME).build();
                registerOriginalListeners(api);
                bindVolumeListeners(api, false);
                api.fireAction(new SetRecognizeListenerAction(RECORD_TRACK_NAME, recognizeStateListener));
            }
            else
            {
                api = builder.addTrack(BGM_TRACK_NAME, format2)
                    .groupTracks(RECORD_TRACK_NAME, REPLAY_TRACK_NAME, BGM_TRACK_NAME).build();
                registerBgmListeners(api);

                if (bgmPath == null)
                {
                    api.fireAction(new DetachTrackAction(BGM_TRACK_NAME, -1));
                }
                else
                {
                    api.fireAction(new StartAction(BGM_TRACK_NAME, 0, bgmPath, FileProducer.Mode.LOOP, 0));
                }

                bindVolumeListeners(api, false);
            }

            // Here state is already assigned, because this runs inside the machine's first moveTo.
            // That lets the machine receive track attach and detach callbacks.
            api.setTrackListener(state);
            api.setEndListener(this);

            // The field is set only after the build and listener wiring succeed.
            // attachProcessPipe, setVolume and resetHeadsetPlayback below read it, so it must come
            // first.
            audioEffectorApi = api;

            attachProcessPipe(processPipeEnabled);

            // setVolume fires actions only while recording, which is not yet the case here. The
            // record-entry methods later push getVolume() to the music tracks.
            float currentBgmVolume = bgmManager.getVolume();
            if (currentBgmVolume != 1)
            {
                bgmManager.setVolume(currentBgmVolume);
            }

            // Right after the pipe is attached, this detaches it again when no headset or A2DP
            // device is connected.
            resetHeadsetPlayback();

            prepared = true;
            success = true;
        }
        catch (IllegalArgumentException | IllegalStateException | NullPointerException | OpenslLib.NotSupportException e)
        {
            Logger3.warn(TAG, "recordForOriginal() failed, e=", e);
        }

        return success;
    }

    /**
     * The voice meter either forwards directly, with -1 as volume (addMusic=true), or stores its
     * reading for the mix meter to combine. Both callers pass false.
     */
    private void bindVolumeListeners(@NonNull AudioEffectorApi api, final boolean addMusic)
    {
        //为了单独获取人声音量,单独设置人声的监听,使用人声来回调音量
        VoiceProducerTrack voiceTrack = (VoiceProducerTrack) api.getTrack(RECORD_TRACK_NAME);
        GetAudioVolume volumeEffect = voiceTrack.getVoicePipe().getVolumeMeter();
        volumeEffect.enable(true);
        volumeEffect.setOnGetVolumeListener((timeUs, volume) ->
        {
            if (addMusic)
            {
                releaseEffectMusic.onVolumeChanged(timeUs, -1, volume);
            }
            else
            {
                pendingVolume = volume;
            }
        });

        if (!addMusic)
        {
            // Missing tracks or meters throw a NullPointerException here, which startEngine
            // catches as a failed start.
            SplitAudioTrack reserveTrack = (SplitAudioTrack) api.getTrack("XX_RESERVE_SplitTrack");
            GetAudioVolume musicAudioVolume = reserveTrack.getStage().getVolumeMeter();
            musicAudioVolume.enable(true);
            // Reports the louder of the mix and voice readings as volume, and the voice reading as
            // peak. For example, voice 30 and mix 20 give (30, 30). A mix reading with no fresh
            // voice reading gives peak -1.
            musicAudioVolume.setOnGetVolumeListener((timeUs, volume) ->
            {
                volume = Math.max(volume, pendingVolume);
                int tempVolume = pendingVolume;
                pendingVolume = -1;
                releaseEffectMusic.onVolumeChanged(timeUs, volume, tempVolume);
            });
        }
    }

    /**
     * The fixed name means every session reuses the same cache file. When the cache returns no
     * file, a banner is shown and the engine start is aborted.
     */
    private boolean createTempPcmFile()
    {
        boolean result = true;
        final String pcmFileName = "radio_ugc_record_temp.pcm";
        File pcmFile = pcmCache.getFile(pcmFileName, true);
        if (pcmFile == null)
        {
            BannerTips.broadcastTip(1, R.string.radio_ugc_create_temp_file_failed, 1000, null, null);
            result = false;
        }
        else
        {
            tempPcmPath = pcmFile.getAbsolutePath();
        }
        return result;
    }

    /**
     * Only a change is applied. The pipe is then attached or detached immediately if an engine
     * exists, whatever the headset state.
     */
    public void setProcessPipeEnabled(boolean enabled)
    {
        if (this.processPipeEnabled != enabled)
        {
            this.processPipeEnabled = enabled;
            attachProcessPipe(enabled);
        }
    }

    /**
     * Timestamp -1 is used instead of a position; both actions target the live voice track.
     */
    private void attachProcessPipe(boolean enabled)
    {
        AudioEffectorApi api = this.audioEffectorApi;
        if (api != null)
        {
            if (enabled)
            {
                api.fireAction(new VoiceTrackAttachProcessPipeAction(RECORD_TRACK_NAME, -1));
            }
            else
            {
                api.fireAction(new VoiceTrackDetachProcessPipeAction(RECORD_TRACK_NAME, -1));
            }
        }
    }

    /**
     * On API 21 and above with a Bluetooth A2DP device, a headset or a wired headset present, the
     * caller's processPipeEnabled choice is applied. In every other case, including older APIs,
     * the pipe is detached.
     */
    private void resetHeadsetPlayback()
    {
        if (audioEffectorApi != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (RadioUtil.isA2dpConnected() ||
                    RadioUtil.isHeadsetConnected() || RadioUtil.isWiredHeadsetOn2()))
            {
                attachProcessPipe(processPipeEnabled);
                Logger3.debug(TAG, "resetHeadsetPlayback headset attached");
            }
            else
            {
                attachProcessPipe(false);
                Logger3.debug(TAG, "resetHeadsetPlayback headset detached");
            }
        }
    }

    public boolean isReplaying()
    {
        return this.state != null && this.state.getState() == State.REPLAYING;
    }

    /**
     * Returns IDLE when no machine exists.
     */
    public State getState()
    {
        return state != null ? state.getState() : State.IDLE;
    }

    /**
     * Returns 0 when no machine exists; otherwise the bit set described at State.BGM_FLAG.
     */
    public int getStateTrackFlags()
    {
        return state != null ? state.getTrackFlags() : 0;
    }

    /**
     * Re-posts the current state as an old and new pair with the live track flags, or IDLE→IDLE
     * with 0 when there is no machine. It then posts the current and maximum positions.
     */
    public void refreshState()
    {
        if (this.state != null)
        {
            this.state.refreshState();
        }
        else
        {
            notifyStateChange2(State.IDLE, State.IDLE, 0);
        }

        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.LongPair(getCurrentPositionUs(), getRecordedDurationUs()));
    }

    public int getConvertState()
    {
        return convertState;
    }

    /**
     * 转换成m4a文件
     */
    public void convertToM4a()
    {
        // The engine is captured before the state move. Conversion needs REPLAYING, and
        // startReplayingState(true) pauses recording first when needed. On failure a
        // BoolEvent(false) is posted and nothing else changes.
        final AudioEffectorApi api = audioEffectorApi;
        boolean success = startReplayingState(true);
        if (!success)
        {
            Logger3.error(TAG, "convert2M4a() you should initialize this manager first!");
            EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.BoolEvent(false));
            return;
        }

        // The replay tick stops here because conversion progress is reported by MSG_CONVERTING
        // instead.
        stopReplayTimer();
        // Rewinds to 0, swaps the live player for the encoder, then detaches and releases the
        // voice track, so the whole recording is rendered once into the m4a file.
        api.seekTo2(0, false);
        api.fireAction(new DetachTrackAction(MEDIA_PLAYER_TRACK_NAME, -1));
        api.fireAction(new DetachTrackAction(RECORD_TRACK_NAME, -1));
        api.fireAction(new AttachTrackAction(MEDIA_CODEC_TRACK_NAME, -1));
        EffectTrack track = api.getTrack(RECORD_TRACK_NAME);
        if (track != null)
        {
            track.release();
        }
        SplitAudioTrack reserveTrack = (SplitAudioTrack) api.getTrack("XX_RESERVE_SplitTrack");
        GetAudioVolume musicAudioVolume = reserveTrack.getStage().getVolumeMeter();
        musicAudioVolume.enable(false);
        // This replaces the manager as end listener. Any end now runs the report and release work
        // on the executor instead of onEnd. Conversion speed is recorded ms divided by conversion
        // ms: 60,000 ms recorded in 15,000 ms gives 4.0, and an empty recording logs -1.
        api.setEndListener(reason -> RadioContext.getInstance().getExecutor().submit(() ->
        {
            long firstRecordFrameLatency = LatencyTracer.getInstance().getRecordLaunchLatency();
            long recordFrameLatency = LatencyTracer.getInstance().getAvgRecordLatency();
            long playFrameLatency = LatencyTracer.getInstance().getAvgPlayLatency();
            api.release2();
            if (convertStartTime > 0)
            {
                convertDurationMs = SystemClock.elapsedRealtime() - convertStartTime;
                long postTime = getRecordedDurationUs() / 1000;
                String log = "convert2M4a() done convert(second): " + convertDurationMs / 1000f + "\n\t\trecordDurationMs: " + postTime +
                        "\n\t\tconvertSpeed: " + (postTime == 0 ? -1F : (float) postTime / convertDurationMs) + "\n\t\trecordLaunchLatencyMS: " + firstRecordFrameLatency
                        + "\n\t\trecordLatencyMS: " + recordFrameLatency + "\n\t\tplayLatencyMS: " + playFrameLatency + "\n\t\tmLastErrorCode: " + lastErrorCode
                        + "\n\t\tmRecordTimeDiff: " + recordTimeDiff;
                Logger3.debug(TAG, log);
                ReportUtils4.reportAbnormalStop(getRecordedDurationUs() / 1000, convertDurationMs,
                        firstRecordFrameLatency, recordFrameLatency, playFrameLatency, lastErrorCode, recordTimeDiff != null ? recordTimeDiff.toString() : null);
            }
            // DONE stays set until stopAllAndClear2, so pauseCurrent keeps refusing. The success
            // event and the removal of progress messages are posted to the main thread.
            convertState = CONVERT_STATE_DONE;
            MainThreadUtils.postToMain(() ->
            {
                EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.BoolEvent(true));
                replayHandler.removeMessages(MSG_CONVERTING);
            });
        }));
        api.start2(true);
        convertStartTime = SystemClock.elapsedRealtime();
        // The first progress event comes 200 ms later and repeats while convertState is
        // CONVERTING.
        convertState = CONVERT_STATE_CONVERTING;
        replayHandler.removeMessages(MSG_CONVERTING);
        replayHandler.sendEmptyMessageDelayed(MSG_CONVERTING, 200);
        Logger3.debug(TAG, "convert2M4a() start!");
    }

    /**
     * Each music or replay track gets a controller that decides how its source is rebuilt on seek.
     * The dispatcher mirrors voice-track actions onto the replay track. A missing track throws a
     * NullPointerException, which startEngine catches.
     */
    private void registerOriginalListeners(@NonNull AudioEffectorApi api) throws NullPointerException
    {
        api.setActionDispatcher(new ReplayActionDispatcher());

        FileProducerTrack bgmTrack = (FileProducerTrack) api.getTrack(ORIGINAL_BGM_TRACK_NAME);
        bgmTrack.setController(new BgmTrackListener());

        FileProducerTrack effectTrack = (FileProducerTrack) api.getTrack(EFFECT_TRACK_NAME);
        effectTrack.setController(new EffectTrackListener());

        FileProducerTrack replayTrack = (FileProducerTrack) api.getTrack(REPLAY_TRACK_NAME);
        replayTrack.setController(new ReplayVoiceListener());
    }

    /**
     * The SCRIPT layout: the looping BgmTrack gets modulo seeking, and the replay track gets the
     * same voice rebuild as in ORIGINAL mode.
     */
    private void registerBgmListeners(@NonNull AudioEffectorApi api) throws NullPointerException
    {
        api.setActionDispatcher(new ReplayActionDispatcher());

        FileProducerTrack bgmTrack = (FileProducerTrack) api.getTrack(BGM_TRACK_NAME);
        bgmTrack.setController(new LoopSeekListener());

        FileProducerTrack replayTrack = (FileProducerTrack) api.getTrack(REPLAY_TRACK_NAME);
        replayTrack.setController(new ReplayVoiceListener());
    }

    @Override
    public void onEnd(@NonNull AudioEffectorApi.EndListener.Reason reason)
    {
        // Ignored after release. REACH_MAX_TIME pauses only an active recording, REPLAY_FINISHED
        // pauses only an active replay, and other reasons change nothing.
        Logger3.debug(TAG, "onEndReached() called with: reason = [" + reason + ']');
        StateMachine stateMachine = state;
        if (stateMachine == null)
        {
            return;
        }
        State currentState = stateMachine.getState();
        if (reason == AudioEffectorApi.EndListener.Reason.REACH_MAX_TIME)
        {
            if (currentState == State.RECORDING)
            {
                stateMachine.moveTo(State.RECORDING_PAUSED);
            }
        }
        else if (reason == AudioEffectorApi.EndListener.Reason.REPLAY_FINISHED)
        {
            if (currentState == State.REPLAYING)
            {
                stateMachine.moveTo(State.REPLAYING_PAUSED);
            }
        }
    }

    /**
     * 根据动作日志计算某条轨道在指定位置时的音源、播放位置、播放状态和最近一次的音量动作
     */
    private static Object[] computeSeekState(List<BaseAction> actionLogs, final String targetName, long audioPosition)
    {
        // Replays the target track's actions up to audioPosition. It returns {source path or null,
        // offset within that source in µs, playing, last volume action}. Example: start at
        // 2,000,000 with offset 0, pause at 5,000,000, resume at 8,000,000, seek to 10,000,000.
        // The cursor is 3,000,000 after the pause, then 3,000,000 + 2,000,000 = 5,000,000, with
        // playing true.
        long cursor = 0;
        long lastStartTs = 0;
        StartAction startAction = null;
        BaseAction latestVolumeAction = null;
        BaseAction tempVolumeAction;
        boolean playing = false;

        for (BaseAction action : actionLogs)
        {
            if (ObjectUtils.equals(action.target, targetName))
            {
                // Treats the log as time-ordered: the first target action past the position ends
                // the scan.
                if (action.eventTimeStampUs > audioPosition)
                {
                    break;
                }

                tempVolumeAction = null;

                switch (action.actionCommand)
                {
                    case 1: // start
                        playing = true;
                        startAction = (StartAction) action;
                        cursor = startAction.audioOffsetInUs;
                        lastStartTs = action.eventTimeStampUs;
                        break;
                    case 2: // stop
                        playing = false;
                        cursor = 0;
                        startAction = null;
                        break;
                    case 17: // pause
                        // Elapsed time is added only while a source is playing, so a second pause
                        // in a row does not count twice.
                        if (startAction != null && playing)
                        {
                            cursor = cursor + (action.eventTimeStampUs - lastStartTs);
                            playing = false;
                        }
                        break;
                    // A resume with no start still sets playing. The returned path is then null,
                    // and BgmTrackListener stops the track.
                    case 18: // resume
                        playing = true;
                        lastStartTs = action.eventTimeStampUs;
                        break;
                    case 6:  // 音量变更
                    case 14:
                        tempVolumeAction = action;
                        break;
                    default:
                        break;
                }

                // Only the latest volume action at or before the position is kept; callers re-fire
                // it after rebuilding the source.
                if (tempVolumeAction != null)
                {
                    latestVolumeAction = tempVolumeAction;
                }
            }
        }

        // Adds the time since the last start or resume when the source was still playing at the
        // seek point.
        if (playing)
        {
            cursor += audioPosition - lastStartTs;
        }

        return new Object[] {startAction != null ? startAction.audioPath : null, cursor, playing, latestVolumeAction};
    }

    /**
     * Three separate named caches: temporary PCM, downloaded resources and encoded outputs, each
     * with its own options.
     */
    private void initCacheServices()
    {
        pcmCache = FileCacheManager.getCache(
            RadioContext.getInstance().getContext(), "radio_ugc_pcm", PCM_CACHE_CONFIG);
        resourceCache = FileCacheManager.getCache(
                RadioContext.getInstance().getContext(), "radio_ugc_resource", RESOURCE_CACHE_CONFIG);
        outputCache = FileCacheManager.getCache(
            RadioContext.getInstance().getContext(), "radio_ugc_output", OUTPUT_CACHE_CONFIG);
    }

    /**
     * ACTION_HEADSET_PLUG is added only on API 21 and above, matching the API check in
     * resetHeadsetPlayback.
     */
    private void registerHeadsetReceiver()
    {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
        }
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        RadioContext.getInstance().getContext().registerReceiver(headsetReceiver, filter);
    }

    /**
     * MSG_CONVERTING goes to replayHandler; the two tick codes go to stateHandler.
     */
    private static final int MSG_CONVERTING = 17;

    private static final int MSG_RECORD_TIME_COUNT = 1;
    private static final int MSG_REPLAY_TIME_COUNT = 2;

    /**
     * Each tick posts the current and maximum positions, then re-posts itself 200 ms later while
     * its ticking flag is set.
     */
    private void initStateHandler()
    {
        stateHandler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case MSG_RECORD_TIME_COUNT:
                        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.LongPair(getCurrentPositionUs(), getRecordedDurationUs()));
                        if (recordTicking)
                        {
                            stateHandler.sendEmptyMessageDelayed(MSG_RECORD_TIME_COUNT, 200);
                        }
                        break;

                    case MSG_REPLAY_TIME_COUNT:
                        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.LongPair(getCurrentPositionUs(), getRecordedDurationUs()));
                        if (replayTicking)
                        {
                            stateHandler.sendEmptyMessageDelayed(MSG_REPLAY_TIME_COUNT, 200);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * While converting, it posts the engine's current and maximum positions every 200 ms. The
     * conversion end callback removes the pending message once DONE.
     */
    private void initReplayHandler()
    {
        replayHandler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                AudioEffectorApi api;
                if (msg.what == MSG_CONVERTING)
                {
                    api = audioEffectorApi;
                    if (api != null && convertState == CONVERT_STATE_CONVERTING)
                    {
                        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.TimeRange(api.getPositionUs(), api.getMaxPositionUs()));
                        sendEmptyMessageDelayed(MSG_CONVERTING, 200);
                    }
                }
            }
        };
    }

    /**
     * Errors are logged on the calling thread and handled on the main thread. 1002 (logged as
     * ERROR_NOT_ENOUGH_SPACE) and 1004 (logged as ERROR_MEDIA_FORMAT_NOT_SUPPORTED) pause and show
     * a banner. 1001 opens the permission dialog and clears the session. Any other code shows a
     * banner and clears. Both clearing paths keep the atmosphere instance.
     */
    private void initErrorListener()
    {
        errorListener = errorCode ->
        {
            Logger3.error(TAG, "RadioRecordManager onError: " + errorCode);
            MainThreadUtils.runOnMain(() ->
            {
                switch (errorCode)
                {
                    case 1002:
                        Logger3.error(TAG, "RadioRecordManager: ERROR_NOT_ENOUGH_SPACE");
                        pauseCurrent();
                        BannerTips.broadcastTip(1, R.string.error_full_space, 1000, null, null);
                        break;

                    case 1001:
                        Intent intent = RadioIntents.getGlobalDialogWithButtonsIntent(21,
                            RadioUtil.getString3(R.string.radio_ugc_record_can_not_use),
                            RadioUtil.getString3(R.string.dialog_goto_set_permission_msg),
                            RadioUtil.getString3(R.string.cancel),
                            RadioUtil.getString3(R.string.go_setting));

                        RadioContext.getInstance().getContext().getApplicationContext().startActivity(intent);
                        Logger3.warn(TAG, "stopAllAndClear for ERROR_NO_PERMISSION");
                        stopAllAndClear2(false);
                        break;

                    case 1004:
                        Logger3.error(TAG, "RadioRecordManager: ERROR_MEDIA_FORMAT_NOT_SUPPORTED");
                        pauseCurrent();
                        BannerTips.broadcastTip(1, R.string.radio_ugc_media_format_not_support, 1000, null, null);
                        break;

                    default:
                        BannerTips.broadcastTip(1, R.string.radio_ugc_known_error, 1000, null, null);
                        Logger3.warn(TAG, "stopAllAndClear for ERROR_INTERNAL_FAILURE");
                        stopAllAndClear2(false);
                        break;
                }
            });
        };
    }

    /**
     * Every kind of focus loss, including transient and duckable, pauses the current recording or
     * replay. Focus gains are only logged, so nothing resumes by itself.
     */
    private void initFocusListener()
    {
        audioFocusListener = focusChange ->
        {
            switch (focusChange)
            {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (isReplaying())
                    {
                        Logger3.debug(TAG, "AudioFocusChange, pauseReplay for audioFocus loss");
                    }
                    else if (isRecording())
                    {
                        Logger3.debug(TAG, "AudioFocusChange, pauseRecord for audioFocus loss");
                    }
                    pauseCurrent();

                    break;
                default:
                    break;
            }
            Logger3.debug(TAG, "AudioFocusChange, type is " + focusChangeToString(focusChange));
        };
    }

    /**
     * On state 2, which stateName logs as STATE_RECORDING, the current engine position is stored
     * as the offset for later results. Every state is then passed to the caller's listener.
     */
    private void initRecognizeListener()
    {
        recognizeStateListener = new VoiceRecognizerConsumer.RecognizeListener()
        {
            @Override
            public void onStateChanged(int state)
            {
                Logger3.debug(TAG, "onRecognizeStateChange state = " + stateName(state));
                switch (state)
                {
                    case 2: // STATE_RECORDING
                        AudioEffectorApi apiInstance = RadioRecordManager.this.audioEffectorApi;
                        if (apiInstance != null)
                        {
                            recognizeOffsetSec = apiInstance.getPositionUs() / 1000D;
                        }
                        break;

                    default:
                        break;
                }

                if (recognizeListener != null)
                {
                    recognizeListener.onStateChanged(state);
                }
            }

            @Override
            public void onResult(VoiceRecognizerConsumer.RecognizeResult result)
            {
                // Only finished results are shifted and have their text length reported. For
                // example, offset 12500.0 and startTimeMs 800 become 13300. Partial results are
                // only logged. Every non-null result is forwarded.
                if (result != null)
                {
                    if (result.finished)
                    {
                        if(!TextUtils.isEmpty(result.text))
                        {
                            ReportUtils4.reportCountValue(result.text.length());
                        }
                        // 识别结果的时间戳加上识别开始时的录音位置
                        result.startTimeMs = (int) (result.startTimeMs + recognizeOffsetSec);
                        result.endTimeMs = (int) (result.endTimeMs + recognizeOffsetSec);

                        Logger3.info(TAG, "onGetResult isFullSentence=" + result.finished + "; isAllEnd=" + result.sentenceEnd
                                + " [" + result.startTimeMs + ":" + result.endTimeMs + "] " + result.text);
                    }
                    else if (!TextUtils.isEmpty(result.text))
                    {
                        Logger3.info(TAG, "onGetResult temp " + result.text);
                    }

                    if (recognizeListener != null)
                    {
                        recognizeListener.onResult(result);
                    }
                }
            }

            // Converts recognizer state codes into names for the debug log.
            private String stateName(int state)
            {
                switch (state)
                {
                    case 2:
                        return "STATE_RECORDING";
                    case 1:
                        return "STATE_START";
                    case 0:
                        return "STATE_STOP";
                    default:
                        return "unknown state";
                }
            }
        };
    }

    /**
     * Reacts to the app's own connectivity broadcast. An extra value of 2, or -1 when the extra is
     * absent, is checked. It reopens the recognizer only while recording with recognition enabled.
     */
    private void registerNetworkReceiver()
    {
        RadioContext.getInstance().getAppContext().registerReceiver(networkReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if (intent != null)
                {
                    int stateChanged = intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state", -1);
                    // 2: 网络已连接
                    if (stateChanged == 2)
                    {
                        if (isRecording() && voiceRecognizeEnabled)
                        {
                            startVoiceRecognize();
                        }
                    }
                }
            }
        }, new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed"));
    }

    /**
     * Creates the instance on first use through instanceHolder.
     */
    public static RadioRecordManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Fires one detach per name, in the order given, each with timestamp -1.
     */
    private static void detachTracks(@NonNull AudioEffectorApi effectorApi, @NonNull String... trackNames)
    {
        for (String name : trackNames)
        {
            effectorApi.fireAction(new DetachTrackAction(name, -1));
        }
    }

    /**
     * Fires one attach per name, in the order given, each with timestamp -1.
     */
    private static void attachTracks(@NonNull AudioEffectorApi effectorApi, @NonNull String... trackNames)
    {
        for (String name : trackNames)
        {
            effectorApi.fireAction(new AttachTrackAction(name, -1));
        }
    }

    /**
     * Flags are logged in binary. For example, 24 logs as 11000, meaning voice and replay are
     * attached.
     */
    private void notifyStateChange2(@NonNull State oldState, @NonNull State nextState, int trackState)
    {
        Logger3.debug(TAG, "notifyStateChange() called with: oldState = [" + oldState + "], nextState = [" +
                nextState + "], trackState = [" + Integer.toBinaryString(trackState) + "]");
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.StateChange(oldState, nextState, trackState));
    }

    @Override
    public String toString()
    {
        return TAG + '@' + System.identityHashCode(this) + '#' + "[State=" + state + " Api=" + audioEffectorApi + "]";
    }

    /**
     * Stops the engine and releases focus unless the engine is already STOPPED. It returns false
     * without an engine or on IllegalStateException, in which case the pause transition is refused
     * and the state is kept.
     */
    private boolean pauseEngine()
    {
        boolean success = false;
        AudioEffectorApi api = audioEffectorApi;
        if (api != null)
        {
            if (api.getState() != AudioEffectorApi.State.STOPPED)
            {
                try
                {
                    api.stop2();
                    abandonAudioFocus2();
                }
                catch (IllegalStateException e)
                {
                    Logger3.error(TAG, "doPauseAudioEffectorApi: failed", e);
                    return false;
                }
            }
            success = true;
        }
        return success;
    }


    /**
     * Has a fixed set of five slots. add, remove and clear take the lock; onVolumeChanged reads
     * the slots without it.
     */
    static final class ListenerList implements PcmVolumeListener
    {
        // 最多支持同时5个同时回调
        private static final int MAX_LISTENER_NUM = 5;

        private final PcmVolumeListener[] listeners = new PcmVolumeListener[MAX_LISTENER_NUM];
        /**
         * A zero-length array used only as the monitor for the slot updates.
         */
        private final byte[] lock = new byte[0];

        public ListenerList()
        {

        }

        @Override
        public void onVolumeChanged(long timeUs, int volume, int peak)
        {
            PcmVolumeListener listener;
            for (int i = 0; i < MAX_LISTENER_NUM; i++)
            {
                listener = listeners[i];
                if (listener != null)
                {
                    listener.onVolumeChanged(timeUs, volume, peak);
                }
            }
        }

        public void addListener(@NonNull PcmVolumeListener listener)
        {
            synchronized (lock)
            {
                // The listener goes into the first empty slot. Adding the same listener twice
                // fills two slots, and it is then called twice per reading.
                for (int i = 0; i < MAX_LISTENER_NUM; i++)
                {
                    if (listeners[i] == null)
                    {
                        listeners[i] = listener;
                        return;
                    }
                }
                // Reached when all five slots are taken.
                throw new RuntimeException("Listener number exceeded max support " + MAX_LISTENER_NUM);
            }
        }

        public void removeListener(@NonNull PcmVolumeListener listener)
        {
            synchronized (lock)
            {
                for (int i = 0; i < MAX_LISTENER_NUM; i++)
                {
                    // Clears every slot holding this exact instance, so duplicates are removed
                    // together.
                    if (listeners[i] == listener)
                    {
                        listeners[i] = null;
                    }
                }
            }
        }

        public void clear()
        {
            synchronized (lock)
            {
                for (int i = 0; i < MAX_LISTENER_NUM; i++)
                {
                    listeners[i] = null;
                }
            }
        }
    }

    /**
     * Holds the current State. Subclasses decide legal moves and their side effects in
     * performMoveToState, which returns the reached state, or null for a refused move. moveTo
     * posts a StateChange only on a real change. It returns true for any accepted move, including
     * a same-state no-op.
     */
    abstract class StateMachine implements AudioEffectorApi.TrackListener
    {
        private State state = State.IDLE;

        private StateMachine()
        {
        }

        public boolean moveTo(@NonNull State nextState)
        {
            // Example: RECORDING→RECORDING_PAUSED calls pauseEngine. If that fails, the result is
            // null, the state is unchanged, and false is returned.
            State performState = performMoveToState(this.state, nextState);
            if (performState != null && performState != this.state)
            {
                State lastState = this.state;
                this.state = performState;
                notifyStateChange2(lastState, performState, getTrackFlags());

            }
            return performState != null;
        }

        protected abstract State performMoveToState(@NonNull State oldState, @NonNull State nextState);

        public void refreshState()
        {
            notifyStateChange2(this.state, this.state, getTrackFlags());
        }

        public State getState()
        {
            return state;
        }

        /**
         * Example: a SCRIPT recording with the voice track and a loaded BgmTrack attached gives
         * VOICE_FLAG | BGM_FLAG = 8 | 1 = 9. Without an engine the result is 0.
         */
        public int getTrackFlags()
        {
            int trackState = 0;
            AudioEffectorApi api = audioEffectorApi;
            boolean bgmMusic = false;
            boolean effectMusic = false;
            boolean effectTrack = false;
            boolean recordTrack = false;
            boolean replayTrack = false;

            if (api != null)
            {
                bgmMusic = api.isTrackAttached(BGM_TRACK_NAME);
                effectMusic = api.isTrackAttached(ORIGINAL_BGM_TRACK_NAME);
                effectTrack = api.isTrackAttached(EFFECT_TRACK_NAME);
                recordTrack = api.isTrackAttached(RECORD_TRACK_NAME);
                replayTrack = api.isTrackAttached(REPLAY_TRACK_NAME);
            }

            if (bgmMusic)
            {
                trackState |= State.BGM_FLAG;
            }
            if (effectMusic)
            {
                trackState |= State.EFFECT_MUSIC_FLAG;
            }
            if (effectTrack)
            {
                trackState |= State.EFFECT_FLAG;
            }
            if (recordTrack)
            {
                trackState |= State.VOICE_FLAG;
            }
            if (replayTrack)
            {
                trackState |= State.REPLAY_FLAG;
            }

            return trackState;
        }

        /**
         * When a recording loses every attached track, it moves to RECORDING_PAUSED. A StateChange
         * is then posted with the live flags even if moveTo already posted one, so listeners
         * always see the new flags.
         */
        @Override
        public void onTrackChanged(@NonNull AudioEffectorApi api, boolean attach, @NonNull EffectTrack track)
        {
            State lastState = state;
            if (getTrackFlags() == 0 && lastState == State.RECORDING)
            {
                // 录音中所有轨道都已脱离时转为录音暂停
                moveTo(State.RECORDING_PAUSED);
            }
            notifyStateChange2(lastState, state, getTrackFlags());
        }

        @Override
        public String toString()
        {
            return getClass().getSimpleName() + '@' + System.identityHashCode(this) + '#' + state;
        }
    }

    /**
     * Works out where the replay track should be within the temporary PCM file. It sums how long
     * the voice track was attached (commands 7 and 8) up to the seek position. It acts only with
     * no machine or while REPLAYING.
     */
    final class ReplayVoiceListener extends FileProducerTrack.FileProducerController
    {
        private ReplayVoiceListener()
        {
        }

        @Override
        public void performSeek(@NonNull FileProducerTrack track, @Nullable FileProducer audioFileProducer, long audioPosition, boolean fromSeek)
        {
            // Example: attach at 0, detach at 4,000,000, attach at 10,000,000, then a seek to
            // 12,000,000. That gives 4,000,000 + 2,000,000, so playback starts 6,000,000 µs into
            // the PCM. A seek to 7,000,000 is not inside an attach, so the track is only prepared
            // at 4,000,000.
            if (RadioRecordManager.this.state == null || RadioRecordManager.this.state.getState() == State.REPLAYING)
            {
                AudioEffectorApi api = track.getEffectorApi();
                if (api != null)
                {
                    List<BaseAction> actions = api.getActionLogs();

                    boolean attach = false;
                    long beginAttachTs = 0;
                    long durationUs = 0;

                    for (BaseAction action : actions)
                    {
                        if (action.eventTimeStampUs > audioPosition)
                        {
                            break;
                        }
                        if (ObjectUtils.equals(action.target, RECORD_TRACK_NAME))
                        {
                            switch (action.actionCommand)
                            {
                                case 7: // attach
                                {
                                    if (!attach)
                                    {
                                        attach = true;
                                        beginAttachTs = action.eventTimeStampUs;
                                    }
                                    break;
                                }
                                case 8: // detach
                                {
                                    if (attach)
                                    {
                                        attach = false;
                                        durationUs = durationUs + (action.eventTimeStampUs - beginAttachTs);
                                        beginAttachTs = 0;
                                    }
                                    break;
                                }
                                default:
                                {
                                    break;
                                }
                            }
                        }
                    }

                    String path = RadioRecordManager.this.tempPcmPath;
                    if (attach)
                    {
                        // 当前状态为录制
                        long curPosition = durationUs + (audioPosition - beginAttachTs);
                        performStart(track, path, FileProducer.Mode.NORMAL, curPosition);
                    }
                    else
                    {
                        // 当前状态为 停止
                        prepareAudioSource2(track, path, FileProducer.Mode.NORMAL, durationUs);
                    }
                }
            }
        }
    }

    /**
     * Voice-track attach, detach and volume actions are replaced by the same action on the replay
     * track with the same timestamp. Only the replay version is passed to super, and its result is
     * returned. Every other action is dispatched unchanged.
     */
    static final class ReplayActionDispatcher extends AudioEffectorApi.ActionDispatcher
    {
        private ReplayActionDispatcher()
        {
        }

        @Override
        public boolean dispatch(@NonNull AudioEffectorApi api, @NonNull BaseAction action) throws ActionDispatchException
        {
            Logger3.debug(TAG, "dispatchReplayActionToTrack() called with: audioEffectorApi = [" + api + "], action = [" + action + "]");
            String targetName = action.target;
            if (TextUtils.equals(targetName, RECORD_TRACK_NAME))
            {
                AttachTrackAction replayTrackAction;
                DetachTrackAction dettachTrackAction;
                switch (action.actionCommand)
                {
                    case 7: // attach
                    {
                        replayTrackAction = new AttachTrackAction(REPLAY_TRACK_NAME, action.eventTimeStampUs);
                        return super.dispatch(api, replayTrackAction);
                    }
                    case 8: // detach
                    {
                        dettachTrackAction = new DetachTrackAction(REPLAY_TRACK_NAME, action.eventTimeStampUs);
                        return super.dispatch(api, dettachTrackAction);
                    }
                    case 6: // change volume
                    {
                        ChangeAudioVolume replayChangeAction = new ChangeAudioVolume(REPLAY_TRACK_NAME, action.eventTimeStampUs, ((ChangeAudioVolume) action).volumeGain);
                        return super.dispatch(api, replayChangeAction);
                    }
                    default:
                        break;
                }
            }
            return super.dispatch(api, action);
        }
    }

    /**
     * Controller for the ORIGINAL music track. It keeps BgmManager's item in step with the engine
     * and rebuilds the track's source, position and volume after a seek.
     */
    public final class BgmTrackListener extends FileProducerTrack.FileProducerController
    {
        private BgmTrackListener()
        {
        }

        @Override
        public void onSourceChanged(@NonNull FileProducerTrack track, @Nullable String audioFilePath, long audioPosition, long nextStartPosition)
        {
            // super runs first. The manager update is posted to the main thread and skipped during
            // replay, so replay does not re-announce music to the UI.
            super.onSourceChanged(track, audioFilePath, audioPosition, nextStartPosition);
            final String path = audioFilePath;
            MainThreadUtils.runOnMain(() ->
            {
                if (RadioRecordManager.this.state.getState() != State.REPLAYING)
                {
                    RadioRecordManager.this.bgmManager.onPlayStarted(path, track.getDurationUs());
                }
            });
        }

        /**
         * With fromSeek false, the logged state is rebuilt: a playing source starts at the
         * computed offset, a paused one is only prepared, and no source stops the track. With
         * fromSeek true, only a mismatch between the logged source and the manager's item ends the
         * item. Both paths re-fire the last volume action.
         */
        @Override
        public void performSeek(@NonNull FileProducerTrack track, @Nullable FileProducer audioFileProducer, long audioPosition, boolean fromSeek)
        {
            AudioEffectorApi api = track.getEffectorApi();
            if (api != null)
            {
                Object[] result = computeSeekState(api.getActionLogs(), track.getName(), audioPosition);
                String audioFilePath = (String) result[0];
                audioPosition = (long) result[1];
                boolean playing = (boolean) result[2];
                BaseAction latestVolumeAction = (BaseAction) result[3];

                Logger3.debug(TAG, "bgm track performSeek() audioPosition=" + audioPosition + " playing=" + playing
                        + " latestVolumeAction=" + latestVolumeAction + " audioFilePath=" + audioFilePath);
                if (!fromSeek)
                {
                    if (audioFilePath != null)
                    {
                        if (playing)
                        {
                            performStart(track, audioFilePath, FileProducer.Mode.NORMAL, audioPosition);
                        }
                        else
                        {
                            prepareAudioSource2(track, audioFilePath, FileProducer.Mode.NORMAL, audioPosition);
                        }
                    }
                    else
                    {
                        performStop2(track);
                    }
                }
                else
                {
                    SoundItem item = RadioRecordManager.this.bgmManager.getCurrentItem();
                    if (item != null && !TextUtils.equals(audioFilePath, item.cachePath))
                    {
                        RadioRecordManager.this.bgmManager.onBgmFinished();
                    }
                }

                if (latestVolumeAction != null)
                {
                    api.fireAction(latestVolumeAction);
                }
            }
        }

        /**
         * A detached music track is reported to BgmManager as finished, on the main thread.
         */
        @Override
        public void onAttachChanged(@NonNull FileProducerTrack track, boolean attach)
        {
            if (!attach)
            {
                MainThreadUtils.runOnMain(RadioRecordManager.this.bgmManager::onBgmFinished);
            }
        }
    }

    /**
     * Controller for the effect-music track. It forwards source changes as positions to
     * BgmManager, and on seek restarts the last logged effect item if the seek lands within it.
     */
    public final class EffectTrackListener extends FileProducerTrack.FileProducerController
    {
        private EffectTrackListener()
        {
        }

        @Override
        public void onSourceChanged(@NonNull final FileProducerTrack track, @Nullable final String audioFilePath,
                                    long audioPosition, long nextStartPosition)
        {
            final String path = audioFilePath;
            MainThreadUtils.runOnMain(() ->
            {
                if (RadioRecordManager.this.state.getState() != State.REPLAYING)
                {
                    RadioRecordManager.this.bgmManager.onEffectPositionChanged(path, track.getDurationUs());
                }
            });
        }

        /**
         * Only StartActions are considered. Example: an effect started at 30,000,000 with
         * extraInfoAudioDurationUs 5,000,000. A seek to 32,000,000 starts it 2,000,000 µs in; a
         * seek to 36,000,000 starts nothing.
         */
        @Override
        public void performSeek(@NonNull FileProducerTrack track, @Nullable FileProducer audioFileProducer, long audioPosition, boolean fromSeek)
        {
            AudioEffectorApi effectorApi = track.getEffectorApi();
            if (effectorApi != null)
            {
                StartAction startAction = null;
                List<BaseAction> actionLogs = effectorApi.getActionLogs();
                String targetName = track.getName();
                for (BaseAction action : actionLogs)
                {
                    if (action.eventTimeStampUs > audioPosition)
                    {
                        break;
                    }
                    if (TextUtils.equals(targetName, action.target))
                    {
                        switch (action.actionCommand)
                        {
                            case 1: // start
                                startAction = (StartAction) action;
                                break;
                            default:
                                break;
                        }
                    }
                }

                if (startAction != null)
                {
                    long beginPosition = audioPosition - startAction.eventTimeStampUs;
                    if (beginPosition < startAction.extraInfoAudioDurationUs)
                    {
                        super.performStart(track, startAction.audioPath, FileProducer.Mode.NORMAL, beginPosition);
                    }
                }
            }
        }
    }

    /**
     * Seek controller for the looping SCRIPT background track.
     */
    final class LoopSeekListener extends FileProducerTrack.FileProducerController
    {
        private LoopSeekListener()
        {
        }

        /**
         * Wraps the position by the source length. For example, 70,000,000 with a 30,000,000 loop
         * gives 10,000,000. With no producer or no known length, the position passes through
         * unchanged.
         */
        @Override
        public void performSeek(@NonNull FileProducerTrack track, @Nullable FileProducer audioFileProducer, long audioPosition, boolean fromSeek)
        {
            long duration;
            if (audioFileProducer == null || (duration = audioFileProducer.getDurationUs()) <= 0)
            {
                super.performSeek(track, audioFileProducer, audioPosition, fromSeek);
                return;
            }

            // 循环播放时按音源时长取余
            long lastPosition = audioPosition;
            audioPosition = lastPosition % duration;

            super.performSeek(track, audioFileProducer, audioPosition, fromSeek);
        }
    }

    /**
     * Allowed moves: IDLE→INITIALIZED (builds the engine); INITIALIZED→RECORDING;
     * RECORDING→RECORDING_PAUSED; RECORDING_PAUSED→RECORDING or REPLAYING;
     * REPLAYING→REPLAYING_PAUSED; REPLAYING_PAUSED→REPLAYING or RECORDING. Any state may go to
     * RELEASED, and a same-state move is accepted. Every other move returns null.
     */
    final class ScriptStateMachine extends StateMachine
    {
        private ScriptStateMachine()
        {
        }

        @Nullable
        @Override
        protected State performMoveToState(@NonNull State oldState, @NonNull State nextState)
        {
            Logger3.debug(TAG, "script performMoveToState() called with: currentState = [" + oldState + "], nextState = [" + nextState + "]");
            State performState = null;
            if (oldState == nextState)
            {
                performState = nextState;
            }
            else if (nextState == State.RELEASED)
            {
                RadioRecordManager.this.stopRecordTimer();
                RadioRecordManager.this.stopReplayTimer();
                RadioRecordManager.this.audioEffectorApi.release2();
                performState = State.RELEASED;
            }
            else
            {
                switch (oldState)
                {
                    case IDLE:
                        performState = handleIdle(nextState);
                        break;
                    case INITIALIZED:
                        performState = handleInitialized(nextState);
                        break;
                    case RECORDING:
                        performState = handleRecording(nextState);
                        break;
                    case RECORDING_PAUSED:
                        performState = handleRecordingPaused(nextState);
                        break;
                    case REPLAYING:
                        performState = handleReplaying(nextState);
                        break;
                    case REPLAYING_PAUSED:
                        performState = handleReplayingPaused(nextState);
                        break;
                    case RELEASED:
                        Logger3.error(TAG, "performMoveToState: cannot do anything after release");
                        return null;
                    // Reached only if State gains a constant that the cases above do not list.
                    default:
                        throw new AssertionError("unknown state:" + nextState);
                }
            }
            return performState;
        }

        @Nullable
        private State handleIdle(@NonNull State nextState)
        {
            State performState;
            if (nextState == State.INITIALIZED)
            {
                boolean result = startEngine(RecordType.SCRIPT);
                performState = result ? State.INITIALIZED : null;
            }
            else
            {
                performState = null;
            }
            return performState;
        }

        @Nullable
        private State handleInitialized(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.RECORDING)
            {
                if (enableRecordTracks())
                {
                    performState = State.RECORDING;
                    RadioRecordManager.this.startRecordTimer();
                }
            }
            return performState;
        }

        @Nullable
        private State handleRecording(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.RECORDING_PAUSED)
            {
                boolean result = RadioRecordManager.this.pauseEngine();
                if (result)
                {
                    performState = State.RECORDING_PAUSED;
                    RadioRecordManager.this.stopRecordTimer();
                }
            }
            return performState;
        }

        @Nullable
        private State handleRecordingPaused(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.RECORDING)
            {
                if (enableRecordTracks())
                {
                    performState = State.RECORDING;
                    RadioRecordManager.this.startRecordTimer();
                }
            }
            else if (nextState == State.REPLAYING)
            {
                if (enableReplayTracks())
                {
                    performState = State.REPLAYING;
                    RadioRecordManager.this.startReplayTimer();
                }
            }
            return performState;
        }

        @Nullable
        private State handleReplaying(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.REPLAYING_PAUSED)
            {
                boolean result = RadioRecordManager.this.pauseEngine();
                if (result)
                {
                    performState = State.REPLAYING_PAUSED;
                    RadioRecordManager.this.stopReplayTimer();
                }
            }
            return performState;
        }

        @Nullable
        private State handleReplayingPaused(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.REPLAYING)
            {
                if (enableReplayTracks())
                {
                    performState = State.REPLAYING;
                    RadioRecordManager.this.startReplayTimer();
                }

            }
            else if (nextState == State.RECORDING)
            {
                if (enableRecordTracks())
                {
                    performState = State.RECORDING;
                    RadioRecordManager.this.startRecordTimer();
                }
            }
            return performState;
        }

        /**
         * Turns on live playback and the voice track and turns off replay and the encoder.
         * BgmTrack is attached only when it has a loaded path. The music volume is stamped at the
         * end of the recording, then the engine starts and focus is requested. It returns false
         * without an engine.
         */
        private boolean enableRecordTracks()
        {
            boolean result = true;
            AudioEffectorApi api = RadioRecordManager.this.audioEffectorApi;
            if (api != null)
            {
                RadioRecordManager.attachTracks(api, MEDIA_PLAYER_TRACK_NAME, RECORD_TRACK_NAME);
                RadioRecordManager.detachTracks(api, REPLAY_TRACK_NAME, MEDIA_CODEC_TRACK_NAME);

                FileProducerTrack bgmTrack = (FileProducerTrack) api.getTrack(BGM_TRACK_NAME);
                if (bgmTrack != null && !TextUtils.isEmpty(bgmTrack.getCurrentPath()))
                {
                    RadioRecordManager.attachTracks(api, BGM_TRACK_NAME);
                }
                else
                {
                    RadioRecordManager.detachTracks(api, BGM_TRACK_NAME);
                }

                api.fireAction(new ChangeAudioVolume(BGM_TRACK_NAME, api.getMaxPositionUs(), RadioRecordManager.this.bgmManager.getVolume()));

                api.start2(false);

                RadioRecordManager.this.requestAudioFocus2();
            }
            else
            {
                result = false;
            }
            return result;
        }

        /**
         * Swaps to replay and live playback with the voice track and encoder off. The engine is
         * not started here; replay() starts it after seeking.
         */
        private boolean enableReplayTracks()
        {
            boolean result = true;
            AudioEffectorApi api = RadioRecordManager.this.audioEffectorApi;
            if (api != null)
            {
                RadioRecordManager.attachTracks(api, REPLAY_TRACK_NAME, MEDIA_PLAYER_TRACK_NAME);
                RadioRecordManager.detachTracks(api, MEDIA_CODEC_TRACK_NAME, RECORD_TRACK_NAME);
                RadioRecordManager.this.requestAudioFocus2();

            }
            else
            {
                Logger3.error(TAG, "replayRecord() you should initialize this manager first!");
                result = false;
            }
            return result;
        }
    }

    /**
     * Uses the same transition table as ScriptStateMachine. It differs only in how the record and
     * replay entries switch the voice, music and effect tracks.
     */
    final class OriginalStateMachine extends StateMachine
    {

        private OriginalStateMachine()
        {
        }

        @Nullable
        @Override
        protected State performMoveToState(@NonNull State oldState, @NonNull State nextState)
        {
            Logger3.debug(TAG, "original performMoveToState() called with: currentState = [" + oldState + "], nextState = [" + nextState + "]");
            State performState = null;
            if (oldState == nextState)
            {
                performState = nextState;
            }
            else if (nextState == State.RELEASED)
            {
                RadioRecordManager.this.stopRecordTimer();
                RadioRecordManager.this.stopReplayTimer();
                RadioRecordManager.this.audioEffectorApi.release2();
                performState = State.RELEASED;
            }
            else
            {
                switch (oldState)
                {
                    case IDLE:
                        performState = handleIdle(nextState);
                        break;
                    case INITIALIZED:
                        performState = handleInitialized(nextState);
                        break;
                    case RECORDING:
                        performState = handleRecording(nextState);
                        break;
                    case RECORDING_PAUSED:
                        performState = handleRecordingPaused(nextState);
                        break;
                    case REPLAYING:
                        performState = handleReplaying(nextState);
                        break;
                    case REPLAYING_PAUSED:
                        performState = handleReplayingPaused(nextState);
                        break;
                    case RELEASED:
                        Logger3.error(TAG, "performMoveToState: cannot do anything after release");
                        return null;
                    default:
                        throw new AssertionError("unknown state:" + nextState);
                }
            }
            return performState;
        }

        @Nullable
        private State handleIdle(@NonNull State nextState)
        {
            State performState;
            if (nextState == State.INITIALIZED)
            {
                boolean result = startEngine(RecordType.ORIGINAL);
                performState = result ? State.INITIALIZED : null;
            }
            else
            {
                performState = null;
            }
            return performState;
        }

        @Nullable
        private State handleInitialized(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.RECORDING)
            {
                if (enableOriginalRecordTracks())
                {
                    performState = State.RECORDING;
                    RadioRecordManager.this.startRecordTimer();
                }
            }
            return performState;
        }

        @Nullable
        private State handleRecording(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.RECORDING_PAUSED)
            {
                boolean result = RadioRecordManager.this.pauseEngine();
                if (result)
                {
                    performState = State.RECORDING_PAUSED;
                    RadioRecordManager.this.stopRecordTimer();
                }
            }
            return performState;
        }

        @Nullable
        private State handleRecordingPaused(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.RECORDING)
            {
                if (enableOriginalRecordTracks())
                {
                    performState = State.RECORDING;
                    RadioRecordManager.this.startRecordTimer();
                }
            }
            else if (nextState == State.REPLAYING)
            {
                if (enableOriginalReplayTracks())
                {
                    performState = State.REPLAYING;
                    RadioRecordManager.this.startReplayTimer();
                }
            }
            return performState;
        }

        @Nullable
        private State handleReplaying(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.REPLAYING_PAUSED)
            {
                boolean result = RadioRecordManager.this.pauseEngine();
                if (result)
                {
                    performState = State.REPLAYING_PAUSED;
                    RadioRecordManager.this.stopReplayTimer();
                }
            }
            return performState;
        }

        @Nullable
        private State handleReplayingPaused(@NonNull State nextState)
        {
            State performState = null;
            if (nextState == State.REPLAYING)
            {
                if (enableOriginalReplayTracks())
                {
                    performState = State.REPLAYING;
                    RadioRecordManager.this.startReplayTimer();
                }
            }
            else if (nextState == State.RECORDING)
            {
                if (enableOriginalRecordTracks())
                {
                    performState = State.RECORDING;
                    RadioRecordManager.this.startRecordTimer();
                }
            }
            return performState;
        }

        /**
         * Both music tracks are detached whenever recording starts; BgmManager.play and queue
         * start them again with new StartActions. Voice and music volumes are stamped at the end
         * of the recording, then the engine starts and focus is requested. It returns false
         * without an engine.
         */
        private boolean enableOriginalRecordTracks()
        {
            boolean result = true;
            AudioEffectorApi api = RadioRecordManager.this.audioEffectorApi;
            if (api != null)
            {
                RadioRecordManager.attachTracks(api, MEDIA_PLAYER_TRACK_NAME);
                RadioRecordManager.detachTracks(api, REPLAY_TRACK_NAME, EFFECT_TRACK_NAME, ORIGINAL_BGM_TRACK_NAME, MEDIA_CODEC_TRACK_NAME);

                long curUs = api.getMaxPositionUs();

                // 效果轨在录音末尾位置重新定位
                api.seekTo2(curUs, false, EFFECT_TRACK_NAME);
                api.fireAction(new AttachTrackAction(RECORD_TRACK_NAME, 0));
                api.fireAction(new ChangeAudioVolume(RECORD_TRACK_NAME, curUs, RadioRecordManager.this.recordVolume));
                api.fireAction(new ChangeAudioVolume(ORIGINAL_BGM_TRACK_NAME, curUs, RadioRecordManager.this.bgmManager.getVolume()));

                api.start2(false);

                RadioRecordManager.this.requestAudioFocus2();
            }
            else
            {
                result = false;
            }
            return result;
        }

        /**
         * Turns off live recording, music and the encoder. It fires a StartAction for the
         * temporary PCM on the replay track and then a detach for that track, and requests focus.
         * It returns false and logs when no engine exists.
         */
        private boolean enableOriginalReplayTracks()
        {
            boolean result = false;
            AudioEffectorApi api = RadioRecordManager.this.audioEffectorApi;
            if (api != null)
            {
                RadioRecordManager.attachTracks(api, MEDIA_PLAYER_TRACK_NAME);
                RadioRecordManager.detachTracks(api, EFFECT_TRACK_NAME, ORIGINAL_BGM_TRACK_NAME, MEDIA_CODEC_TRACK_NAME, RECORD_TRACK_NAME);
                String pcmPath = RadioRecordManager.this.tempPcmPath;
                api.fireAction(new StartAction(REPLAY_TRACK_NAME, -1, pcmPath, 0));
                api.fireAction(new DetachTrackAction(REPLAY_TRACK_NAME, -1));
                RadioRecordManager.this.requestAudioFocus2();
                result = true;
            }
            else
            {
                Logger3.error(TAG, "replayRecord() you should initialize this manager first!");
            }
            return result;
        }
    }

    /**
     * ORIGINAL builds OriginalStateMachine with the effect and original music tracks. SCRIPT
     * builds ScriptStateMachine with one looping BgmTrack.
     */
    public enum RecordType
    {
        ORIGINAL,
        SCRIPT,
    }
}
