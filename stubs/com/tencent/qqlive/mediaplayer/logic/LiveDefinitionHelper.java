// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;

public class LiveDefinitionHelper {
    public static int getFormat(Context context, TVK_PlayerVideoInfo info) { return 0; }
}
