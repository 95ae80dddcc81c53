// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.player;

import android.content.Context;
import android.os.Handler;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

/** The SDK's own (native) player back end; without its native library it hands on to the system player. */
public class CustomPlayerWrapper extends SystemPlayerWrapper {
    public CustomPlayerWrapper(Context context, Handler handler, IVideoViewBase videoView) {
        super(context, handler, videoView);
    }

    @Override public String getPlayerVersion() { return "custom"; }
}
