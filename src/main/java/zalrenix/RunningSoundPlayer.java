/*
 * Plays one short sound resource on the alarm stream while the music stream is turned down.
 * loadSound starts an asynchronous SoundPool load. onLoadComplete reads the clip length, adjusts
 * both stream volumes and plays the clip, then posts a task that stops playback and restores the
 * volumes after that length. One shared instance comes from getInstance, and stop clears the state
 * that marks a load as pending.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;

import com.tencent.component.utils.ObjectUtils;

import java.io.IOException;

public class RunningSoundPlayer implements SoundPool.OnLoadCompleteListener
{
    private static final LazySingleton<RunningSoundPlayer, ObjectUtils.Null> instanceFactory = new LazySingleton<RunningSoundPlayer, ObjectUtils.Null>()
    {
        @Override
        protected RunningSoundPlayer create(ObjectUtils.Null param)
        {
            return new RunningSoundPlayer();
        }
    };
    /**
     * Limited to one stream, so a new play stops any sound still playing.
     */
    private SoundPool soundPool;
    /**
     * Holds the sample ID from SoundPool.load, not a stream ID. -1 means nothing is loaded or it
     * was stopped, and onLoadComplete plays only when it is not -1.
     */
    private int currentStreamId = -1;
    /**
     * Music volume ratio saved before lowering, and restored by the delayed task.
     */
    private float volumeRatio;
    /**
     * Set while music is lowered, so back-to-back plays keep the original ratio instead of saving
     * the lowered one.
     */
    private boolean musicLowered;
    private int playingStreamId;
    private int soundResId = -1;
    /**
     * Clip length in ms from the metadata; it becomes the delay of the restore task.
     */
    private int duration = -1;

    @SuppressLint("NewApi")
    private RunningSoundPlayer()
    {
        // API 21 and later use the builder with the legacy alarm stream type; older versions use
        // the constructor with the same single stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            SoundPool.Builder pb = new SoundPool.Builder();
            pb.setMaxStreams(1);
            AudioAttributes.Builder audioBuilder = new AudioAttributes.Builder();
            audioBuilder.setLegacyStreamType(AudioManager.STREAM_ALARM);
            pb.setAudioAttributes(audioBuilder.build());
            soundPool = pb.build();
        }
        else
        {
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
        }
        soundPool.setOnLoadCompleteListener(this);
    }

    public static RunningSoundPlayer getInstance()
    {
        return RunningSoundPlayer.instanceFactory.get(ObjectUtils.NULL);
    }

    /**
     * Returns before the sound is ready, and playback happens in onLoadComplete. A second call
     * before completion overwrites soundResId and the stored sample ID.
     */
    public void loadSound(int resId)
    {
        soundResId = resId;
        currentStreamId = soundPool.load(AppContext.getInstance().getApplication(), resId, 1);
    }

    public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
    {
        // sampleId and status are not checked; the sample played is the one stored by loadSound.
        if (currentStreamId != -1)
        {
            Logger3.info("RunningSoundPlayer", "playSound: mCurrentStreamId = " + currentStreamId + "， duration = " + duration);
            try
            {
                // If parsing fails, duration keeps its earlier value, which is -1 after a stop.
                duration = Integer.parseInt(getDuration(soundResId));
            }
            catch (Exception e)
            {
                Logger3.info("RunningSoundPlayer", "parse fail, e=" + e.toString());
            }
            // The alarm ratio is captured before any change so the delayed task can restore it.
            float curAlarmVolumeRatio = getVolumeRatio(AudioManager.STREAM_ALARM);
            if (!musicLowered)
            {
                volumeRatio = getVolumeRatio(AudioManager.STREAM_MUSIC);
                musicLowered = true;
            }
            // Music drops to a third of its saved ratio, and the alarm is set to that ratio
            // clamped to 0.3–0.8. Music at 0.9 gives music 0.3 and alarm 0.8; music at 0.1 gives
            // about 0.033 and alarm 0.3.
            setStreamVolumeRatio(volumeRatio / 3, AudioManager.STREAM_MUSIC);
            setStreamVolumeRatio(Math.max(0.3f, Math.min(volumeRatio, 0.8f)), AudioManager.STREAM_ALARM);
            playingStreamId = this.soundPool.play(currentStreamId, 1, 1, 0, 0, 1);
            // After the clip length, playback stops and both streams go back to their saved
            // ratios. Clearing musicLowered makes the next play save the music ratio afresh.
            MainThreadUtils.postDelayedToMain(() -> {
                stop();
                setStreamVolumeRatio(volumeRatio, AudioManager.STREAM_MUSIC);
                musicLowered = false;
                setStreamVolumeRatio(curAlarmVolumeRatio, AudioManager.STREAM_ALARM);
            }, duration);

        }
    }

    /**
     * Returns current / max for the stream, or 0 when the AudioManager is missing or max is 0.
     */
    private float getVolumeRatio(int type)
    {
        float volumeRatio = 0;
        AudioManager am = (AudioManager) AppContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        if (am != null)
        {
            int max = am.getStreamMaxVolume(type);
            int cur = am.getStreamVolume(type);
            if (max != 0)
            {
                volumeRatio = cur * 1.0f / max;
            }
        }
        return volumeRatio;
    }

    private void setStreamVolumeRatio(float targetRatio, int type)
    {
        AudioManager am = (AudioManager) AppContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        if (am != null)
        {
            int max = am.getStreamMaxVolume(type);
            // Converts the ratio back to a volume step by rounding; flags 0 means no volume UI is
            // shown.
            am.setStreamVolume(type, Math.round(max * targetRatio), 0);
        }
    }

    public void stop()
    {
        Logger3.debug("RunningSoundPlayer", "stopGuideAudio");
        // Acts only when a sample ID is held. Clearing it also keeps a later onLoadComplete from
        // playing.
        if (soundPool != null && currentStreamId != -1)
        {
            soundPool.stop(playingStreamId);
            currentStreamId = -1;
            soundResId = -1;
            duration = -1;
        }
    }

    /**
     * Builds an android.resource URI from the package name and resource ID, then reads the
     * duration metadata, a millisecond string or null. The retriever is released before returning.
     */
    private String getDuration(int resId) throws IOException
    {
        Uri path = Uri.parse("android.resource://" + AppContext.getInstance().getApplication().getPackageName() + "/" + resId);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(AppContext.getInstance().getApplication(), path);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        retriever.release();
        return duration;
    }
}
