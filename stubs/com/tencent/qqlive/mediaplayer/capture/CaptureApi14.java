// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.capture;

import android.content.Context;

public class CaptureApi14 extends AdCoordinator {
    private static CaptureApi14 instance;

    public static synchronized CaptureApi14 getInstance(Context context) {
        if (instance == null) instance = new CaptureApi14();
        return instance;
    }
}
