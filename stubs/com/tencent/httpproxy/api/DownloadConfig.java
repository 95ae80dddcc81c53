// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.httpproxy.api;

import android.content.Context;

public class DownloadConfig {
    public static void setServerConfig(String json, Context context) { }
}
