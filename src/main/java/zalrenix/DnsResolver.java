package zalrenix;

import java.net.InetAddress;

/**
 * Turns a host name into an IP address text; an IP address, or a name that does not resolve,
 * is returned unchanged.
 */
public final class DnsResolver {
    private static final DnsResolver INSTANCE = new DnsResolver();

    private DnsResolver() {
    }

    public static DnsResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String host) {
        if (host == null || host.isEmpty()) {
            return host;
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            Logger3.warn("DnsResolver", "resolve " + host + " failed: " + e);
            return host;
        }
    }
}
