// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.playback.sync;

public class SeekSyncHelper {
    public void seekTo(int a0) { }
}
