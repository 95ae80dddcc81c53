// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.danmaku.engine;

import android.content.Context;

public class DanmakuFactory {
    public static DanmakuManager create(Context context, int type) { return new DanmakuManager(); }
}
