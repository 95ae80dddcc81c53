package zalrenix;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络状态（同 {@link NetworkUtils2}）与本机各网卡的 IP 地址
 */
public final class NetworkUtils3 extends NetworkUtils2 {

    /** 一个网卡的地址 */
    public static class IpInfo {
        public String ipv4;
        public String ipv6;
    }

    private NetworkUtils3() {
    }

    public static boolean isMobileConnected(Context context) {
        return isMobileNetwork(context);
    }

    /**
     * 网卡名到其地址（不含回环网卡），取不到时为空表
     */
    public static Map<String, IpInfo> getLocalIps() {
        Map<String, IpInfo> result = new HashMap<>();
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (ni.isLoopback()) {
                    continue;
                }
                IpInfo info = new IpInfo();
                Enumeration<InetAddress> addrs = ni.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (addr instanceof Inet4Address && info.ipv4 == null) {
                        info.ipv4 = addr.getHostAddress();
                    } else if (addr instanceof Inet6Address && info.ipv6 == null) {
                        info.ipv6 = addr.getHostAddress();
                    }
                }
                if (info.ipv4 != null || info.ipv6 != null) {
                    result.put(ni.getName(), info);
                }
            }
        } catch (Exception e) {
            // 取不到时为空表
        }
        return result;
    }
}
