/*
 * Persists fetch state in the ConfigService provider. Scalar settings and flags use typed getters
 * and setters. FetchResult records are turned into JSON and passed through CryptoUtils.encrypt
 * before storing, then decrypted and parsed on read. Results sit under the firstResult,
 * secondResult, savedResult and lastResult keys. getValidResults keeps only slot results fetched
 * in the current calendar month, newest first, and clearCache resets counters, the IMSI, the phone
 * number and the slots. Apart from a lazily built singleton the class keeps no fields, and each
 * access fetches the provider again through getStorage.
 */
package zalrenix;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kcsdkint.ConfigKeys;
import kcsdkint.FetchResult;

import org.json.JSONObject;

public class PhoneGetCache {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile PhoneGetCache instance = null;

    private PhoneGetCache() {
    }

    /**
     * The instance is needed only for getValidResults; every other member is static.
     */
    public static PhoneGetCache getInstance() {
        if (instance == null) {
            synchronized (PhoneGetCache.class) {
                if (instance == null) {
                    instance = new PhoneGetCache();
                }
            }
        }
        return instance;
    }

    public static void saveErrorCount(int count) {
        getStorage().putInt(ConfigKeys.PrefKeys.errorCount, count);
    }

    public static boolean isEnabled() {
        // Unset means enabled.
        return getStorage().getBoolean(ConfigKeys.PrefKeys.enabled, true);
    }

    public static long getDelayMillis() {
        // -1 is returned when no delay has ever been stored.
        return getStorage().getLong(ConfigKeys.PrefKeys.delayMillis, -1L);
    }

    public static long getExpireTime() {
        return getStorage().getLong(ConfigKeys.PrefKeys.expireTime, -1L);
    }

    public static long getRetryInterval() {
        // Falls back to 1800 when nothing is stored; getTimeoutSeconds uses the same default.
        return getStorage().getLong(ConfigKeys.PrefKeys.retryInterval, 1800L);
    }

    /**
     * Calendar field 1 is YEAR and 2 is MONTH, so the result is true only for the current year and
     * month in the default time zone. A time one hour old is false if it fell on the last day of
     * the previous month.
     */
    public static boolean isSameMonth(long compareTime) {
        Calendar cacheCal = Calendar.getInstance();
        cacheCal.setTimeInMillis(compareTime);
        Calendar nowCal = Calendar.getInstance();
        return cacheCal.get(1) == nowCal.get(1) && cacheCal.get(2) == nowCal.get(2);
    }

    public static void saveFetchTime(long time) {
        getStorage().putLong(ConfigKeys.PrefKeys.fetchTime, time);
    }

    public static long getTimeoutSeconds() {
        return getStorage().getLong(ConfigKeys.PrefKeys.timeoutSeconds, 1800L);
    }

    public static void saveOperatorCode(int code) {
        getStorage().putInt(ConfigKeys.PrefKeys.operatorCode, code);
    }

    public static void saveRequestType(int type) {
        getStorage().putInt(ConfigKeys.PrefKeys.requestType, type);
    }

    public static void savePhoneNumber(String phoneNumber) {
        getStorage().putString(ConfigKeys.PrefKeys.phoneNumber, phoneNumber);
    }

    public static String getCachedPhoneNumber() {
        String phone = getStorage().getString(ConfigKeys.PrefKeys.cachedPhoneNumber, null);
        return phone;
    }

    public static String getCachedImsi() {
        String phone = getStorage().getString(ConfigKeys.PrefKeys.cachedImsi, null);
        return phone;
    }

    public static void saveImsi(String imsi) {
        getStorage().putString(ConfigKeys.PrefKeys.imsi, imsi);
    }

    /**
     * If serializeResult fails it returns null, and that null is still written to lastResult; only
     * a throw from the storage call itself is swallowed here.
     */
    public static void saveResult(FetchResult result) {
        try {
            String json = serializeResult(result);
            getStorage().putString(ConfigKeys.PrefKeys.lastResult, json);
        } catch (Throwable th) {
        }
    }

    /**
     * Gives null for a missing or empty value, and also for content that fails to decrypt or
     * parse, through parseResult.
     */
    public static FetchResult getLastResult() {
        String json = getStorage().getString(ConfigKeys.PrefKeys.lastResult);
        return !TextUtils.isEmpty(json) ? parseResult(json) : null;
    }

