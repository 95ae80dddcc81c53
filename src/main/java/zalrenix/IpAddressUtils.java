package zalrenix;

/**
 * IpAddressUtils is the name part of the code uses for the download helpers of DownloadUtils2
 * (host and file name of a URL, IP check, progress throttling).
 */
public final class IpAddressUtils extends DownloadUtils2 {
    private IpAddressUtils() {
    }
}
