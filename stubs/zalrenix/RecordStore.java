// Stand-in for the KingCard / TMS dual-SIM SDK's RecordStore (Tencent, not served): in-memory store of plugin config records.
package zalrenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kcsdkint.GourdConfigItem;

/** Plugin config records keyed by gourdId, kept in memory. Status 1 = pending download, 2 = downloading. */
public final class RecordStore {
    private static final long DOWNLOAD_TIMEOUT_MS = 10 * 60 * 1000L;
    private static RecordStore instance;
    private static final Map<Integer, GourdConfigItem> records = new HashMap<>();
    private static final Map<Integer, Long> downloadStart = new HashMap<>();

    public static synchronized RecordStore getInstance() {
        if (instance == null) instance = new RecordStore();
        return instance;
    }

    public static synchronized void close() {
        instance = null;
    }

    public static synchronized GourdConfigItem findById(int gourdId) {
        return records.get(gourdId);
    }

    public static synchronized void save(GourdConfigItem item) {
        update(item);
    }

    public static synchronized void update(GourdConfigItem item) {
        records.put(item.gourdId, item);
        if (item.status == 2) downloadStart.putIfAbsent(item.gourdId, System.currentTimeMillis());
        else downloadStart.remove(item.gourdId);
    }

    /** where: null for all, else conditions "p OP n" on priority joined by AND; always ordered by priority desc. */
    public static synchronized List<GourdConfigItem> queryRecords(String where) {
        List<GourdConfigItem> out = new ArrayList<>();
        for (GourdConfigItem item : records.values()) {
            if (matches(item.priority, where)) out.add(item);
        }
        out.sort((a, b) -> Integer.compare(b.priority, a.priority));
        return out;
    }

    private static boolean matches(int p, String where) {
        if (where == null) return true;
        String cond = where.split("(?i)order by")[0].trim();
        if (cond.isEmpty()) return true;
        for (String part : cond.split("(?i)\\s+AND\\s+")) {
            String[] t = part.trim().split("\\s+");
            if (t.length < 3) continue;
            int v = Integer.parseInt(t[2]);
            boolean ok;
            switch (t[1]) {
                case ">=": ok = p >= v; break;
                case "<=": ok = p <= v; break;
                case ">": ok = p > v; break;
                case "<": ok = p < v; break;
                default: ok = p == v;
            }
            if (!ok) return false;
        }
        return true;
    }

    /** Records waiting for download; null when there are none. */
    public static synchronized List<GourdConfigItem> queryPendingDownloads() {
        List<GourdConfigItem> out = new ArrayList<>();
        for (GourdConfigItem item : records.values()) if (item.status == 1) out.add(item);
        return out.isEmpty() ? null : out;
    }

    /** Downloads running longer than the timeout; null when there are none. */
    public static synchronized List<GourdConfigItem> queryTimedOut() {
        long now = System.currentTimeMillis();
        List<GourdConfigItem> out = new ArrayList<>();
        for (GourdConfigItem item : records.values()) {
            Long start = downloadStart.get(item.gourdId);
            if (item.status == 2 && start != null && now - start > DOWNLOAD_TIMEOUT_MS) out.add(item);
        }
        return out.isEmpty() ? null : out;
    }

    /** Records past their expire time; null when there are none. */
    public static synchronized List<GourdConfigItem> queryExpired() {
        long now = System.currentTimeMillis();
        List<GourdConfigItem> out = new ArrayList<>();
        for (GourdConfigItem item : records.values()) if (item.expireTime > 0 && item.expireTime < now) out.add(item);
        return out.isEmpty() ? null : out;
    }
}
