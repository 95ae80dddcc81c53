/*
 * Plays a background track and a second effect track through an AudioMixer and feeds the mixed
 * buffers to the live audio SDK. It also registers itself as the AV_LIVE controller of
 * AtmosphereManager. play and queue first call ensureMixerReady, which applies the volume,
 * registers one MixDataCallback for each of audio-data sources 1 and 3, and creates the mixer; the
 * SDK then pulls frames through those callbacks. The mixer reports progress and end events through
 * the MixerCallback methods, which forward them to listeners and drive a one-second progress
 * poller on the main thread. stop tears all of this down, while release only unregisters the
 * controller.
 */
package com.tencent.radio.videolive.logic.videocontroller;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.radio.videolive.audiodecoder.ByteBufferBlockingQueue;
import com.tencent.radio.videolive.logic.AVContextManager;
import com.tencent.radio.videolive.model.SoundItem;

import zalrenix.AtmosphereManager;
import zalrenix.AudioMixer;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;

import java.util.ArrayList;

public class AVAtmosphereManager implements AudioMixer.MixerCallback, AtmosphereManager.AtmosphereController
{
    private static final String TAG = "AvLiveAtmosphere";

    /**
     * Cleared by both release and stop.
     */
    private final ArrayList<ControllerListener> listeners;
    /**
     * Volatile because MixDataCallback reads it while stop may set it to null; readers copy it to
     * a local before use.
     */
    private volatile AudioMixer mixer;

    /**
     * Set only when startBgm succeeds in play, and cleared by onBgmEnded.
     */
    private SoundItem playingSound;
    /**
     * Set only when startEffect succeeds in queue, and cleared by onEffectEnded.
     */
    private SoundItem nextSound;

    /**
     * Unsquared level last passed to setVolume; ensureMixerReady reapplies it on every call.
     */
    private float volume = 1.0f;
    /**
     * True only while both audio-data callbacks are registered with the SDK.
     */
    private boolean callbacksRegistered = false;

    /**
     * Created on the first registration attempt and reused afterwards; source 1 reads mixer queue
     * 0 and source 3 reads queue 1.
     */
    private MixDataCallback channel1Callback = null;
    private MixDataCallback channel3Callback = null;

    /**
     * While the mixer is playing, reports duration and position to every listener, then reposts
     * itself after 1000 ms whether or not it reported. It keeps ticking until it is removed from
     * the main thread.
     */
    private final Runnable progressReporter = new Runnable()
    {
        @Override
        public void run()
        {
            if (isPlaying())
            {
                for (ControllerListener listener : listeners)
                {
                    listener.onProgress(AVAtmosphereManager.this, playingSound, getDuration(), getPosition());
                }
            }

            // 每秒轮询一次进度
            MainThreadUtils.postDelayedToMain(this, 1000);
        }
    };

    /**
     * Scenes under which a controller can be registered with AtmosphereManager; this class
     * registers under AV_LIVE.
     */
    public enum AtmosphereUseScene
    {
        AV_LIVE,
        UGC_EFFECT_MUSIC,
        TRAIL_PLAY;

        /**
         * Maps a constant name to the constant. A null name (NullPointerException from valueOf) or
         * an unknown name is logged and yields null, e.g. "AV_LIVE" gives AV_LIVE and "av_live"
         * gives null.
         */
        @Nullable
        public static AtmosphereUseScene fromName(@Nullable String name)
        {
            try
            {
                return valueOf(name);
            }
            catch (NullPointerException | IllegalArgumentException e)
            {
                Logger3.e(TAG, "fromName: can't get useScene", e);
                return null;
            }
        }
    }

    /**
     * Registers this instance as the AV_LIVE controller only when the AtmosphereManager singleton
     * exists.
     */
    public AVAtmosphereManager()
    {
        AtmosphereManager atmosphereManager = AtmosphereManager.getInstance();
        if (atmosphereManager != null)
        {
            atmosphereManager.setController(AtmosphereUseScene.AV_LIVE, this);
        }

        listeners = new ArrayList<>();
    }

