/*
 * Plays a sound pack spatially through one GvrAudioEngine held by a singleton. init() builds the
 * engine, media session, headset receiver and notification, and is counted so that release3()
 * tears them down only once every init has been matched, or when teardown is forced. setPackData()
 * picks the current pack, and its id is the key into the list of (engine source id, sound item)
 * pairs registered with putSoundIdPairList and into the start-time and duration maps.
 * playPackSound2, pausePackSound2 and stopPackSound2 walk that list, drive the ear-move effect
 * engine, update playStatus and the session state, post an event, and take or give up audio focus.
 * Headset and focus callbacks feed back into pausePackSound2.
 */
package com.tencent.radio.asmr;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.vr.sdk.audio.GvrAudioEngine;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.asmr.download.AsmrPackData;
import com.tencent.radio.asmr.download.AsmrSoundItem;

import zalrenix.AsmrEarMoveEngine;
import zalrenix.AsmrMediaNotification;
import zalrenix.AsmrMediaSessionController;
import zalrenix.AsmrReportUtil;
import zalrenix.AudioPlayerProxy;
import zalrenix.BannerTips;
import zalrenix.EventBus;
import zalrenix.LazySingleton;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * ASMR音频播放
 */
public final class GoogleVRAudioManager
{
    /**
     * Holder whose create() builds the single manager; getInstance() passes ObjectUtils.NULL
     * because the constructor takes no argument.
     */
    private static LazySingleton<GoogleVRAudioManager, ObjectUtils.Null> instanceHolder = new LazySingleton<GoogleVRAudioManager, ObjectUtils.Null>()
    {
        @Override
        public GoogleVRAudioManager create(ObjectUtils.Null obj)
        {
            return new GoogleVRAudioManager();
        }
    };
    /**
     * Null until init() and again after a full release3(). Every per-source method dereferences
     * it, so check isAudioEngineReady() when unsure.
     */
    private GvrAudioEngine audioEngine;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private BroadcastReceiver headsetReceiver;
    /**
     * Number of init() calls not yet matched by release3(). For example, two inits followed by one
     * release leave 1, so release only logs and everything stays alive.
     */
    private int markInitId;
    /**
     * Created once in the constructor and never replaced, so it and its listeners outlive
     * release3(), which only calls stopMove on it.
     */
    private AsmrEarMoveEngine audioEffectsConfig;
    private AsmrPackData packData;
    /**
     * Set to 1 after playPackSound2, 2 after pausePackSound2, 3 after stopPackSound2 and 0 after a
     * full release. onHeadsetStateChange pauses only when it is 1.
     */
    private int playStatus = 0;
    /**
     * Pack id to the millisecond time the current play segment began. The entry is removed once
     * the segment is folded into playDurations.
     */
    private HashMap<String, Long> playStartTimes = new HashMap();
    /**
     * Pack id to the total milliseconds played across finished segments.
     */
    private HashMap<String, Long> playDurations = new HashMap();
    /**
     * Pack id to its engine source ids paired with sound items. Every pack-level play, pause and
     * stop iterates this list.
     */
    private HashMap<String, ArrayList<Pair<Integer, AsmrSoundItem>>> soundIdPairMap = new HashMap();
    private AsmrMediaSessionController sessionManager;
    /**
     * Created in initMediaController only for a logged-in user, so it may stay null.
     */
    private AsmrMediaNotification mediaController;

    private GoogleVRAudioManager()
    {
        this.audioEffectsConfig = new AsmrEarMoveEngine();
    }

    public static GoogleVRAudioManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * May be called repeatedly: each step replaces what an earlier init built, and the counter
     * records how many release3 calls must follow.
     */
    public void init()
    {
        this.markInitId += 1;

        createAudioEngine();
        // Durations restart at zero on every init, even for packs that already had totals.
        clearPlayRecords();
        // Must run before initMediaController, which reads the new session through
        // getSessionManager().
        createSessionManager();
        registerHeadsetReceiver();
        initMediaController();
    }

    private void createAudioEngine()
    {
        Application localApplication = RadioContext.getInstance().getApplication();
        // Uses the application context, the same context the receiver and session are created
        // with.
        this.audioEngine = new GvrAudioEngine(localApplication, 2);
    }

