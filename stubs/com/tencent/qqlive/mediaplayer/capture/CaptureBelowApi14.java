// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.capture;

import android.content.Context;

public class CaptureBelowApi14 extends AdCoordinator {
    private static CaptureBelowApi14 instance;

    public static synchronized CaptureBelowApi14 getInstance(Context context) {
        if (instance == null) instance = new CaptureBelowApi14();
        return instance;
    }
}
