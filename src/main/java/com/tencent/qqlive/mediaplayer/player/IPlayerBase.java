/*
 * Contract for a media player backend. It covers attaching a display surface and layout, opening a
 * URL with extra URLs and a start/end range, and preparing, starting and stopping playback. It
 * also covers audio controls such as mute, volume and an audio processor, plus queries for
 * position, duration, buffering, video geometry, state, error code and decoder details.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.view.SurfaceHolder;

import com.tencent.qqlive.mediaplayer.api.TVK_AudioProcessor;

public interface IPlayerBase {
    void setDisplay(SurfaceHolder holder);

    void setDisplayParams(int left, int top, int right, int bottom, int containerWidth, int containerHeight);

    void setOption(int key, String value);

    void openMedia(String url, String[] extraUrls, int playerType, int flags, long startPosition, long endPosition, boolean enabled) throws Exception;

    void setMute(boolean mute);

    void setVolume(float volume);

    boolean setAudioProcessor(TVK_AudioProcessor mAudioProcessor);

    void prepare() throws Exception;

    void start() throws Exception;

    void stop() throws Exception;

    void setScreenOn(boolean screenOn);

    void setLooping(boolean looping);

    boolean isPlaying();

    boolean isPrepared();

    long getBufferedLength();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoRotation();

    int getState();

    void setSize(int width, int height) throws Exception;

    String getPlayerVersion();

    int getErrorCode();

    int getAudioSessionId();

    int getSampleRate();

    int getAudioTrackIndex();

    int getVideoType();

    int getDecodeType();

    /**
     * Names the lifecycle stages a player moves through, including separate seeking states for
     * paused and started playback.
     */
    public static enum PlayerState {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        STARTED,
        PAUSED,
        PAUSED_SEEKING,
        STARTED_SEEKING,
        STOPPED
    }
}
