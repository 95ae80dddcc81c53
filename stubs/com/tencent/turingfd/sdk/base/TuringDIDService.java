// Stand-in for the TuringFD SDK's TuringDIDService (Tencent, not served): aa holds the native collector and decoder; the stand-in has
// no native library, so both hand back the results array unfilled.
package com.tencent.turingfd.sdk.base;

import android.content.Context;
import android.util.SparseArray;

import java.util.Map;

public class TuringDIDService {
    public static class aa {
        public static SparseArray a(SparseArray array, Context context, Map map, int flags) {
            return array;
        }

        public static SparseArray b(SparseArray array, byte[] data, int flags) {
            return array;
        }
    }
}
