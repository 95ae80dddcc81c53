package zalrenix;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Picks the mobile-data network interface (rmnet, ccmni, pdp…) that is up, with its IPv4 address.
 */
public final class NetInterfaceHelper {
    private NetInterfaceHelper() {
    }

    /** Null when no mobile interface with an IPv4 address is up. */
    public static DiskSpaceChecker.InterfaceInfo pickInterface() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                if (!ni.isUp() || ni.isLoopback() || name == null
                        || !(name.startsWith("rmnet") || name.startsWith("ccmni") || name.startsWith("pdp"))) {
                    continue;
                }
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (addr instanceof Inet4Address) {
                        return new DiskSpaceChecker.InterfaceInfo(name, addr.getHostAddress());
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
