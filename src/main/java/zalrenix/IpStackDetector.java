package zalrenix;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Which IP versions the device can reach the network with, from its interfaces' addresses:
 * NONE, IPV4_ONLY, IPV6_ONLY or DUAL (global IPv6 addresses only; link-local ones do not count).
 */
public final class IpStackDetector {
    public static final int NONE = 0;
    public static final int IPV4_ONLY = 1;
    public static final int IPV6_ONLY = 2;
    public static final int DUAL = 3;

    private IpStackDetector() {
    }

    public static int detect() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = nif.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (address instanceof Inet4Address) {
                        v4 = true;
                    } else if (address instanceof Inet6Address) {
                        v6 = true;
                    }
                }
            }
        } catch (Exception e) {
            Logger9.warn("IpStackDetector", e);
        }
        return v4 && v6 ? DUAL : v6 ? IPV6_ONLY : v4 ? IPV4_ONLY : NONE;
    }
}
