/*
 * Holds no state; getTitle and getPayload both always return null.
 */
package zalrenix;

public class TaskInfo {
    public String getTitle () {
        return null;
    }

    public DownloadReportListener getPayload () {
        return null;
    }
}
