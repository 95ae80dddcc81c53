// Stand-in for the QAPM SDK's EventLogWriter (Tencent, not served): reporting stand-in that records nothing, so no event log file is
// written; log files are named "athena_<yyyyMMddHHmm>.log".
package com.tencent.qapmsdk.athena.eventcon.log;

import java.io.File;

public class EventLogWriter {
    private static final EventLogWriter instance = new EventLogWriter();
    private boolean enabled;

    public static EventLogWriter getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean writeLog(String log) {
        return false;
    }

    /** The date part of a log file name, or null for another name. */
    public String getFileDate(String fileName) {
        if (fileName == null || !fileName.startsWith("athena_") || !fileName.endsWith(".log")) {
            return null;
        }
        return fileName.substring("athena_".length(), fileName.length() - ".log".length());
    }

    public void deleteLog(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
