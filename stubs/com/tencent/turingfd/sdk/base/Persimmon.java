// Stand-in for the TuringFD SDK's Persimmon (Tencent, not served): the collection switches (a switch never set is off) and the check
// whether stored results belong to another SDK version.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Persimmon {
    public static final Persimmon instance = new Persimmon();

    public final Map<Integer, Integer> flags = new ConcurrentHashMap<>();

    public void setFlag(int key, int value) {
        flags.put(key, value);
    }

    public boolean isEnabled(int key) {
        Integer value = flags.get(key);
        return value != null && value == 1;
    }

    public boolean needsRefresh(Context context, int foreground, String version, long versionInPrefs, String deviceId) {
        return versionInPrefs != 0 && !String.valueOf(versionInPrefs).equals(version);
    }

    public void save(Context context) {
    }
}
