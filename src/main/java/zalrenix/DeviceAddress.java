package zalrenix;

/**
 * Network address of a UPnP device: its IPv4 or IPv6 literal (the other one is null).
 */
public class DeviceAddress {
    private final String ipv4;
    private final String ipv6;

    public DeviceAddress(String ipv4, String ipv6) {
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
    }

    /** The address of a host name or literal: IPv6 when it holds ':', else IPv4. */
    public static DeviceAddress of(String host) {
        if (host == null) {
            return null;
        }
        return host.indexOf(':') >= 0 ? new DeviceAddress(null, host) : new DeviceAddress(host, null);
    }

    public String getIpv4() {
        return ipv4;
    }

    public String getIpv6() {
        return ipv6;
    }
}