    private void clearPlayRecords()
    {
        // 清理播放记录
        this.playStartTimes.clear();
        this.playDurations.clear();
    }

    private void createSessionManager()
    {
        // The session from an earlier init is deactivated and its MediaSessionCompat released
        // before the replacement is made.
        if (this.sessionManager != null)
        {
            this.sessionManager.deactivate();
            this.sessionManager.getMediaSession().release();
        }
        this.sessionManager = new AsmrMediaSessionController(RadioContext.getInstance().getApplication());
        this.sessionManager.activate();
    }

    @SuppressLint({"InlinedApi"})
    private void registerHeadsetReceiver()
    {
        // Unregistering the old receiver first stops a repeated init from leaving two receivers
        // that would each call onHeadsetStateChange.
        if (this.headsetReceiver != null)
        {
            RadioContext.getInstance().getApplication().unregisterReceiver(this.headsetReceiver);
        }
        this.headsetReceiver = new BroadcastReceiver()
        {
            public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
            {
                GoogleVRAudioManager.this.onHeadsetStateChange();
            }
        };
        // Each of the three broadcasts only triggers a re-check. The handler ignores the intent
        // and reads the current output state instead.
        IntentFilter localIntentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        localIntentFilter.addAction("android.intent.action.HEADSET_PLUG");
        localIntentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        RadioContext.getInstance().getApplication().registerReceiver(this.headsetReceiver, localIntentFilter);
    }

    public AsmrMediaSessionController getSessionManager()
    {
        return this.sessionManager;
    }

    /**
     * With false, teardown happens only when the count falls to 0; true forces it. Effects and
     * sounds stop first, then the session, receiver and notification are dropped, and the engine
     * and pack are cleared last. Every stored pair whose item has a non-empty cachePath goes to
     * preloadSound while the engine is still set. soundIdPairMap itself is kept.
     */
    public void release3(boolean paramBoolean)
    {
        this.markInitId -= 1;
        if ((this.markInitId == 0) || (paramBoolean))
        {
            this.audioEffectsConfig.stopMove();
            // Needs packData and sessionManager still set, because stopPackSound2 reads both.
            stopPackSound2();
            Iterator localIterator1 = this.soundIdPairMap.values().iterator();
            while (localIterator1.hasNext())
            {
                Iterator localIterator2 = ((ArrayList)localIterator1.next()).iterator();
                while (localIterator2.hasNext())
                {
                    Pair localPair = (Pair)localIterator2.next();
                    if (localPair != null)
                    {
                        AsmrSoundItem localAsmrSoundItem = (AsmrSoundItem)localPair.second;
                        if ((localAsmrSoundItem != null) && (!TextUtils.isEmpty(localAsmrSoundItem.cachePath)))
                        {
                            preloadSound(localAsmrSoundItem.cachePath);
                        }
                    }
                }
            }

            this.playStatus = 0;

            // From here getSessionManager() returns null, which releaseMediaController below
            // checks for.
            this.sessionManager.deactivate();
            this.sessionManager = null;

            if (this.headsetReceiver != null)
            {
                RadioContext.getInstance().getApplication().unregisterReceiver(this.headsetReceiver);
                this.headsetReceiver = null;
            }

            releaseMediaController();
            this.audioEngine = null;
            this.packData = null;
        } else {
            Logger3.debug("GoogleVRAudioManager", "release(),mMarkInitId=" + this.markInitId);
        }
    }

    public int getPlayStatus()
    {
        return this.playStatus;
    }

    @Nullable
    public AsmrPackData getPackData()
    {
        return this.packData;
    }

    /**
     * Pauses only when wired, Bluetooth A2DP and SCO output are all off and status is 1. A device
     * that is still connected leaves playback alone.
     */
    private void onHeadsetStateChange()
    {
        boolean bool = (RadioUtil.isWiredHeadsetOn()) || (RadioUtil.isBluetoothA2dpOn()) || (RadioUtil.isBluetoothScoOn());
        if ((!bool) && (getPlayStatus() == 1))
        {
            Logger3.info("GoogleVRAudioManager", "onHeadsetStateChange: pause replay");
            pausePackSound2();
        }
    }

