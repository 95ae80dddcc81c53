// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.uicontroller.api;

import android.content.Context;
import android.view.ViewGroup;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager;

public interface IUIController {
    void dealMiniWindow(boolean a0);
    boolean getIsRecommand();
    void buffering(int a0);
    void DealError(int a0, int a1, int a2, String a3, Object a4);
    void InforDealAfterAd();
    void InformStartPlay(boolean a0, boolean a1);
    void SetVideoInfo(TVK_UserInfo a0, TVK_PlayerVideoInfo a1);
    void requireInfo(Context a0, TVK_UserInfo a1, TVK_PlayerVideoInfo a2, String a3, long a4, long a5);
    void fetchEpisodeInfo(int a0, int a1);
    void InformJustStart(boolean a0);
    void resetUI();
    void SetNetVideoInfo(TVK_NetVideoInfo a0);
    void InformPreLoad();
    void attachTo(ViewGroup a0, TVK_IMediaPlayer a1);
    void setOnControllerClickListener(TVK_IMediaPlayer.OnControllerClickListener a0);
    void InformLimitComplete(String a0);
    void InformPlayComplete(String a0);
}
