// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.playernative;

public interface IPlayerNativeCallBack {
    void onAudioData(byte[] a0, int a1);
    int onAudioStreamData(byte[] a0, int a1, int a2, long a3, int a4, int a5);
    void onEvent(int a0, byte[] a1, long a2, long a3);
    void onExtraVideoData(byte[] a0, byte[] a1, byte[] a2, int a3, int a4, int a5, int a6);
    int onVideoStreamData(byte[] a0, int a1, int a2, long a3, long a4, int a5);
    int onVideoStreamDataV2(byte[] a0, int a1, int a2, long a3, long a4, int a5, int a6);
    void onSubtitleData(byte[] a0, int a1);
    void onUserData(int a0, byte[] a1, int a2);
    void onVideoData(byte[] a0, byte[] a1, byte[] a2, int a3, int a4, int a5, int a6);
}
