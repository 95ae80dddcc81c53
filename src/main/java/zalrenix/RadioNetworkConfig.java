/*
 * Downloader task config whose title is a fixed comma-separated host list and whose payload is one
 * DownloadReporter created at construction.
 */
package zalrenix;

public class RadioNetworkConfig extends TaskInfo {

    private DownloadReportListener domainConfig;

    public RadioNetworkConfig() {
        this.domainConfig = new DownloadReporter(0);
    }

    @Override
    public String getTitle() {
        return "media1.example,media2.example,media3.example";
    }

    @Override
    public DownloadReportListener getPayload() {
        return this.domainConfig;
    }
}
