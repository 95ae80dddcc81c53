/*
 * Persists one speed-test collection per type and network in SharedPreferences as a single
 * delimited string, and reads it back. A record has the form
 * networkId##initTime##ip;ip;...##hasProxy, where each ip is ten "&"-terminated fields. readFields
 * is the shared entry point for restoreCollection, getInitTime and getContainsProxy. It returns
 * null when nothing is stored, when fewer than four parts are found, or when the stored network id
 * differs, and in that last case it also deletes the record. All Wi-Fi networks of a type share
 * one key, so the network id inside the value is what tells them apart.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.component.ipdc.IpSpeedStruct;

import java.util.ArrayList;

/**
 * 测速数据存储。
 */
public class IpdcStorage {
    /**
     * 获取保存的sharedPreference。
     *
     * @return sharedPreference。
     */
    private static SharedPreferences getPreferences() {
        // Every record of every type lives in this one private preferences file.
        return AppContext.getInstance().getApplication().getSharedPreferences("com.tencent.radio.ipdc.IPDCPreference",
                Context.MODE_PRIVATE);
    }

    /**
     * @param networkId 网络 ID
     * @param type      service 类型
     */
    public static void saveCollection(String networkId, int type, IpSpeedCollection collection) {
        if (collection == null) {
            Logger3.warn(getLogTag(type), "save collection fail, collection is null");
            return;
        }
        // The list and initTime are taken from a copy, while containsProxy is read from the
        // original collection.
        IpSpeedCollection cloneIpCollection = collection.copy();
        if (cloneIpCollection == null) {
            Logger3.warn(getLogTag(type), "save saveCollection fail, collection is null");
            return;
        }
        ArrayList<IpSpeedStruct> ipSpeedList = cloneIpCollection.getIpList();
        if (ipSpeedList == null || ipSpeedList.isEmpty()) {
            Logger3.warn(getLogTag(type), "save collection fail, ipSpeedList is null");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Any "##" inside the network id becomes a space so it cannot shift the "##" split in
        // readFields. For example, "a##b" is stored as "a b", and readFields compares against the
        // same replaced form.
        builder.append(replaceSeparator(networkId, "##"))
                .append("##")
                .append(cloneIpCollection.initTime)
                .append("##");
        // Null entries are skipped, and each written entry ends with ";". An empty list returned
        // earlier, so nothing was written in that case.
        for (IpSpeedStruct ip : ipSpeedList) {
            if (ip != null) {
                builder.append(serialize(ip)).append(";");
            }
        }
        boolean containsProxy = collection.hasProxy();
        builder.append("##").append(containsProxy);
        // Overwrites any earlier record under the same key; apply writes asynchronously.
        getPreferences().edit().putString(buildKey(networkId, type), builder.toString()).apply();
        Logger3.info(getLogTag(type), "save collection finish" +
                ", networkId = " + networkId +
                ", initTime = " + DateFormatter.format(cloneIpCollection.initTime) +
                ", containsProxy = " + containsProxy
        );
    }

    /**
     * @return 恢复的测速集合，失败时为 null
     */
    public static IpSpeedCollection restoreCollection(String networkId, int structFinger, int type) {
        // Returns null when readFields gives nothing or initTime fails to parse. Otherwise it
        // returns a collection, which may be empty when no entry deserializes.
        IpSpeedCollection collection = null;
        String[] fields = readFields(networkId, type, "getIpSpeedCollection");
        if (fields == null) {
            return collection;
        }
        // get and set collection init time
        collection = new IpSpeedCollection(type);
        String initTimeStr = fields[1];// 0 - network, 1 - init time, 2 - ip collection, 3 - has proxy
        try {
            collection.initTime = Long.parseLong(initTimeStr);
        } catch (NumberFormatException e) {
            Logger3.warn(getLogTag(type), "restore collection fail, " +
                    type + ", " +
                    "networkId = " + networkId + ", " +
                    e.getMessage());
            collection = null;
            return collection;
        }
        Logger3.info(getLogTag(type), "restore initTime success, " + DateFormatter.format(collection.initTime));
        // get and set collection list
        String collectionStr = fields[2];// 0 - network, 1 - init time, 2 - ip collection, 3 - has proxy
        // The trailing ";" leaves no trailing empty piece, because String.split drops trailing
        // empty strings; entries that fail to parse are skipped.
        String[] collectionArray = collectionStr.split(";");
        for (String s : collectionArray) {
            IpSpeedStruct parsedIp = deserialize(s);
            if (parsedIp != null) {
                // The caller's structFinger replaces the one stored in each entry.
                parsedIp.structFinger = structFinger;
                Logger3.info(getLogTag(type), "restore ipSpeed success, " + parsedIp.toString());
                collection.addStruct(parsedIp, true);
            }
        }
        Logger3.info(getLogTag(type), "restore collection finish" +
                ", networkId = " + networkId);
        return collection;
    }

    /**
     * @return 初始化时间，失败时为 -1
     */
    public static long getInitTime(String networkId, int type) {
        // Returns -1 both when no usable record exists and when the stored time is not a number.
        long initTime = -1;
        String[] fields = readFields(networkId, type, "getInitTime");
        if (fields == null) {
            return initTime;
        }
        // get collection init time
        String initTimeStr = fields[1];// 0 - network, 1 - init time, 2 - ip collection, 3 - has proxy
        try {
            initTime = Long.parseLong(initTimeStr);
        } catch (NumberFormatException e) {
            Logger3.warn(getLogTag(type), "getInitTime fail, " +
                    type + ", " +
                    "networkId = " + networkId + ", " +
                    e.getMessage());
        }
        return initTime;
    }

    /**
     * @return 保存的集合是否包含代理
     */
    public static boolean getContainsProxy(String networkId, int type) {
        boolean hasProxy = false;
        String[] fields = readFields(networkId, type, "getContainsProxy");
        if (fields == null) {
            return hasProxy;
        }
        String hasProxyStr = fields[3];// 0 - network, 1 - init time, 2 - ip collection, 3 - has proxy
        try {
            // Boolean.valueOf yields true only for "true", ignoring case; any other text gives
            // false.
            hasProxy = Boolean.valueOf(hasProxyStr);
        } catch (NumberFormatException e) {
            Logger3.warn(getLogTag(type), "getHasProxy fail, " +
                    type + ", " +
                    "networkId = " + networkId + ", " +
                    e.getMessage());
        }
        return hasProxy;
    }

    /**
     * @return 信息片段, 0 - network, 1 - init time, 2 - ip collection, 3 - has proxy
     */
    private static String[] readFields(String networkId, int type, String tag) {
        String[] fields = null;
        SharedPreferences preferences = getPreferences();
        // The key depends on type and, for non-Wi-Fi networks, on the network id.
        String collectionStr = preferences.getString(buildKey(networkId, type), null);

        if (collectionStr == null) {
            Logger3.warn(getLogTag(type), tag + " fail, collectionString is null" +
                    ", type = " + type +
                    ", networkId = " + networkId);
            return fields;
        }
        // check whether it is need to reset list
        fields = collectionStr.split("##");
        // A malformed record is left in storage; only a network mismatch removes it.
        if (fields.length < 4) {// 0 - network, 1 - init time, 2 - ip collection, 3 - has proxy
            Logger3.warn(getLogTag(type), tag + " fail, typeArray.length is " + fields.length +
                    ", type = " + type +
                    ", networkId = " + networkId);
            fields = null;
            return fields;
        }
        String pNetworkId = fields[0];
        // On Wi-Fi the key is shared, so reading for network B after saving for network A finds
        // A's record, deletes it and returns null.
        if (!TextUtils.equals(pNetworkId, replaceSeparator(networkId, "##"))) {
            preferences.edit().remove(buildKey(networkId, type)).apply();
            Logger3.warn(getLogTag(type), tag + " fail, wifi networkId is different" +
                    ", networkId = " + replaceSeparator(networkId, "##") +
                    ", pNetworkId = " + pNetworkId
            );
            fields = null;
        }
        return fields;
    }

    private static String serialize(IpSpeedStruct ipSpeedStruct) {
        // Null string fields become the text "null", which deserialize turns back into null. The
        // final "&" makes a split with limit -1 yield 11 pieces.
        return ipSpeedStruct.ip + "&" +
                ipSpeedStruct.host + "&" +
                ipSpeedStruct.port + "&" +
                ipSpeedStruct.apn + "&" +
                ipSpeedStruct.spendTime + "&" +
                ipSpeedStruct.structFinger + "&" +
                ipSpeedStruct.score + "&" +
                ipSpeedStruct.speed + "&" +
                ipSpeedStruct.finishTime + "&" +
                ipSpeedStruct.cdn + "&";
    }

    private static IpSpeedStruct deserialize(String ipSpeedStr) {
        if (TextUtils.isEmpty(ipSpeedStr)) {
            return null;
        }
        IpSpeedStruct parsedIp = null;
        String[] fields = ipSpeedStr.split("&", -1);
        // Split keeps empty pieces, so a valid entry gives 10 fields plus a trailing empty piece.
        // Fewer gives null.
        if (fields.length >= 10) {
            try {
                parsedIp = new IpSpeedStruct();
                // The literal text "null" restores as null for the four string fields and for cdn.
                parsedIp.ip = TextUtils.equals(fields[0], "null") ? null : fields[0];
                parsedIp.host = TextUtils.equals(fields[1], "null") ? null : fields[1];
                parsedIp.port = TextUtils.equals(fields[2], "null") ? null : fields[2];
                parsedIp.apn = TextUtils.equals(fields[3], "null") ? null : fields[3];
                // Any unparsable numeric field makes the whole entry null, and it is logged rather
                // than thrown.
                parsedIp.spendTime = Long.parseLong(fields[4]);
                parsedIp.structFinger = Integer.parseInt(fields[5]);
                parsedIp.score = Long.parseLong(fields[6]);
                parsedIp.speed = Long.parseLong(fields[7]);
                parsedIp.finishTime = Long.parseLong(fields[8]);
                parsedIp.cdn = TextUtils.equals(fields[9], "null") ? null : fields[9];
            } catch (NumberFormatException e) {
                Logger3.warn("IPDC-Preference", "parseToIpStruct catch exception, " + e.toString());
                parsedIp = null;
            }
        }
        return parsedIp;
    }

    /**
     * Null or empty ids are returned unchanged.
     */
    private static final String replaceSeparator(final String networkId, final String separator) {
        if (!TextUtils.isEmpty(networkId)) {
            return networkId.replace(separator, " ");
        }
        return networkId;
    }

    private static String buildKey(final String networkId, final int type) {
        // Every Wi-Fi id collapses to "WIFI", so type 1 on any Wi-Fi network uses "IPDC-1-WIFI".
        // Other ids are used verbatim, as in "IPDC-1-" + networkId.
        return "IPDC-" + type + "-" + (IpdcUtil.isWifiNetwork(networkId) ? "WIFI" : networkId);
    }

    private static String getLogTag(int type) {
        return IpdcUtil.buildCollectionKey("IPDC-Preference", type);
    }
}
