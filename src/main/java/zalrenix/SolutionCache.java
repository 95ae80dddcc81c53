/*
 * Stores and restores cloud SIM solutions in the host preference service, as Base64 text of a JSON
 * payload keyed by a prefix plus the solution id. loadSolution reverses the encoding done by
 * saveSolution and turns each slot entry into a rule parameter. The timestamp and interval getters
 * supply the timing that fetchSolutionSafely compares against. Every access goes through
 * getPreferences.
 */
package zalrenix;

import java.util.HashMap;

import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.IPreferenceService;

public class SolutionCache {
    private static volatile SolutionCache instance;
    private static String processName = null;
    private static String preferenceName = null;

    private SolutionCache() {
    }

    /**
     * Returns null in any of these cases: the key is absent, decoding gives no bytes, either JSON
     * layer fails to parse, the map has no entries, or any step throws, such as on a null entry in
     * the map.
     */
    public static DualSimAdapterRule loadSolution(int i) {
        DualSimAdapterRule simSolution;
        byte[] bArr;
        kcsdkint.SimSolutionPayload simSolutionPayload;
        kcsdkint.SolutionMap solutionMap;
        DualSimAdapterRule simSolution2 = null;
        try {
            String string = getPreferences().getString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + i, null);
            // The payload's content field holds a second JSON document, the solution map, so
            // parsing happens twice.
            if (string != null && (bArr = Base64Codec.decode(string)) != null && bArr.length != 0 && (simSolutionPayload = JsonUtils.parse(bArr, new kcsdkint.SimSolutionPayload())) != null && (solutionMap = JsonUtils.parse(simSolutionPayload.content, new kcsdkint.SolutionMap())) != null && solutionMap.entries != null) {
                HashMap hashMap = new HashMap();
                for (String str : solutionMap.entries.keySet()) {
                    kcsdkint.SlotEntry slotEntry = solutionMap.entries.get(str);
                    int i2 = slotEntry.mode;
                    // Any nonzero flag counts as set. For mode 3, flag 7 gives code 2102276 and
                    // flag 0 gives 2102275.
                    int i3 = slotEntry.flag == 0 ? 0 : 1;
                    // Modes outside 1 to 6 keep -1 as the parameter code but are still added to
                    // the map.
                    int i4 = -1;
                    switch (i2) {
                        case 1:
                            i4 = i3 != 0 ? 2102274 : 2102273;
                            break;
                        case 2:
                            i4 = i3 != 0 ? 2102278 : 2102277;
                            break;
                        case 3:
                            i4 = i3 != 0 ? 2102276 : 2102275;
                            break;
                        case 4:
                            i4 = i3 != 0 ? 2102280 : 2102279;
                            break;
                        case 5:
                            i4 = i3 != 0 ? 2102288 : 2102281;
                            break;
                        case 6:
                            i4 = i3 != 0 ? 2102290 : 2102289;
                            break;
                    }
                    hashMap.put(str, new DualSimAdapterRule.ParamValue(i4, slotEntry.value));
                }
                // The rule takes its id, type, version and priority from the outer payload, plus
                // the converted map.
                simSolution = new DualSimAdapterRule(simSolutionPayload.id, simSolutionPayload.type, simSolutionPayload.version, simSolutionPayload.priority, hashMap);
            } else {
                simSolution = null;
            }
            simSolution2 = simSolution;
        } catch (Throwable th) {
        }
        return simSolution2;
    }

    public static SolutionCache getInstance() {
        if (instance == null) {
            synchronized (SolutionCache.class) {
                if (instance == null) {
                    instance = new SolutionCache();
                }
            }
        }
        return instance;
    }

    public static void saveTimestamp(int i, long j) {
        getPreferences().putLong(kcsdkint.ConfigKeys.Prefs.TIMESTAMP_KEY_PREFIX + i, j);
    }

    /**
     * A null batch or a null solution list changes nothing, including the stored config version.
     */
    public static void saveSolution(kcsdkint.SolutionBatch solutionBatch) {
        if (solutionBatch != null && solutionBatch.solutions != null) {
            // Writes null under nine fixed ids before storing the batch, so among those ids only
            // the ones present in the batch receive new text.
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1022, null);
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1033, null);
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1006, null);
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1007, null);
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1008, null);
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1003, null);
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1004, null);
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1005, null);
            getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + 1001, null);
            for (kcsdkint.SimSolutionPayload simSolutionPayload : solutionBatch.solutions) {
                if (simSolutionPayload != null) {
                    byte[] bytes = JsonUtils.toBytes(simSolutionPayload);
                    if (bytes != null) {
                        String encode = Base64Codec.encode(bytes);
                        // Each payload is stored under its own id; null payloads and payloads that
                        // fail to serialize are skipped.
                        getPreferences().putString(kcsdkint.ConfigKeys.Prefs.SOLUTION_KEY_PREFIX + simSolutionPayload.id, encode);
                    }
                }
            }
            getPreferences().putInt(kcsdkint.ConfigKeys.Prefs.CONFIG_VERSION_KEY, solutionBatch.configVersion);
        }
    }

    /**
     * Works out the process name and the derived preference name once, then returns the shared
     * preference service from GourdEnv.
     */
    public static IPreferenceService getPreferences() {
        if (processName == null) {
            processName = PackageUtil.getProcessName(GourdEnv.getInstance().getHostContext());
        }
        if (preferenceName == null) {
            preferenceName = processName + kcsdkint.ConfigKeys.Prefs.PREFERENCE_SUFFIX;
        }
        return GourdEnv.getInstance().getService(IPreferenceService.class);
    }

    public static long getLastFetchTime() {
        // Defaults to 0 when nothing is stored. The elapsed time since the last fetch is then the
        // full current time, which exceeds any interval.
        return getPreferences().getLong(kcsdkint.ConfigKeys.Prefs.LAST_FETCH_TIME_KEY, 0L);
    }

    /**
     * 43200000 ms is 12 hours; the same value is returned if reading the preference throws.
     */
    public static long getHalfDayInterval() {
        try {
            return getPreferences().getLong(kcsdkint.ConfigKeys.Prefs.HALF_DAY_INTERVAL_KEY, 43200000);
        } catch (Throwable th) {
            return 43200000;
        }
    }

    /**
     * 604800000 ms is 7 days, with the same fallback on error.
     */
    public static long getWeekInterval() {
        try {
            return getPreferences().getLong(kcsdkint.ConfigKeys.Prefs.WEEK_INTERVAL_KEY, 604800000);
        } catch (Throwable th) {
            return 604800000;
        }
    }

    /**
     * 86400000 ms is 24 hours; fetchSolutionSafely uses it as the minimum wait between fetches.
     */
    public static long getDayInterval() {
        try {
            return getPreferences().getLong(kcsdkint.ConfigKeys.Prefs.DAY_INTERVAL_KEY, 86400000);
        } catch (Throwable th) {
            return 86400000;
        }
    }
}
