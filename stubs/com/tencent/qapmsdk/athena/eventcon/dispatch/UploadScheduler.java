// Stand-in for the QAPM SDK's UploadScheduler (Tencent, not served): reporting stand-in, nothing is uploaded so nothing is scheduled.
package com.tencent.qapmsdk.athena.eventcon.dispatch;

public class UploadScheduler {
    private static final UploadScheduler instance = new UploadScheduler();

    public static UploadScheduler getInstance() {
        return instance;
    }

    public void scheduleCron(int period) {
    }

    public void scheduleRealtime(int period) {
    }
}
