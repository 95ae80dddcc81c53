/*
 * Plays one raw-resource sound at a time through a single static MediaPlayer on the main thread.
 * play checks a config switch and the busy state, replaces any current player, loads the resource
 * and hands off to prepare. prepare records the caller's tag, optionally takes audio focus, and
 * starts playback once asynchronous preparation finishes. stop releases the player and gives up
 * focus; completion, errors, focus loss, stopByTag and the next play all reach it. The static
 * player and tag are cleared together.
 */
package zalrenix;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.IOException;

/**
 * 一个简单的MediaPlayer封装，用来播放声音
 */
@MainThread
public class SoundEffectPlayer
{
    private static final String TAG = "SimpleSoundEffectPlayer";
    /**
     * The one live player, or null when none is held; replaced in obtainMediaPlayer and nulled on
     * release.
     */
    private static @Nullable MediaPlayer mediaPlayer = null;

    /**
     * Tag from the latest play, so stopByTag stops only that caller's sound; null whenever no
     * player is held.
     */
    private static String tag = null;

    // 音频焦点处理逻辑：失去焦点时停止播放
    private static AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> {
        // Every kind of focus loss, including the transient and duck cases, ends playback rather
        // than pausing or lowering volume.
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                stop();
                break;
        }
    };


    /**
     * Releases and forgets the player without abandoning audio focus; stop adds that step.
     */
    private static void releaseImmediately()
    {
        if (mediaPlayer != null)
        {
            Logger.info(TAG, "releaseImmediately");
            mediaPlayer.release();
            tag = null;
            mediaPlayer = null;
        }
    }

    private static boolean isEnabled()
    {
        // Playback is allowed when the switch is absent, since the default is true.
        return RadioContext.getInstance().getConfig().getBooleanConfig("RadioPlay",
                "EnableSimpleSoundEffectPlayer", true);
    }

    private static @NonNull MediaPlayer obtainMediaPlayer()
    {
        // Stopping first releases the previous player and its focus, so at most one player exists.
        if (mediaPlayer != null)
        {
            // 如果已有播放器，则停止并释放
            stop();
        }

        // 创建对象
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Logger.error(TAG, "obtainMediaPlayer: onError what=" + what + " extra=" + extra);
            stop();
            return false;
        });

        Logger.info(TAG, "obtainMediaPlayer: createMediaPlayer");
        return mediaPlayer;
    }

    public static boolean isPlaying()
    {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public static boolean play(@RawRes int soundResourceId, boolean force, boolean isRequestFocus, int focusType,
            @NonNull String tag, @Nullable MediaPlayer.OnPreparedListener onPreparedListener,
            @Nullable MediaPlayer.OnCompletionListener onCompletionListener)
    {
        Logger.info(TAG, "play: soundResourceId=" + soundResourceId + " tag=" + tag);

        if (!isEnabled())
        {
            Logger.warn(TAG, "play: disabled by wnsConfig");
            return false;
        }

        // With force set, a sound in progress is cut off, because obtainMediaPlayer stops it.
        if (isPlaying() && !force)
        {
            // 除非强制播放，否则，正在播放则不播放
            return false;
        }

        // This local shadows the static field; both refer to the new player.
        MediaPlayer mediaPlayer = obtainMediaPlayer();

        Resources res = RadioContext.getInstance().getApplication().getResources();
        AssetFileDescriptor afd = res.openRawResourceFd(soundResourceId);
        try
        {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
        catch (IOException e)
        {
            Logger.error(TAG, "play: failed", e);
            // Focus has not been requested yet, so releasing without abandoning focus is enough.
            releaseImmediately();
            return false;
        }
        finally
        {
            // The finally block closes the descriptor after setDataSource on both the success and
            // the failure path; close errors are only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                IoUtils.closeQuietly(afd);
            }
            else
            {
                if (afd != null)
                {
                    try
                    {
                        afd.close();
                    }
                    catch (Throwable t)
                    {
                        Logger.error(TAG, "throwable:" + t.getMessage());
                    }
                }
            }
        }

        // play returns true after this call even when focus is refused and prepareAsync is
        // skipped.
        prepare(mediaPlayer, isRequestFocus, focusType, tag, onPreparedListener, onCompletionListener);

        // 准备完成后开始播放
        return true;
    }

    public static void stop()
    {
        // With no player held this does nothing, so a repeated call is a no-op.
        if (mediaPlayer != null)
        {
            releaseImmediately();
            AudioManager audioManager = (AudioManager) RadioContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    public static void stopByTag(String tag)
    {
        // TextUtils.equals treats two nulls as equal, so a null tag matches when nothing is held,
        // and stop then does nothing.
        if (TextUtils.equals(SoundEffectPlayer.tag, tag))
        {
            stop();
        }
    }

    private static void prepare(MediaPlayer mediaPlayer, boolean isRequestFocus, int focusType, @NonNull String tag,
            @Nullable MediaPlayer.OnPreparedListener onPreparedListener,
            @Nullable MediaPlayer.OnCompletionListener onCompletionListener)
    {
        // Qualified because the tag parameter shadows the static field.
        SoundEffectPlayer.tag = tag;
        // 设置数据准备监听回调
        mediaPlayer.setOnPreparedListener(mp -> {
            if (onPreparedListener != null)
            {
                onPreparedListener.onPrepared(mp);
            }
            Logger.info(TAG, "prepareAsync: onPrepared");
            mp.start();
        });

        // 播放完成回调
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompletionListener != null)
            {
                onCompletionListener.onCompletion(mp);
            }
            Logger.info(TAG, "prepareAsync: onCompletion");
            stop();
        });

        if (isRequestFocus)
        {
            AudioManager audioManager = (AudioManager) RadioContext.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
            int focusResult = audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC, focusType);
            // When focus is refused, the player stays held but unprepared until the next stop or
            // play.
            if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            {
                mediaPlayer.prepareAsync();
            }
            else
            {
                Logger.warn(TAG, "prepareAsync aborted due to audio focus not granted!");
            }
        }
        else
        {
            mediaPlayer.prepareAsync();
        }
    }
}
