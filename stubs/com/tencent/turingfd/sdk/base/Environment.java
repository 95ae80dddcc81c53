// Stand-in for the TuringFD SDK's Environment (Tencent, not served): the app context and the reads of the native collector's results
// (a SparseArray by key; key 0 holds the error code, -10002 when there are no results). The stand-in reads no device
// identifiers: IMEI and inject info are absent.
package com.tencent.turingfd.sdk.base;

import android.content.Context;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class Environment {
    static volatile Context context;

    public static Context get() {
        return context;
    }

    public static SparseArray<Object> newResults() {
        return new SparseArray<>();
    }

    public static int getErrorCode(SparseArray<Object> results) {
        if (results == null) {
            return -10002;
        }
        Object code = results.get(0);
        return code instanceof Integer ? (Integer) code : 0;
    }

    public static byte[] toBytes(SparseArray<Object> results) {
        Object data = results == null ? null : results.get(1);
        return data instanceof byte[] ? (byte[]) data : new byte[0];
    }

    public static <T> T getValue(SparseArray<Object> results, int key, Class<T> type) {
        Object value = results == null ? null : results.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static String getImei(Context context) {
        return null;
    }

    public static String getInjectInfo(Context context) {
        return null;
    }

    public static String readFirstLine(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isVpnActive() {
        return false;
    }

    public static boolean isProxyActive(Context context) {
        return false;
    }
}