    /**
     * Reads both slots and drops any that don't parse or whose fetchTime falls outside the current
     * month. Sorting happens only when both remain. Any throw, including one from storage, returns
     * what was collected so far, so an empty list can mean nothing is valid or that a read failed.
     */
    public final List<FetchResult> getValidResults() {
        List<FetchResult> valids = new ArrayList<>();
        try {
            String json1 = getStorage().getString(ConfigKeys.PrefKeys.firstResult);
            String json2 = getStorage().getString(ConfigKeys.PrefKeys.secondResult);
            FetchResult result1 = parseResult(json1);
            FetchResult result2 = parseResult(json2);
            if (result1 != null && isSameMonth(result1.fetchTime)) {
                valids.add(result1);
            }
            if (result2 != null && isSameMonth(result2.fetchTime)) {
                valids.add(result2);
            }
            if (valids.size() > 1) {
                // Newest fetch first
                Collections.sort(valids, new Comparator<FetchResult>() {
                    @Override
                    public final int compare(FetchResult o1, FetchResult o2) {
                        FetchResult r1 = o1;
                        FetchResult r2 = o2;
                        // Compares the two long values directly instead of subtracting them, so
                        // the result never needs a long-to-int cast.
                        if (r1.fetchTime > r2.fetchTime) {
                            return -1;
                        }
                        if (r1.fetchTime < r2.fetchTime) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        } catch (Throwable th) {
        }
        return valids;
    }

    /**
     * Resets the fetch time to 0 and the error count to -1, and nulls the IMSI and both slots.
     * With clearResult set, savedResult and lastResult are nulled too. The phone number is cleared
     * last in every case. Each slot write has its own try, so one failure doesn't skip the rest.
     * The unguarded scalar writes at the start and end can still abort the reset.
     */
    public static void clearCache(boolean clearResult) {
        saveFetchTime(0L);
        saveErrorCount(-1);
        saveImsi(null);
        try {
            getStorage().putString(ConfigKeys.PrefKeys.firstResult, null);
            getStorage().putString(ConfigKeys.PrefKeys.secondResult, null);
        } catch (Throwable th) {
        }
        if (clearResult) {
            try {
                getStorage().putString(ConfigKeys.PrefKeys.savedResult, null);
            } catch (Throwable th2) {
            }
            try {
                getStorage().putString(ConfigKeys.PrefKeys.lastResult, null);
            } catch (Throwable th3) {
            }
        }
        savePhoneNumber(null);
    }

    /**
     * Window in seconds: validSeconds if nonzero, else defaultValidSeconds (86400 when unset),
     * else 604800 when that is stored as 0. With neither key set, a fetch 23 hours old is valid
     * and one 25 hours old is not. A fetchTime of 0 is outside any of these windows.
     */
    public static boolean isFetchTimeValid(long fetchTime) {
        long timeout = getStorage().getLong(ConfigKeys.PrefKeys.validSeconds, 0L);
        // The assignment sits inside the condition, so the default key is read only when
        // validSeconds is 0.
        if (timeout == 0 && (timeout = getStorage().getLong(ConfigKeys.PrefKeys.defaultValidSeconds, 86400L)) == 0) {
            timeout = 604800;
        }
        // fetchTime is in milliseconds, so the window is scaled by 1000 before comparing.
        return System.currentTimeMillis() - fetchTime < 1000 * timeout;
    }

    /**
     * Looks the provider up on each call instead of holding a reference.
     */
    public static ConfigProvider getStorage() {
        ConfigProvider provider = ServiceLocator.get(ConfigService.class).getProvider();
        return provider;
    }

    /**
     * Writes every FetchResult field, adds detailInfo and phoneGetResult as nested objects when
     * present, then encrypts the JSON text. With org.json, putting a null value removes the key,
     * so null strings are left out of the JSON. Any throw, for example from a null result, returns
     * null.
     */
    static String serializeResult(FetchResult result) {
        try {
            JSONObject json = new JSONObject();
            json.put("errorCode", result.errorCode);
            json.put("subErrCode", result.subErrCode);
            json.put("isKingCard", result.isKingCard);
            json.put("freeType", result.freeType);
            json.put("requestType", result.requestType);
            json.put("requestParamType", result.requestParamType);
            json.put("requestParamValue", result.requestParamValue);
            json.put("networkCode", result.networkCode);
            json.put("otherData", result.otherData);
            json.put("phoneNum", result.phoneNum);
            json.put("imsi", result.imsi);
            json.put("fetchTime", result.fetchTime);
            json.put("apnName", result.apnName);
            if (result.detailInfo != null) {
                JSONObject infoJ = new JSONObject();
                infoJ.put("result", result.detailInfo.result);
                infoJ.put("productIdentity", result.detailInfo.productIdentity);
                infoJ.put("stateTag", result.detailInfo.stateTag);
                infoJ.put("stateTime", result.detailInfo.stateTime);
                infoJ.put("message", result.detailInfo.message);
                json.put("detailInfo", infoJ);
            }
            if (result.phoneGetResult != null) {
                JSONObject getOb = new JSONObject();
                getOb.put("errCode", result.phoneGetResult.errCode);
                getOb.put("networkCode", result.phoneGetResult.networkCode);
                getOb.put("detailSource", result.phoneGetResult.detailSource);
                getOb.put("subErrCode", result.phoneGetResult.subErrCode);
                getOb.put("ipAddr", result.phoneGetResult.ipAddr);
                getOb.put("imsi", result.phoneGetResult.imsi);
                json.put("phoneGetResult", getOb);
            }
            return CryptoUtils.encrypt(json.toString());
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Decrypts and parses the text written by serializeResult. Each key is read with an opt
     * getter, so a missing key gives 0, false or "" instead of failing. A string field that was
     * null when saved therefore comes back as "". Returns null if decryption or JSON parsing
     * throws.
     */
    static FetchResult parseResult(String json) {
        try {
            String json2 = CryptoUtils.decrypt(json);
            JSONObject ob = new JSONObject(json2);
            FetchResult result = new FetchResult();
            result.errorCode = ob.optInt("errorCode");
            result.subErrCode = ob.optInt("subErrCode");
            result.isKingCard = ob.optBoolean("isKingCard");
            result.freeType = ob.optInt("freeType");
            int requestTmp = ob.optInt("requestType");
            result.requestType = requestTmp;
            int paramTypeTmp = ob.optInt("requestParamType");
            result.requestParamType = paramTypeTmp;
            String paramValue = ob.optString("requestParamValue");
            result.requestParamValue = paramValue;
            result.requestParamValue = paramValue;
            result.requestParamValue = ob.optString("requestParamValue");
            int networkCodeTmp = ob.optInt("networkCode");
            result.networkCode = networkCodeTmp;
            String otherData = ob.optString("otherData");
            result.otherData = otherData;
            String phoneNum = ob.optString("phoneNum");
            result.phoneNum = phoneNum;
            String imsi = ob.optString("imsi");
            result.imsi = imsi;
            long fetchTimeTmp = ob.optLong("fetchTime");
            result.fetchTime = fetchTimeTmp;
            String apnName = ob.optString("apnName");
            result.apnName = apnName;
            // The nested objects are optional; without them detailInfo and phoneGetResult keep
            // whatever FetchResult's constructor gave them.
            JSONObject detailOb = ob.optJSONObject("detailInfo");
            if (detailOb != null) {
                if (result.detailInfo == null) {
                    result.detailInfo = new DetailInfo();
                }
                int i = detailOb.optInt("result");
                result.detailInfo.result = i;
                int i2 = detailOb.optInt("productIdentity");
                result.detailInfo.productIdentity = i2;
                String str = detailOb.optString("stateTag");
                result.detailInfo.stateTag = str;
                String str2 = detailOb.optString("stateTime");
                result.detailInfo.stateTime = str2;
                String str3 = detailOb.optString("message");
                result.detailInfo.message = str3;
            }
            JSONObject getOb = ob.optJSONObject("phoneGetResult");
            if (getOb != null) {
                if (result.phoneGetResult == null) {
                    // PhoneGetResult is an inner class, so it is created through the enclosing
                    // result instance.
                    result.phoneGetResult = result.new PhoneGetResult();
                }
                int i3 = getOb.optInt("errCode");
                result.phoneGetResult.errCode = i3;
                int i4 = getOb.optInt("networkCode");
                result.phoneGetResult.networkCode = i4;
                int i5 = getOb.optInt("detailSource");
                result.phoneGetResult.detailSource = i5;
                int i6 = getOb.optInt("subErrCode");
                result.phoneGetResult.subErrCode = i6;
                String str4 = getOb.optString("ipAddr");
                result.phoneGetResult.ipAddr = str4;
                String str5 = getOb.optString("imsi");
                result.phoneGetResult.imsi = str5;
                return result;
            }
            return result;
        } catch (Throwable th) {
            return null;
        }
    }
}
