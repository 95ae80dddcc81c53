// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public interface TVK_IMediaPlayer {
    interface OnCaptureImageListener {}
    interface OnErrorListener {}
    interface OnGetUserInfoListener {}
    interface OnInfoListener {
        boolean onInfo(TVK_IMediaPlayer player, int what, Object extra);
    }
    interface OnVideoPreparedListener {
        void onVideoPrepared(TVK_IMediaPlayer player);
    }
    interface OnVideoPreparingListener {}
    interface OnAdClickedListener {}
    interface onPreparedDanmuListener {}
    interface OnCompletionListener {
        void onCompletion(TVK_IMediaPlayer player);
    }
    interface OnNetVideoInfoListener {
        void onNetVideoInfo(TVK_IMediaPlayer player, TVK_NetVideoInfo info);
    }
    interface OnGetVideoPlayUrlListener {}
    interface OnLogoPositonlistener {}
    interface OnPermissionTimeoutListener {
        void onPermissionTimeout(TVK_IMediaPlayer player);
    }
    interface OnPreAdListener {}
    interface OnSeekCompleteListener {}
    interface OnFreeNewWorkFlowListener {}
    interface OnPostrollAdListener {
        void onPostrollAdPreparing(TVK_IMediaPlayer player);

        void onPostrollAdPrepared(TVK_IMediaPlayer player, long duration);
    }
    interface OnControllerClickListener {}
    interface DanmuCallback {}
    interface OnVideoSizeChangedListener {}
    interface OnMidAdListener {}

    // Player calls; each player implementation overrides the ones it supports.
    default void openMediaPlayer(Context context, TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo, String definition, long startPos, long endPos) { }
    default void openMediaPlayerByUrl(Context context, String url, long startPos, long endPos) { }
    default void openMediaPlayerByUrl(Context context, String url, long startPos, long endPos, TVK_PlayerVideoInfo videoInfo) { }
    default void updatePlayerVideoView(IVideoViewBase view) { }
    default void start() { }
    default void pause() { }
    default void onClickPause() { }
    default void stop() { }
    default void stop(boolean keepReport) { }
    default void release() { }
    default void seekTo(int msec) { }
    default void pauseDownload() { }
    default void resumeDownload() { }
    default boolean isPlaying() { return false; }
    default boolean isPauseing() { return false; }
    default boolean isPlayingAD() { return false; }
    default boolean isADRunning() { return false; }
    default boolean isContinuePlaying() { return false; }
    default boolean isAdMidPagePresent() { return false; }
    default void removeAdMidPagePresent() { }
    default long getDuration() { return 0L; }
    default long getCurrentPostion() { return 0L; }
    default long getAdCurrentPosition() { return 0L; }
    default int getBufferPercent() { return 0; }
    default int getPlayerType() { return 0; }
    default int getVideoWidth() { return 0; }
    default int getVideoHeight() { return 0; }
    default String getCurrentSubText() { return null; }
    default int captureImageInTime(int width, int height) throws IllegalAccessException { return -1; }
    default boolean GetRecommandState() { return false; }
    default void setOutputMute(boolean mute) { }
    default void setAudioGain(float gain) { }
    default boolean setAudioProcessor(TVK_AudioProcessor processor) { return false; }
    default void setVideoScaleParam(int offsetW, int offsetH, float scale) { }
    default void setXYaxis(int axis) { }
    default void setTcpTimeOut(int timeout, int retry) { }
    default void setAdMaxWin() { }
    default void setAdMinWin() { }
    default void setAdServerHandler(Object handler) { }
    default void AddDanmuContent(String content, String extra) { }
    default void startPlayDanmu() { }
    default void stopPlayDanmu() { }
    default void setOnAdClickedListener(OnAdClickedListener l) { }
    default void setOnCaptureImageListener(OnCaptureImageListener l) { }
    default void setOnCompletionListener(OnCompletionListener l) { }
    default void setOnControllerClickListener(OnControllerClickListener l) { }
    default void setOnDanmuCallback(DanmuCallback c) { }
    default void setOnErrorListener(OnErrorListener l) { }
    default void setOnGetUserInfoListener(OnGetUserInfoListener l) { }
    default void setOnGetVideoPlayUrlListener(OnGetVideoPlayUrlListener l) { }
    default void setOnInfoListener(OnInfoListener l) { }
    default void setOnLogoPositonlistener(OnLogoPositonlistener l) { }
    default void setOnMidAdListener(OnMidAdListener l) { }
    default void setOnNetVideoInfoListener(OnNetVideoInfoListener l) { }
    default void setOnPermissionTimeoutListener(OnPermissionTimeoutListener l) { }
    default void setOnPostrollAdListener(OnPostrollAdListener l) { }
    default void setOnPreAdListener(OnPreAdListener l) { }
    default void setOnPrepareDanmu(onPreparedDanmuListener l) { }
    default void setOnSeekCompleteListener(OnSeekCompleteListener l) { }
    default void setOnVideoPreparedListener(OnVideoPreparedListener l) { }
    default void setOnVideoPreparingListener(OnVideoPreparingListener l) { }
    default void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { }
}
