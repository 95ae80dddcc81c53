// Stand-in for the crash-reporting SDK's strategy bean (Tencent, not served; the callers name it in zalrenix):
// the collection limits the SDK would apply.
package zalrenix;

public class CrashStrategy {
    private boolean collectAllProcesses;
    private int maxReportCount;
    private int retryCount;
    private int reportInterval;
    private int maxAttachmentSize;

    public void setCollectAllProcesses(boolean collectAllProcesses) {
        this.collectAllProcesses = collectAllProcesses;
    }

    public void setMaxReportCount(int maxReportCount) {
        this.maxReportCount = maxReportCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setReportInterval(int reportInterval) {
        this.reportInterval = reportInterval;
    }

    public void setMaxAttachmentSize(int maxAttachmentSize) {
        this.maxAttachmentSize = maxAttachmentSize;
    }
}
