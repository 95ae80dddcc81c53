// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.report;

import android.content.Context;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.live.LiveProgInfo;

public class PlayEventReporter {
    public void onSeekComplete() { }
    public void onBufferingStart() { }
    public void onBufferingEnd() { }
    public void setPlayPosition(long a0) { }
    public void reportPlayPoint(int a0) { }
    public void reportCheckPoint(int a0) { }
    public void setPlayAfterAd(boolean a0) { }
    private static final PlayEventReporter INSTANCE = new PlayEventReporter();
    public static PlayEventReporter getInstance(Context context) { return INSTANCE; }
    public void setPlayerManager(TVK_IMediaPlayer a0) { }
    public void onOpenPlayer(TVK_UserInfo a0, TVK_PlayerVideoInfo a1, String a2, long a3, long a4) { }
    public void setPlayType(int a0) { }
    public void setFlowId(String a0) { }
    public void onLiveInfoRequest() { }
    public void setDownloadType(int a0) { }
    public void onVideoInfoRequest() { }
    public void setHasAd(boolean a0) { }
    public void onPause() { }
    public void startDurationCount() { }
    public void setAdPlayed(boolean a0) { }
    public void onVideoStart() { }
    public void onResume() { }
    public void onStop(boolean a0) { }
    public void onSeek() { }
    public void onGetvinfoDone(int a0) { }
    public void onFormatSelected(int a0) { }
    public void setVodUrl(String a0) { }
    public void setCdnId(int a0) { }
    public void onFormatConfirmed(int a0) { }
    public void onUrlReady() { }
    public void setNetVideoInfo(TVK_NetVideoInfo a0) { }
    public void setLiveProgInfo(LiveProgInfo a0) { }
    public void reportError(int a0, int a1, int a2, int a3, String a4) { }
    public void reportSpeed(int a0) { }
    public void reportAverageSpeed(int a0) { }
    public void reportPosition(int a0) { }
    public void reportPlayStatus() { }
    public void setDurationSec(int a0) { }
    public void markFirstPrepared() { }
    public void reportPlayStart(int a0, int a1, int a2, int a3, String a4) { }
    public void reportComplete() { }
    public void setLiveUrl(String a0) { }
}