    @Override
    public void addListener(@NonNull ControllerListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull ControllerListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Unregisters the controller and drops listeners, but leaves the mixer, callbacks and poller
     * running; stop is what tears those down.
     */
    public void release()
    {
        AtmosphereManager atmosphereManager = AtmosphereManager.getInstance();
        if (atmosphereManager != null)
        {
            atmosphereManager.removeController(AtmosphereUseScene.AV_LIVE);
        }

        listeners.clear();
    }

    @Override
    public void setVolume(float p)
    {
        volume = p;
        p *= p;
        AVAudioCtrl audioCtrl = AVContextManager.getInstance().getAudioCtrl();
        audioCtrl.setAudioDataVolume(1, p);
        audioCtrl.setAudioDataVolume(3, p);
    }

    @Override
    public float getVolume()
    {
        return volume;
    }

    @Override
    public boolean play(@NonNull SoundItem itemToBePlayed)
    {
        if (ensureMixerReady())
        {
            boolean playSuccess = mixer.startBgm(itemToBePlayed.cachePath, true);
            if (playSuccess)
            {
                playingSound = itemToBePlayed;
            }
            return playSuccess;
        }
        else
        {
            return false;
        }
    }

    @Override
    @Nullable
    public SoundItem getCurrentItem()
    {
        return playingSound;
    }

    @Override
    public boolean isPlaying()
    {
        return mixer != null && mixer.isBgmPlaying();
    }

    /**
     * This getter and the next three read the mixer directly, so they need a mixer created by play
     * or queue and not yet released by stop.
     */
    @Override
    public long getPosition()
    {
        return mixer.getBgmPosition();
    }

    @Override
    public long getDuration()
    {
        return mixer.getBgmDuration();
    }

    /**
     * Backed by the effect track, as is getBufferedPosition.
     */
    @Override
    public long getTotalDuration()
    {
        return mixer.getEffectDuration();
    }

    @Override
    public long getBufferedPosition()
    {
        return mixer.getEffectPosition();
    }

    @Override
    public boolean queue(@NonNull SoundItem itemToBePlayed)
    {
        if (TextUtils.isEmpty(itemToBePlayed.cachePath))
        {
            return false;
        }

        if (ensureMixerReady())
        {
            boolean playSuccess = mixer.startEffect(itemToBePlayed.cachePath, true);
            if (playSuccess)
            {
                nextSound = itemToBePlayed;
            }
            return playSuccess;
        }
        else
        {
            return false;
        }
    }

    @Override
    @Nullable
    public SoundItem getNextItem()
    {
        return nextSound;
    }

    @Override
    public boolean pause()
    {
        return stopBgm();
    }

    @Override
    public boolean resume()
    {
        return stopEffect();
    }

    /**
     * Releases and nulls the mixer, cancels the poller, unregisters both callbacks if registered
     * and clears listeners; a later play or queue rebuilds everything through ensureMixerReady.
     */
    public void stop()
    {
        if (mixer != null)
        {
            mixer.release();
            mixer = null;
        }

        MainThreadUtils.removeFromMain(progressReporter);


        if (callbacksRegistered)
        {
            AVAudioCtrl audioCtrl = AVContextManager.getInstance().getAudioCtrl();
            audioCtrl.unregistAudioDataCallback(1);
            audioCtrl.unregistAudioDataCallback(3);
            callbacksRegistered = false;
        }

        listeners.clear();
    }

    /**
     * Setup shared by play and queue that can be repeated. It registers the callbacks if needed
     * and creates the mixer if absent. It returns whether the callbacks are registered; the mixer
     * is created even when registration failed.
     */
    private boolean ensureMixerReady()
    {
        setVolume(volume); //先设置好音量

        if (!callbacksRegistered)
        {
            if (channel1Callback == null)
            {
                channel1Callback = new MixDataCallback(0);
                channel3Callback = new MixDataCallback(1);
            }

            try
            {
                AVAudioCtrl audioCtrl = AVContextManager.getInstance().getAudioCtrl();
                int bgmRet = audioCtrl.registAudioDataCallback(1, channel1Callback);
                // Source 3 is registered only after source 1 returns 0; a nonzero result for
                // source 1 leaves nothing registered.
                if (bgmRet == 0)
                {
                    int micRet = audioCtrl.registAudioDataCallback(3, channel3Callback);
                    if (micRet == 0)
                    {
                        callbacksRegistered = true;

                        audioCtrl.setAudioOutputMode(0);
                    }
                    else
                    {
                        // Rolls back source 1 so the two registrations stay all-or-nothing and the
                        // next call retries both.
                        audioCtrl.unregistAudioDataCallback(1);
                        callbacksRegistered = false;
                    }
                }
            }
            catch (IllegalStateException e)
            {
                // Leaves the flag false so the next play or queue retries registration.
                callbacksRegistered = false;
                Logger3.e(TAG, "registerMixCallback: failed", e);
            }
        }

        if (mixer == null)
        {
            mixer = new AudioMixer(2, 20, 16);
            // The mixer reports progress and end events back through this instance's MixerCallback
            // methods.
            mixer.setCallback(this);
        }


        return callbacksRegistered;
    }

    /**
     * On a successful stop, tells listeners that playingSound ended. With no mixer there is
     * nothing to stop and it returns true.
     */
    public boolean stopBgm()
    {
        if (mixer != null)
        {
            if (mixer.stopBgm())
            {
                for (ControllerListener listener : listeners)
                {
                    listener.onEnded(this, playingSound);
                }

                return true;
            }
            else
            {
                return false;
            }
        }

        return true;
    }

    /**
     * On a successful stop of the effect track, reports the background track's position for
     * playingSound; returns false when there is no mixer or the stop fails.
     */
    public boolean stopEffect()
    {
        if (mixer != null && mixer.stopEffect())
        {
            for (ControllerListener listener : listeners)
            {
                listener.onPosition(this, playingSound, mixer.getBgmPosition());
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Removes any pending post before running, so the poller reports at once and only the post
     * made by this run stays queued.
     */
    private void restartProgressTimer()
    {
        MainThreadUtils.removeFromMain(progressReporter);
        progressReporter.run();
    }

    /**
     * Sends one last report before removing. The order matters: run reposts itself, so removing
     * first would leave that new post ticking.
     */
    private void stopProgressTimer()
    {
        progressReporter.run();
        MainThreadUtils.removeFromMain(progressReporter);
    }

    @Override
    public void onBgmProgress(long curTime)
    {
        if (playingSound != null)
        {
            for (ControllerListener listener : listeners)
            {
                listener.onPosition(this, playingSound, curTime);
            }
        }

        // Restarting makes the one-second cadence count from this update.
        restartProgressTimer();
    }

    @Override
    public void onBgmPauseChanged(boolean isCompleted)
    {
        // Only a pause that marks completion is acted on; other pause changes are ignored here.
        if (isCompleted && playingSound != null)
        {
            //播放完成后，停止进度条计时器
            stopProgressTimer();

            for (ControllerListener listener : listeners)
            {
                listener.onEnded(this, playingSound);
            }
        }
    }

    @Override
    public void onEffectPauseChanged(boolean isResume)
    {
        // Reports the background position whenever the effect pauses or resumes, then restarts the
        // poller.
        if (playingSound != null)
        {
            for (ControllerListener listener : listeners)
            {
                listener.onPosition(this, playingSound, getPosition());
            }
        }

        restartProgressTimer();
    }

    @Override
    public void onEffectProgress(long position)
    {
        // Effect progress is reported against nextSound, not playingSound, and leaves the poller
        // alone.
        if (nextSound != null)
        {
            for (ControllerListener listener : listeners)
            {
                listener.onPosition(this, nextSound, position);
            }
        }
    }

    @Override
    public void onBgmEnded()
    {
        // Once cleared, the progress and completion callbacks stop reporting the finished item.
        playingSound = null;
    }

    @Override
    public void onEffectEnded()
    {
        nextSound = null;
    }

    /**
     * Supplies mixed PCM to the SDK for one audio-data source from the mixer queue indexed by
     * channel.
     */
    class MixDataCallback extends AVAudioCtrl.RegistAudioDataCompleteCallback
    {
        private final int channel;

        MixDataCallback(int channel)
        {
            this.channel = channel;
        }

        @Override
        public int onComplete(AVAudioCtrl.AudioFrame audioFrame, int sourceType)
        {
            // Reads the volatile field once so a concurrent stop cannot null it between the check
            // and the uses below.
            AudioMixer mixer = AVAtmosphereManager.this.mixer;
            if (mixer != null)
            {
                try
                {
                    ByteBufferBlockingQueue.ByteArrayBuffer byteBuffer = mixer.getJobConfig().dequeue(channel);

                    // When no buffer is ready the frame is returned unchanged.
                    if (byteBuffer != null)
                    {
                        // Only the filled part of the buffer (getPosition bytes) is copied, and
                        // the frame's length, channel count and sample rate come from that buffer.
                        audioFrame.dataLen = byteBuffer.getPosition();
                        audioFrame.channelNum = byteBuffer.getChannelCount();
                        audioFrame.sampleRate = byteBuffer.getSampleRate();
                        System.arraycopy(byteBuffer.getBuffer(), 0, audioFrame.data, 0, byteBuffer.getPosition());
                        // Hands the drained buffer back through setConsumer only after its bytes
                        // are copied out.
                        mixer.getJobConfig().setConsumer(channel, byteBuffer);
                    }
                }
                catch (ByteBufferBlockingQueue.EndOfStreamException e)
                {
                    Logger3.i(TAG, "mix end");
                }
            }

            // Returns 0 in every case, including end of stream and when there is no mixer.
            return 0;
        }
    }
}
