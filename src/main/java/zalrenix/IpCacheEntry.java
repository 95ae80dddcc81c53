package zalrenix;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A cached list of backend addresses ("ip" or "ip:port") with the time (ms) it expires at.
 */
public class IpCacheEntry {
    public final long expireTime;
    public final List<String> ipList;

    public IpCacheEntry(long expireTime, List<String> ipList) {
        this.expireTime = expireTime;
        this.ipList = ipList == null ? new ArrayList<>() : ipList;
    }

    /** Usable while it has addresses and has not expired. */
    public boolean isValid() {
        return !ipList.isEmpty() && expireTime > System.currentTimeMillis();
    }

    /**
     * The addresses trimmed, without empty entries; with unique set, each address once in its
     * first position.
     */
    public static List<String> formatIpList(List<String> list, boolean unique) {
        ArrayList<String> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (String ip : list) {
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(ip.trim())) {
                continue;
            }
            String trimmed = ip.trim();
            if (!unique || !result.contains(trimmed)) {
                result.add(trimmed);
            }
        }
        return result;
    }
}
