// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.config;

public class HttpApi {
    public static String fetchTextFromUrl(int a0, String a1, long a2) { return null; }
}
