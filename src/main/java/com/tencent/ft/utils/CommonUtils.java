/*
 * Small helpers that create random UUID strings, check the SDK level and turn a throwable's stack
 * trace into text, logging their own failures through LogUtils instead of throwing.
 */
package com.tencent.ft.utils;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

public class CommonUtils {
    public static String randomUuid() {
        // Stays null if generation throws, so callers must handle a null id.
        String uuid = null;
        try {
            uuid = UUID.randomUUID().toString();
        } catch (Throwable e) {
            if (!LogUtils.logWarning(e)) {
                e.printStackTrace();
            }
        }
        return uuid;
    }

    public static boolean isSdkBelow(int level) {
        return Build.VERSION.SDK_INT < level;
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        try {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            return stringWriter.getBuffer().toString();
        } catch (Throwable e) {
            // A failure while printing the trace yields the literal "fail", while a null throwable
            // yields an empty string.
            if (LogUtils.logWarning(e)) {
                return "fail";
            }
            e.printStackTrace();
            return "fail";
        }
    }
}
