// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.utils;

public class NumberParser {
    public static int parseInt(String s, int def) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; } }
    public static double parseDouble(String s, double def) { try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return def; } }
}
