/*
 * Per-configuration MMKV store, named by the constructor's key, holding six bookkeeping entries
 * under short fixed keys alongside one Parcelable FeatureResult per feature, stored under the
 * feature's name. getFeatureResultKeys recovers the feature names by removing the six fixed keys
 * from all keys. clearAndRestore drops every feature result but keeps the bookkeeping.
 */
package com.tencent.ft.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.net.model.FeatureResult;
import com.tencent.ft.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class TogglePreference extends AbsPreference {

    private MMKVPersistence storage;

    public TogglePreference(String configKey) {
        // With an empty key, storage stays null and no store is opened.
        if (!TextUtils.isEmpty(configKey)) {
            storage = new MMKVPersistence();

            MMKVPersistence.initMmkv(ToggleSetting.getInstance().getContext());
            storage.openMmkv(ToggleSetting.getInstance().getContext(), configKey);
        }
    }

    public void setToggleValue(String value) {
        storage.putString("f_t_v", value);
    }

    public String getToggleValue() {
        return storage.getString("f_t_v", "");
    }

    public void setServerName(String serverName) {
        storage.putString("f_s_n", serverName);
    }

    public String getServerName() {
        return storage.getString("f_s_n", "");
    }

    public void setToggleTimestamp(long stamp) {
        storage.putLong("f_t_s", stamp);
    }

    public long getToggleTimestamp() {
        return storage.getLong("f_t_s", 0);
    }

    public void setServerTimeAgo(long timeAgo) {
        // timeAgo is in seconds and becomes an absolute wall-clock time: at now = 1000000 ms, a
        // timeAgo of 30 stores 970000.
        long stamp = System.currentTimeMillis() - (timeAgo * 1000);
        storage.putLong("f_s_t", stamp);
    }

    public long getServerTime() {
        return storage.getLong("f_s_t", 0);
    }

    public void setDataVersion(String dataVersion) {
        // An empty or null version is stored as "dataVersion=0", so once any version is written,
        // reads never return "".
        if (TextUtils.isEmpty(dataVersion)) {
            storage.putString("f_s_c", "dataVersion=0");
        } else {
            storage.putString("f_s_c", dataVersion);
        }
    }

    public String getDataVersion() {
        return storage.getStringOrEmpty("f_s_c");
    }

    public Set<Integer> getUpdatedFeatureIds() {
        Set<Integer> idSet = new HashSet<>();
        try {
            // Stored as a JSON array of ints; a missing key gives an empty set. A parse error is
            // logged and the ids read before it are still returned, so the set can be partial.
            String updatedFeatureIds = storage.getString("f_f_u", "");
            if (!TextUtils.isEmpty(updatedFeatureIds)) {
                JSONArray jsonArray = new JSONArray(updatedFeatureIds);
                for (int i = 0, length = jsonArray.length(); i < length; i++) {
                    idSet.add(jsonArray.getInt(i));
                }
            }
        } catch (JSONException ex) {
            if (!LogUtils.logWarning(ex)) {
                ex.printStackTrace();
            }
        }
        return idSet;
    }

    /**
     * {3, 7} is stored as "[3,7]", in HashSet iteration order, which is the form
     * getUpdatedFeatureIds parses back.
     */
    public void setUpdatedFeatureIds(Set<Integer> idSet) {
        // 保存功能点结果暂时未更新的id
        storage.putString("f_f_u", new JSONArray(idSet).toString());
    }

    public FeatureResult getFeatureResult(String key) {
        return storage.getParcelable(key, FeatureResult.class);
    }

    public void setFeatureResult(String key, FeatureResult value) {
        storage.putParcelable(key, value);
    }

    public boolean hasFeatureResult(String name) {
        return storage.containsKey(name);
    }

    public void removeFeatureResult(String name) {
        storage.remove(name);
    }

    /**
     * All six values are read before clear, because clear erases everything; writing them back
     * means only the feature results are lost. A missing data version returns as "dataVersion=0".
     */
    public void clearAndRestore() {
        String serverName = getServerName();
        long toggleTimestamp = getToggleTimestamp();
        long serverTime = getServerTime();
        String toggleValue = getToggleValue();
        String dataVersion = getDataVersion();
        Set<Integer> updatedIds = getUpdatedFeatureIds();
        storage.clear();
        setUpdatedFeatureIds(updatedIds);
        restoreState(serverName, toggleTimestamp, serverTime, toggleValue, dataVersion);
    }

    private void restoreState(String serverName, long toggleTimestamp, long serverTime, String toggleValue,
                              String dataVersion) {
        setServerName(serverName);
        setToggleTimestamp(toggleTimestamp);
        // serverTime is already an absolute timestamp, store it unchanged
        storage.putLong("f_s_t", serverTime);
        setToggleValue(toggleValue);
        setDataVersion(dataVersion);

    }

    public List<String> getFeatureResultKeys() {
        // Copied into an ArrayList because getAllKeys may return a fixed-size or immutable list,
        // where remove throws.
        List<String> newList = new ArrayList<>(storage.getAllKeys());

        newList.remove("f_t_v");
        newList.remove("f_s_n");
        newList.remove("f_t_s");
        newList.remove("f_s_t");
        newList.remove("f_f_u");
        newList.remove("f_s_c");
        return newList;
    }

    public void migrateFromSharedPreferences(SharedPreferences preferences) {
        if (preferences != null) {
            int importCount = storage.importPreferences(preferences);
            if (importCount != -1) {
                // The source is wiped only when the import actually ran, so no data is lost when
                // no store is open.
                preferences.edit().clear().apply();
            }
        }
    }
}
