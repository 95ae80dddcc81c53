// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.capture;

import android.graphics.Bitmap;

/** Frame capture of the player; without a native player no capture is taken and every request fails. */
public class AdCoordinator {
    public static final int ERR_NOT_SUPPORTED = -1;

    public interface CaptureSource {
        void onCaptureSucceed(int id, int width, int height, int duration, Bitmap bitmap, int position);
        void onCaptureFailed(int id, int errCode);
    }

    public int captureImage(CaptureSource source, String url, int format, long position, int width, int height, int quality) {
        return ERR_NOT_SUPPORTED;
    }
}
