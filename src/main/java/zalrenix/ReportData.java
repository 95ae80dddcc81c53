package zalrenix;

import android.util.SparseArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pooled, reusable report record. Fill it after obtain() and hand it back with recycle(), which
 * clears it. An instance must not be used after it is recycled.
 */
public class ReportData {
    private static final SparseArray<String> KEYS = new SparseArray<>();

    static {
        KEYS.put(0, "apn");
        KEYS.put(1, "stime");
        KEYS.put(2, "appid");
        KEYS.put(3, "releaseversion");
        KEYS.put(4, "build");
        KEYS.put(5, "qua");
        // Indices 19 to 21 are registered out of order, but the keys still cover 0 to 21 with no
        // gaps. values and setValue depend on that.
        KEYS.put(19, "runmode");
        KEYS.put(20, "cipuser");
        KEYS.put(21, "ldns");
        KEYS.put(6, "dtype");
        KEYS.put(7, "odetails");
        KEYS.put(8, "test");
        KEYS.put(9, "touin");
        KEYS.put(10, "commandid");
        KEYS.put(11, "resultcode");
        KEYS.put(12, "tmcost");
        KEYS.put(13, "reqsize");
        KEYS.put(14, "rspsize");
        KEYS.put(15, "serverip");
        KEYS.put(16, "port");
        KEYS.put(17, "detail");
        KEYS.put(18, "seq");
    }

    private static final Object POOL_LOCK = new Object();
    private static ReportData sPool;

    /**
     * Takes the head of the pooled list if there is one, otherwise allocates. A taken instance is
     * unlinked so it holds no pool references.
     */
    public static ReportData obtain() {
        synchronized (POOL_LOCK) {
            if (sPool != null) {
                ReportData data = sPool;
                sPool = sPool.next;
                data.next = null;

                sPoolSize--;

                return data;
            }
        }

        return new ReportData();
    }

    private ReportData next;
    /**
     * One slot per registered key, so 22 slots: 0 to 21. A key outside that range is silently
     * ignored by setValue.
     */
    private Object[] values = new Object[KEYS.size()];

    private Map<String, String> extras = new ConcurrentHashMap<>();

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setValue(int key, Object value) {
        if (key >= 0 && key < values.length) {
            values[key] = value;
        }
    }

    public Object[] getValues() {
        return values;
    }

    public String getEncodedValue(int key) {
        // An out-of-range key yields "", the same as an unset slot.
        return key >= 0 && key < values.length ? encode(values[key]) : "";
    }

    public static String encode(Object object) {
        String text;

        try {
            // UTF-8 URL encoding, so "a b" becomes "a+b". A null value becomes "".
            text = object == null ? "" : URLEncoder.encode(object.toString(), "utf-8");
        } catch (UnsupportedEncodingException ignore) {
            text = object.toString();
        }

        return text;
    }

    private void clear() {
        synchronized (this) {
            for (int i = 0; i < values.length; i++) {
                values[i] = null;
            }

            extras.clear();
        }
    }

    /**
     * Cleared before pooling, so a reused record carries no old values or extras. When 100 records
     * are already pooled, this one is simply dropped.
     */
    public void recycle() {
        clear();

        synchronized (POOL_LOCK) {
            if (sPoolSize < 100) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    private static int sPoolSize = 0;

    private ReportData() {
    }

    @Override
    public String toString() {
        return "Statistic{"
                + "next=" + next
                + ", values=" + Arrays.toString(values)
                + '}';
    }
}
