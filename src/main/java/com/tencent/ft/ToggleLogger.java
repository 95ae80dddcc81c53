package com.tencent.ft;

/**
 * Toggle logger
 */
public interface ToggleLogger {
    /**
     * Info log
     */
    void logInfo(String tag, String msg);

    /**
     * Debug log
     */
    void logDebug(String tag, String msg);

    /**
     * Error log
     */
    void logError(String tag, String msg);
}
