// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.live;

public class LiveInfoSourceFactory {
    public static LiveInfoSource create() { return new LiveInfoSource(); }
}
