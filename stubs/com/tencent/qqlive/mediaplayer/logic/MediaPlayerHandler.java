// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

import android.os.Handler;
import android.os.Looper;

/** The player manager's message handler; the manager posts its own runnables on it. */
public class MediaPlayerHandler extends Handler {
    public MediaPlayerHandler(Looper looper) { super(looper); }
}
