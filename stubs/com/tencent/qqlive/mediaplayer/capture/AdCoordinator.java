// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.capture;

public class AdCoordinator {
    public static class CaptureSource {}
    public int captureImage(CaptureSource a0, String a1, int a2, long a3, int a4, int a5, int a6) { return 0; }
}
