// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.ad;

import android.content.Context;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

/** No ad is served by the player: there is no ad controller (null). */
public class AdControllerFactory {
    public static PreAdController create(Context a0, IVideoViewBase a1, Object a2) { return null; }
    public static PreAdController createPreAdController(Context a0, IVideoViewBase a1, Object a2) { return null; }
}
