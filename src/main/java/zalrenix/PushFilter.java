/*
 * Keeps two kinds of per-user push state. The last push time is a long stored in
 * OptionsPreferences under "push_time_" plus the uin string, with a one-time move of a global
 * "pushTime" value out of the "wns_data" preferences. Seen push timestamps are kept per numeric
 * uin as a list of at most 100 entries, cached in memory and serialized to a file in the app's
 * files directory, so hasRecord can tell whether a timestamp was already handled. Public methods
 * are synchronized on the instance, which guards the cache map and its lists.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PushFilter {
    /**
     * Computed once at class load from the app key, so each uin's record file is named by this
     * prefix followed by the uin, for example the prefix plus "123" for uin 123.
     */
    private static final String PUSH_TIME_PREFIX = "push_time_cache_" + FirstRunChecker.getAppKey(Global.getAppContext()) + "_";
    /**
     * create builds the PushFilter through newInstance; the private constructor makes this the
     * only place an instance is made.
     */
    private static final ServiceFactory2<PushFilter> instance = new ServiceFactory2() {
        @Override
        protected Object create() {
            return newInstance();
        }

        protected PushFilter newInstance() {
            return new PushFilter();
        }
    };
    /**
     * Per-uin timestamp lists, filled lazily by getRecords; entries are never removed, so each
     * list stays the one that is changed and saved.
     */
    private Map<Long, LinkedList<Long>> cache = new HashMap();

    private PushFilter() {
    }

    public static PushFilter getInstance() {
        return instance.get();
    }

    public synchronized long getPushTime(String uin) {
        long lastTimeStamp;
        lastTimeStamp = OptionsPreferences.getLong(getPushTimeKey(uin), 0L);
        // Because the global key is removed after copying, only the first uin read while that key
        // exists takes over its value; later uins get 0.
        if (lastTimeStamp == 0) {
            // Migrate the legacy global "pushTime" value to the per-uin key
            Logger8.log(4, "PushFilter", "check key 'pushTime'", null);
            SharedPreferences pref = Global.getContext().getSharedPreferences("wns_data", Context.MODE_PRIVATE);
            lastTimeStamp = pref.getLong("pushTime", 0L);
            if (lastTimeStamp > 0) {
                setPushTime(uin, lastTimeStamp);
                pref.edit().remove("pushTime").commit();
            }
        }
        Logger8.log(4, "PushFilter", "getPushTime pushTime = " + lastTimeStamp + ",uin=" + uin, null);
        return lastTimeStamp;
    }

    public synchronized void setPushTime(String uin, long lastTimeStamp) {
        Logger8.log(4, "PushFilter", "set pushTime = " + lastTimeStamp + ",uin=" + uin, null);
        OptionsPreferences.putLong(getPushTimeKey(uin), lastTimeStamp).commit();
    }

    private String getPushTimeKey(String uin) {
        return "push_time_" + uin;
    }

    public synchronized void addRecord(long uin, long timeStamp) {
        try {
            LinkedList<Long> preTimes = getRecords(uin);
            // A duplicate timestamp is ignored without saving; a new one is appended and the whole
            // list is rewritten to its file.
            if (!preTimes.contains(Long.valueOf(timeStamp))) {
                preTimes.add(Long.valueOf(timeStamp));
                // Keep only the most recent 100 timestamps
                if (preTimes.size() > 100) {
                    // Example: with 100 entries, adding a 101st drops index 0 and leaves 100.
                    preTimes.remove(0);
                }
                saveRecords(uin, preTimes);
            }
        } catch (Throwable e) {
            // Any failure, including one from writing the file, is printed and swallowed, so the
            // caller gets no signal, and the in-memory list may already hold the new timestamp.
            e.printStackTrace();
        }
    }

    public synchronized boolean hasRecord(long uin, long timeStamp) {
        boolean found;
        try {
            // Loads the uin's list on first use; any error counts as not found.
            found = getRecords(uin).contains(Long.valueOf(timeStamp));
        } catch (Throwable e) {
            e.printStackTrace();
            found = false;
        }
        return found;
    }

    private LinkedList<Long> getRecords(long uin) {
        LinkedList<Long> list = this.cache.get(Long.valueOf(uin));
        if (list == null) {
            // A missing file, a read error or a null files directory all give null, so the uin
            // starts with an empty list that is cached and then written on its first addRecord.
            list = loadRecords(uin);
            if (list == null) {
                list = new LinkedList<>();
            }
            this.cache.put(Long.valueOf(uin), list);
        }
        return list;
    }

    private LinkedList<Long> loadRecords(long uin) {
        try {
            File cacheFile = getCacheFile(uin);
            if (cacheFile != null) {
                // Casts whatever object the file deserializes to; an object of another type makes
                // the cast throw ClassCastException, which the catch logs before null is returned.
                return (LinkedList) FileDeleter.readObject(cacheFile);
            }
        } catch (Exception e) {
            Logger8.log(16, "PushFilter", "", e);
        }
        return null;
    }

    private void saveRecords(long uin, LinkedList<Long> preTimes) {
        File cacheFile = getCacheFile(uin);
        if (cacheFile != null) {
            FileDeleter.writeObject(cacheFile, preTimes);
        }
    }

    private File getCacheFile(long uin) {
        File dir = Global.getAppContext().getFilesDir();
        // With no files directory, loads return null and saves are skipped, so records live only
        // in memory.
        if (dir == null) {
            return null;
        }
        return new File(dir, PUSH_TIME_PREFIX + uin);
    }
}
