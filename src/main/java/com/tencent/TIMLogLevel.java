/*
 * Log levels named by a string descriptor. getIntLevel ranks them from 1 for OFF up to 5 for
 * DEBUG.
 */
package com.tencent;

/**
 * 日志级别
 */
public enum TIMLogLevel {
    OFF("OFF"), ERROR("ERROR"), WARN("WARN"), INFO("INFO"), DEBUG("DEBUG");

    private String descr = "INFO";

    TIMLogLevel(String descr) {
        this.descr = descr;
    }

    public final String getDescr() {
        return this.descr;
    }

    /**
     * INFO is never tested directly. It reaches the final else and gets 4, so it sits between WARN
     * 3 and DEBUG 5.
     */
    public final int getIntLevel() {
        if (descr.equals("OFF"))
            return 1;
        else if (descr.equals("ERROR"))
            return 2;
        else if (descr.equals("WARN"))
            return 3;
        else if (descr.equals("DEBUG"))
            return 5;
        else
            return 4;
    }
}
