// Stand-in for the TuringFD SDK's Quarenden (Tencent, not served): OAID loaders by vendor key; the stand-in registers none.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Quarenden {
    public interface Loader {
        Rambutan load(Context context);
    }

    public static class Entry {
        public int attempts;
        public final Loader loader;

        public Entry(Loader loader) {
            this.loader = loader;
        }
    }

    public static volatile Rambutan cached;
    public static final Map<String, Entry> entries = new HashMap<>();
    public static String key = android.os.Build.MANUFACTURER;
}
