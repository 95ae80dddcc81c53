// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.uicontroller.api;

import android.content.Context;

/** The player's own control UI is not rebuilt: there is no UI controller (null). */
public class UIFactoryCreate {
    public static IUIController createMediaController(Context a0) { return null; }
}
