package com.tencent.radio.timeCheck;

/**
 * One clock for task timestamps (milliseconds).
 */
public class TimeChecker {

    private static final TimeChecker INSTANCE = new TimeChecker();

    public static TimeChecker getInstance() {
        return INSTANCE;
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