    /**
     * Empty lists are ignored, so an earlier non-empty list for the same pack is kept.
     */
    public void putSoundIdPairList(@NonNull String paramString, @NonNull ArrayList<Pair<Integer, AsmrSoundItem>> paramArrayList)
    {
        if (RadioUtil.size(paramArrayList) > 0) {
            this.soundIdPairMap.put(paramString, paramArrayList);
        }
    }

    /**
     * Never returns null. A missing pack gets a new empty list that is not stored, so adding to it
     * changes nothing.
     */
    @NonNull
    public ArrayList<Pair<Integer, AsmrSoundItem>> getSoundIdPairList(@NonNull String paramString)
    {
        if ((RadioUtil.size(this.soundIdPairMap) > 0) && (this.soundIdPairMap.get(paramString) != null)) {
            return (ArrayList)this.soundIdPairMap.get(paramString);
        }
        return new ArrayList();
    }

    /**
     * Returns -1 for an empty or null name without touching the engine; otherwise it returns the
     * engine's b() result.
     */
    public int loadSound(@Nullable String paramString)
    {
        if (TextUtils.isEmpty(paramString)) {
            Logger3.error("GoogleVRAudioManager", "fileName is null");
            return -1;
        }
        return this.audioEngine.b(paramString);
    }

    /**
     * Passes true as the flag of playSoundLooping.
     */
    public void playSound2(int paramInt)
    {
        playSoundLooping(paramInt, true);
    }

    /**
     * As in every per-source method, the engine's d() result for the id decides whether the call
     * goes through or only an error is logged.
     */
    public void playSoundLooping(int paramInt, boolean paramBoolean)
    {
        if (this.audioEngine.d(paramInt)) {
            this.audioEngine.a(paramInt, paramBoolean);
        } else {
            Logger3.error("GoogleVRAudioManager", "playSound() sourceId invalid ，sourceId=" + paramInt);
        }
    }

    /**
     * Exposes the same d() check that the per-source methods use as their gate.
     */
    public boolean isSourceValid(int paramInt)
    {
        return this.audioEngine.d(paramInt);
    }

    public void pauseSound2(int paramInt)
    {
        if (this.audioEngine.d(paramInt)) {
            this.audioEngine.a(paramInt);
        } else {
            Logger3.error("GoogleVRAudioManager", "pauseSound() sourceId invalid ，sourceId=" + paramInt);
        }
    }

    public void resumeSound2(int paramInt)
    {
        if (this.audioEngine.d(paramInt)) {
            this.audioEngine.b(paramInt);
        } else {
            Logger3.error("GoogleVRAudioManager", "resumeSound() sourceId invalid ，sourceId=" + paramInt);
        }
    }

    public void stopSound2(int paramInt)
    {
        if (this.audioEngine.d(paramInt)) {
            this.audioEngine.c(paramInt);
        } else {
            Logger3.error("GoogleVRAudioManager", "stopSound() sourceId invalid ，sourceId=" + paramInt);
        }
    }

    /**
     * Shorthand that fixes the third coordinate at 0.
     */
    public void setListenerPosition(@FloatRange(from=-1.0D, to=1.0D) float paramFloat1, @FloatRange(from=-1.0D, to=1.0D) float paramFloat2)
    {
        setListenerPosition(paramFloat1, paramFloat2, 0.0F);
    }

    public void setListenerPosition(@FloatRange(from=-1.0D, to=1.0D) float paramFloat1, @FloatRange(from=-1.0D, to=1.0D) float paramFloat2, @FloatRange(from=-1.0D, to=1.0D) float paramFloat3)
    {
        this.audioEngine.a(paramFloat1, paramFloat2, paramFloat3);
    }

    /**
     * Only two coordinates are taken; 0 is passed as the engine's last argument.
     */
    public void setSoundObjectPosition2(int paramInt, @FloatRange(from=-1.0D, to=1.0D) float paramFloat1, @FloatRange(from=-1.0D, to=1.0D) float paramFloat2)
    {
        if (this.audioEngine.d(paramInt)) {
            this.audioEngine.a(paramInt, paramFloat1, paramFloat2, 0.0F);
        } else {
            Logger3.error("GoogleVRAudioManager", "setSoundObjectPosition() sourceId invalid ，sourceId=" + paramInt);
        }
    }

