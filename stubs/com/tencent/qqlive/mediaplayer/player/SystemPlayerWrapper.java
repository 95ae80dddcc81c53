// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import com.tencent.qqlive.mediaplayer.api.TVK_AudioProcessor;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

/** The SDK's system-player back end: hands every call on to android.media.MediaPlayer. */
public class SystemPlayerWrapper implements IPlayerBase {
    protected final Context context;
    protected final Handler handler;
    protected final IVideoViewBase videoView;
    protected final MediaPlayer player = new MediaPlayer();
    private PlayerState state = PlayerState.IDLE;
    private boolean looping;
    private int errorCode;

    public SystemPlayerWrapper(Context context, Handler handler, IVideoViewBase videoView) {
        this.context = context;
        this.handler = handler;
        this.videoView = videoView;
        player.setOnPreparedListener(mp -> state = PlayerState.PREPARED);
        player.setOnCompletionListener(mp -> state = PlayerState.STOPPED);
        player.setOnErrorListener((mp, what, extra) -> { errorCode = what; return false; });
    }

    @Override public void setDisplay(SurfaceHolder holder) { player.setDisplay(holder); }
    @Override public void setDisplayParams(int left, int top, int right, int bottom, int containerWidth, int containerHeight) { }
    @Override public void setOption(int key, String value) { }

    @Override
    public void openMedia(String url, String[] extraUrls, int playerType, int flags, long startPosition, long endPosition, boolean enabled) throws Exception {
        player.setDataSource(url);
        player.setLooping(looping);
        state = PlayerState.INITIALIZED;
        if (startPosition > 0) player.setOnPreparedListener(mp -> { state = PlayerState.PREPARED; mp.seekTo((int) startPosition); });
    }

    @Override public void setMute(boolean mute) { setVolume(mute ? 0f : 1f); }
    @Override public void setVolume(float volume) { player.setVolume(volume, volume); }
    @Override public boolean setAudioProcessor(TVK_AudioProcessor processor) { return false; }
    @Override public void prepare() throws Exception { state = PlayerState.PREPARING; player.prepareAsync(); }
    @Override public void start() throws Exception { player.start(); state = PlayerState.STARTED; }
    @Override public void stop() throws Exception { player.stop(); player.release(); state = PlayerState.STOPPED; }
    @Override public void setScreenOn(boolean screenOn) { player.setScreenOnWhilePlaying(screenOn); }
    @Override public void setLooping(boolean looping) { this.looping = looping; player.setLooping(looping); }
    @Override public boolean isPlaying() { return state == PlayerState.STARTED && player.isPlaying(); }
    @Override public boolean isPrepared() { return state == PlayerState.PREPARED || state == PlayerState.STARTED || state == PlayerState.PAUSED; }
    @Override public long getBufferedLength() { return 0L; }
    @Override public long getCurrentPosition() { return isPrepared() ? player.getCurrentPosition() : 0L; }
    @Override public long getDuration() { return isPrepared() ? player.getDuration() : 0L; }
    @Override public int getVideoWidth() { return isPrepared() ? player.getVideoWidth() : 0; }
    @Override public int getVideoHeight() { return isPrepared() ? player.getVideoHeight() : 0; }
    @Override public int getVideoRotation() { return 0; }
    @Override public int getState() { return state.ordinal(); }
    @Override public void setSize(int width, int height) { }
    @Override public String getPlayerVersion() { return "system"; }
    @Override public int getErrorCode() { return errorCode; }
    @Override public int getAudioSessionId() { return player.getAudioSessionId(); }
    @Override public int getSampleRate() { return 0; }
    @Override public int getAudioTrackIndex() { return 0; }
    @Override public int getVideoType() { return 0; }
    @Override public int getDecodeType() { return 0; }
}
