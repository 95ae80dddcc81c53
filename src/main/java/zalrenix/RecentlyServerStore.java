package zalrenix;

import com.tencent.wns.session.RecentlyServerData;

import java.util.HashMap;
import java.util.Map;

/**
 * The servers last connected to, per network key, kept for the life of the process.
 */
public final class RecentlyServerStore {
    private static final RecentlyServerStore INSTANCE = new RecentlyServerStore();

    private final Map<String, RecentlyServerData> store = new HashMap<>();

    private RecentlyServerStore() {
    }

    public static RecentlyServerStore getInstance() {
        return INSTANCE;
    }

    public synchronized RecentlyServerData get(String key) {
        return store.get(key);
    }

    public synchronized void put(String key, RecentlyServerData data) {
        store.put(key, data);
    }

    public RecentlyServerData getRecentlyServerData(String key) {
        return get(key);
    }

    public void putRecentlyServerData(String key, RecentlyServerData data) {
        put(key, data);
    }
}
