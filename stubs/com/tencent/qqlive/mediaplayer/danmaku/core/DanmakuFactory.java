// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.danmaku.core;

import android.content.Context;

public class DanmakuFactory {
    public static SeekSyncHelper create(Context context, int type) { return new SeekSyncHelper(); }
}
