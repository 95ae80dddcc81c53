// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.config;

public class UIconfig {
    public enum SCHEME { NONE_STYLE, LIMIT_STYPE, COMPLETE_STYLE }

    public static class UIConfigItem {
        public boolean mHaveEspi;
        public boolean mHaveController;
    }

    public static SCHEME mScheme = SCHEME.NONE_STYLE;
    public static UIConfigItem mCurrentConfig = new UIConfigItem();
}