    public void setSoundVolume(int paramInt, @FloatRange(from=0.0D, to=1.0D) float paramFloat)
    {
        if (this.audioEngine.d(paramInt)) {
            this.audioEngine.a(paramInt, paramFloat);
        } else {
            Logger3.error("GoogleVRAudioManager", "setSoundObjectPosition() sourceId invalid ，sourceId=" + paramInt);
        }
    }

    /**
     * Empty names are logged and skipped. release3 routes each cached sound path through here.
     */
    public void preloadSound(@Nullable String paramString)
    {
        if (TextUtils.isEmpty(paramString)) {
            Logger3.error("GoogleVRAudioManager", "fileName is null");
        } else {
            this.audioEngine.a(paramString);
        }
    }

    /**
     * False only before init() or after a full release3(), when audioEngine is null.
     */
    public boolean isAudioEngineReady()
    {
        if (this.audioEngine == null)
        {
            Logger3.error("GoogleVRAudioManager", "mGvrAudioEngine is null");
            return false;
        }
        return true;
    }

    /**
     * The listener is created once and kept, so abandonAudioFocus() releases the same listener
     * that was registered. Only a granted request counts as success.
     */
    private boolean requestAudioFocus()
    {
        if (this.audioFocusListener == null) {
            // GAIN and any unlisted code reactivate the session. Every kind of loss, including the
            // one that allows ducking, pauses the pack and deactivates the session rather than
            // lowering volume.
            this.audioFocusListener = (paramAnonymousInt -> {
                switch (paramAnonymousInt)
                {
                    case AudioManager.AUDIOFOCUS_GAIN:
                    default:
                        this.sessionManager.activate();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        pausePackSound2();
                        this.sessionManager.deactivate();
                    }
            });
           }

        AudioManager localAudioManager = (AudioManager)RadioContext.getInstance().getApplication().getSystemService("audio");
        if (localAudioManager != null) {
            // Asks for indefinite gain on the music stream; only a granted result returns true.
            return localAudioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return false;
    }

    /**
     * Returns false when focus was never requested, since there is then no listener to abandon.
     */
    private boolean abandonAudioFocus()
    {
        boolean bool = false;
        if (this.audioFocusListener != null)
        {
            AudioManager localAudioManager = (AudioManager)RadioContext.getInstance().getApplication().getSystemService("audio");
            if (localAudioManager != null) {
                bool = localAudioManager.abandonAudioFocus(this.audioFocusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
        }
        return bool;
    }

    /**
     * Does nothing without a pack id. With pairs registered and focus granted, each source gets
     * playSound2 followed by resumeSound2. Status then becomes 1, the session state and an event
     * are published, and a start time is stored. Denied focus only logs and shows a tip, leaving
     * status unchanged.
     */
    public void playPackSound2()
    {
        if (isPackIdValid())
        {
            String str = this.packData.id;
            List localList = getSoundIdPairList(str);
            Iterator localIterator;
            Pair localPair;
            if (!RadioUtil.isEmpty(localList))
            {
                if (requestAudioFocus())
                {
                    // Effects resume before the sources start, so the movement and the sound begin
                    // together.
                    startEffects();
                    for (localIterator = localList.iterator(); localIterator.hasNext();)
                    {
                        localPair = (Pair)localIterator.next();
                        int i = ((Integer)localPair.first).intValue();
                        playSound2(i);
                        resumeSound2(i);
                    }
                    this.playStatus = 1;

                    this.sessionManager.updatePlaybackState(3, 0L, 1.0F);

                    EventBus.getInstance().postNormal(new RadioEventModels.RecordData.IntData(1));

                    // Stored after the sources start; accumulatePlayDuration measures from this
                    // time.
                    recordPlayStartTime();
                }
                else
                {
                    Logger3.error("GoogleVRAudioManager", "playPackSound(), audio focus request fail!");

                    BannerTips.showTip(RadioContext.getInstance().getApplication(), 1, RadioUtil.getString3(R.string.asmr_audio_focus_request_fail_tip), 1000);
                }
            }
            else
            {
                Logger3.debug("GoogleVRAudioManager", "playPackSound(),currentSoundIdPairList is null");
            }
            Logger3.info("GoogleVRAudioManager", "playPackSound(),packId=" + str);
        }
    }

    /**
     * Without a pack id or pairs, only logs. Otherwise it pauses effects and every source, sets
     * status 2, publishes the state, gives up focus (a failure is only logged) and folds the
     * elapsed time into playDurations.
     */
    public void pausePackSound2()
    {
        if (isPackIdValid())
        {
            String str = this.packData.id;
            List localList = getSoundIdPairList(str);
            if (!RadioUtil.isEmpty(localList))
            {
                pauseEffects();
                for (Iterator localIterator = localList.iterator(); localIterator.hasNext();)
                {
                    Pair localPair = (Pair)localIterator.next();
                    pauseSound2(((Integer)localPair.first).intValue());
                }
                this.playStatus = 2;

                this.sessionManager.updatePlaybackState(2, 0L, 1.0F);

                EventBus.getInstance().postNormal(new RadioEventModels.RecordData.IntData(2));
                if (!abandonAudioFocus()) {
                    Logger3.error("GoogleVRAudioManager", "pausePackSound(), audio focus abandon fail!");
                }
                // Runs whether or not abandoning focus succeeded.
                accumulatePlayDuration();
            }
            else
            {
                Logger3.debug("GoogleVRAudioManager", "pausePackSound(),currentSoundIdPairList is null");
            }
            Logger3.info("GoogleVRAudioManager", "pausePackSound(),packId=" + str);
        }
    }

    /**
     * Same flow as pausing, but status becomes 3 and it also releases the session and notification
     * through releaseMediaController.
     */
    public void stopPackSound2()
    {
        if (isPackIdValid())
        {
            String str = this.packData.id;
            ArrayList localArrayList = getSoundIdPairList(str);
            if (!RadioUtil.isEmpty(localArrayList))
            {
                stopEffects();
                Iterator localIterator = localArrayList.iterator();
                while (localIterator.hasNext()) {
                    stopSound2(((Integer)((Pair)localIterator.next()).first).intValue());
                }
                this.playStatus = 3;

                this.sessionManager.updatePlaybackState(1, 0L, 1.0F);

                EventBus.getInstance().postNormal(new RadioEventModels.RecordData.IntData(3));
                abandonAudioFocus();
                if (!abandonAudioFocus()) {
                    Logger3.error("GoogleVRAudioManager", "stopPackSound(), audio focus abandon fail!");
                }
                accumulatePlayDuration();

                releaseMediaController();
            }
            else
            {
                Logger3.debug("GoogleVRAudioManager", "stopPackSound(),currentSoundIdPairList is null");
            }
            Logger3.info("GoogleVRAudioManager", "stopPackSound(),packId=" + str);
        }
    }

    /**
     * Reads only finished segments, so time since the last play is not counted until a pause or
     * stop folds it in. Returns 0 without a pack or a record.
     */
    public long getPackPlayDuration()
    {
        long l = 0L;
        if (isPackIdValid())
        {
            String str = this.packData.id;
            if (this.playDurations.get(str) != null) {
                l = this.playDurations.get(str).longValue();
            }
        }
        return l;
    }

    private void recordPlayStartTime()
    {
        if (isPackIdValid())
        {
            String str = this.packData.id;
            this.playStartTimes.put(str, Long.valueOf(System.currentTimeMillis()));
            AsmrReportUtil.reportPackClick(this.packData);
        }
    }

    /**
     * Adds now minus the stored start to the running total. For example, a start at 10000 and a
     * pause at 13000 with 5000 already recorded give 8000. The start is removed, so a second pause
     * without a new play adds 0 because the start falls back to now. Each new total is reported.
     */
    private void accumulatePlayDuration()
    {
        if (isPackIdValid())
        {
            String str = this.packData.id;
            long l0 = System.currentTimeMillis();
            long l1;
            if (this.playStartTimes.get(str) == null) {
                l1 = l0;
            } else {
                l1 = this.playStartTimes.remove(str).longValue();
            }
            long l2;
            if (this.playDurations.get(str) != null) {
                l2 = this.playDurations.get(str).longValue();
            } else {
                l2 = 0L;
            }
            long l3 = l0 - l1 + l2;
            this.playDurations.put(str, Long.valueOf(l3));

            AsmrReportUtil.reportPackSpend(this.packData, String.valueOf(l3));
        }
    }

    /**
     * Call after init(): the notification update writes metadata into sessionManager's session.
     */
    public void setPackData(@NonNull AsmrPackData packData)
    {
        this.packData = packData;
        updateNotification(packData);
    }

    private void updateNotification(AsmrPackData packData)
    {
        // The drawable is cast to BitmapDrawable to get its bitmap, so the resource has to be a
        // bitmap.
        BitmapDrawable drawable = (BitmapDrawable) RadioUtil.getResources().getDrawable(R.drawable.asmr_notifiction_cover);
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, packData.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, RadioUtil.getString3(R.string.asmr_notification_desc))
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, drawable.getBitmap());
        sessionManager.getMediaSession().setMetadata(builder.build());
    }

    @Nullable
    public String getPackId()
    {
        return this.packData != null ? this.packData.id : null;
    }

    /**
     * Every pack-level method checks this first. With no pack, or an empty id, they only log and
     * return.
     */
    private boolean isPackIdValid()
    {
        if (TextUtils.isEmpty(getPackId()))
        {
            Logger3.debug("GoogleVRAudioManager", "packId is inValid");
            return false;
        }
        return true;
    }

    /**
     * The notification is built only when a session exists and the account is logged in.
     * AudioPlayerProxy's stopForeground is called in either case.
     */
    private void initMediaController()
    {
        // getInstance() is this same object, so this reads the field that createSessionManager set
        // just before.
        AsmrMediaSessionController sessionManager = getInstance().getSessionManager();
        if (sessionManager == null) {
            Logger3.info("GoogleVRAudioManager", "send notification not executing cause the null sessionManager ");
        } else {
            MediaSessionCompat session = sessionManager.getMediaSession();
            if (RadioContext.getInstance().getAccountServices().isLoggedIn() && session != null) {
                mediaController = new AsmrMediaNotification(session.getController());
            }
        }
        AudioPlayerProxy.getInstance().stopForeground();
    }

    /**
     * Releases the held session's MediaSessionCompat, calls startForeground on the notification if
     * there is one, then drops it. stopPackSound2 and release3 both call this.
     */
    public void releaseMediaController(){
        AsmrMediaSessionController sessionManager = getInstance().getSessionManager();
        if (sessionManager != null) {
            sessionManager.getMediaSession().release();
        }
        if(mediaController!=null) {
            mediaController.startForeground();
        }
        mediaController = null;
    }

    /**
     * These setters forward to the ear-move engine under other names: setSourceParam to
     * setParentSize, setSourceGain to setViewSize, setSourceFlag to setPosition,
     * setEffectOrientation to setVelocity, setEffectPosition to startMove.
     */
    public void setSourceParam(int sourceId, int param)
    {
        audioEffectsConfig.setParentSize(sourceId, param);
    }

    public void setSourceGain(int sourceId, int gain)
    {
        audioEffectsConfig.setViewSize(sourceId, gain);
    }

    public void setSourceFlag(int sourceId, int sourceFlag)
    {
        audioEffectsConfig.setPosition(sourceId, sourceFlag);
    }

    public void setEffectOrientation(float xAngle, float yAngle)
    {
        audioEffectsConfig.setVelocity(xAngle, yAngle);
    }

    public void setEffectPosition(float xAngle, float yAngle)
    {
        audioEffectsConfig.startMove(xAngle, yAngle);
    }

    /**
     * Resumes movement via continueMove. playPackSound2 calls this before starting the sources.
     */
    public void startEffects()
    {
        audioEffectsConfig.continueMove();
    }

    public void pauseEffects()
    {
        audioEffectsConfig.pauseMove();
    }

    public void stopEffects()
    {
        audioEffectsConfig.stopMove();
    }

    /**
     * Listeners live on the ear-move engine, which release3 keeps, so they stay attached until
     * removed here.
     */
    public void addEffectListener(AsmrEarMoveEngine.AsmrEarMoveListener paramAsmrEarMoveListener)
    {
        audioEffectsConfig.addListener(paramAsmrEarMoveListener);
    }

    public void removeEffectListener(AsmrEarMoveEngine.AsmrEarMoveListener paramAsmrEarMoveListener)
    {
        audioEffectsConfig.removeListener(paramAsmrEarMoveListener);
    }

    /**
     * Source-only marker for playStatus. It lists no values, so the values come from the
     * assignments above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface PlayStatus{}
}
