// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;

public class PlayerUtils {
    public static boolean isPlayerTypeAllowed(int a0, int a1) { return false; }
    public static boolean isDownloadErrorCode(int a0) { return false; }
    public static boolean isSelfPlayerAvailable(Context a0) { return false; }
}
