/*
 * Per-configuration toggle state: config, listener, an in-memory ToggleCache and a persisted
 * TogglePreference, both built lazily. updateFeatures merges a server response into both layers,
 * either removing deleted ids and applying (diff) or wiping local data and reapplying preserved
 * results (full), while getFeatureResult reads memory first and then the store. It shares the user
 * id, mode and pending flag with the ToggleSetting singleton and the local and target user ids
 * with ToggleCommonPreference. setConfig must come before the first getPreference call, which
 * fixes the store's name.
 */
package com.tencent.ft.common;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.ft.ToggleConfig;
import com.tencent.ft.ToggleListener;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.cache.ToggleCache;
import com.tencent.ft.cache.ToggleCommonPreference;
import com.tencent.ft.cache.TogglePreference;
import com.tencent.ft.net.model.FeatureResult;
import com.tencent.ft.net.model.FeatureTriggerEvent;
import com.tencent.ft.utils.LogUtils;
import com.tencent.ft.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ToggleProfile {
    private ToggleConfig config;
    private ToggleListener listener;
    private ToggleCache cache;
    private TogglePreference preference;
    /**
     * True until the first updateFeatures finishes; while true, incoming results overwrite names
     * that are already stored. Volatile, so the change is visible across threads.
     */
    private volatile boolean firstUpdate = true;
    private long lastUpdateTime = SystemClock.elapsedRealtime() - 30000;
    private long lastCheckTime = SystemClock.elapsedRealtime() - 30000;
    private String sessionTag = TimeUtils.getCurrentTime();
    private long refreshInterval = 120 * 1000;
    private long version = 0;
    private String dataOwner;
    private List<FeatureTriggerEvent> triggerEvents = new ArrayList<>();

    private final PendingState pendingState = new PendingState();

    /**
     * State of the pull in flight: a failed attempt leaves an update pending, a successful one
     * clears it.
     */
    public PendingState getPendingState() {
        return pendingState;
    }

    /**
     * Holds no state of its own: commit clears ToggleSetting's pendingUpdate flag and rollback
     * sets it, so the PendingState of every profile acts on that one global flag.
     */
    public static class PendingState {
        public void commit() {
            ToggleSetting.getInstance().setPendingUpdate(false);
        }

        public void rollback() {
            ToggleSetting.getInstance().setPendingUpdate(true);
        }
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public String getDataOwner() {
        // The fallback reads the persisted server name, which can create the preference store on
        // this call.
        return this.dataOwner != null ? this.dataOwner : this.getPreference().getServerName();// fallback
    }

    public void setDataOwner(String owner) {
        this.dataOwner = owner;
    }

    public ToggleConfig getConfig() {
        return config;
    }

    public void setConfig(ToggleConfig config) {
        this.config = config;
    }

    public void setCache(ToggleCache cache) {
        this.cache = cache;
    }

    public ToggleCache getCache() {
        if (cache == null) {
            cache = new ToggleCache();
        }
        return cache;
    }

    public void setPreference(TogglePreference preference) {
        this.preference = preference;
    }

    public TogglePreference getPreference() {
        if (preference == null) {
            // The store name is taken from getConfigKey on this first call and then kept, so a
            // later setConfig does not switch stores. Without a config the key is "" and no store
            // opens.
            preference = new TogglePreference(getConfigKey());
        }
        return preference;
    }

    // 提供一个不为空的listener使用
    public ToggleListener getListener() {
        if (listener == null) {
            listener = new ToggleListener() {
                @Override
                public void onSuccess() {
                    // do nothing
                }

                @Override
                public void onFailure() {
                    // do nothing
                }
            };
        }
        return this.listener;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getVersion() {
        return version;
    }

    public List<FeatureTriggerEvent> getTriggerEvents() {
        return triggerEvents;
    }

    public void addTriggerEvents(List<FeatureTriggerEvent> events) {
        triggerEvents.addAll(events);
    }

    public String getConfigKey() {
        // Concatenates the app id and the environment name: "app1" and "test" give "app1test".
        return getConfig() == null ? "" : getConfig().getAppId() + getConfig().getEnvName();
    }

    /**
     * serverTime becomes the toggle timestamp, toggleTimeAgo in seconds becomes an absolute time,
     * and an empty serverContext is saved as "dataVersion=0".
     */
    public void saveServerState(long serverTime, long toggleTimeAgo, String serverContext) {
        getPreference().setToggleTimestamp(serverTime);
        getPreference().setServerTimeAgo(toggleTimeAgo);
        getPreference().setDataVersion(serverContext);
        LogUtils.logDebug("serverContext:" + serverContext);
    }

    //删除本地数据
    private void removeDeletedFeatures(List<Integer> deletedFeatureIds) {
        if (deletedFeatureIds != null && !deletedFeatureIds.isEmpty()) {
            String featureName;
            for (Integer i : deletedFeatureIds) {
                // Ids with no indexed name are skipped; a known one is removed from memory, from
                // the store and from the index.
                featureName = getCache().getIndexNames().get(i);
                if (featureName != null) {
                    getCache().getFeatureCache().remove(featureName);
                    getPreference().removeFeatureResult(featureName);
                    getCache().getIndexNames().remove(i);
                }
            }
        }
    }

    private void resetData() {
        resetLocalData();
    }

    /**
     * featureResults must be non-null and mutable, because the full path appends preserved results
     * to it.
     */
    public void updateFeatures(List<FeatureResult> featureResults, List<Integer> unchangeFeatureIds,
            List<Integer> deleteFeatureIds, boolean isSupportDiff) {

        LogUtils.logDebug(" update increment = " + isSupportDiff + ",updateList.size = " + featureResults.size()
                + ",preservedFeatures = " + unchangeFeatureIds + ",deletedList = " + deleteFeatureIds);
        if (isSupportDiff) {
            removeDeletedFeatures(deleteFeatureIds);
        } else {
            // Unchanged results are read here, before resetData would erase them. Example: the
            // server sends [A] and unchanged ids [5], with 5 indexed as "B", and the user is the
            // same, so the list becomes [A, B]. If the user changed, only A survives. Results
            // missing locally come back null, and applyFeatureResults skips them.
            if(this.isUserIdChanged(ToggleSetting.getInstance().getUserId())) {
                LogUtils.logDebug("update userIdChanged,do nothing");
            } else {//非userid变化的数据可以转移
                // 如果用户没有上下线或重登的情况，未变动的数据需要保留
                List<FeatureResult> preservedFeatureResultList = getPreservedFeatureResults(unchangeFeatureIds);
                LogUtils.logDebug("update preservedFeatureResultList.size = " + preservedFeatureResultList.size());
                featureResults.addAll(preservedFeatureResultList);
            }
            // After this reset the store holds no feature keys, so applyFeatureResults caches
            // every incoming result as new.
            resetData();
        }

        applyFeatureResults(featureResults);
        firstUpdate = false;

        // 缓存本地userId
        String userId = ToggleCommonPreference.getInstance().getTargetId();
        // The persisted target id becomes the local user id that the next full update checks in
        // isUserIdChanged.
        ToggleCommonPreference.getInstance().setLocalUserId(userId);
    }

    protected List<FeatureResult> getPreservedFeatureResults(List<Integer> unchangeFeatureIds) {
        List<FeatureResult> preservedFeatureResultList = new ArrayList<>();
        if (unchangeFeatureIds != null && unchangeFeatureIds.size() > 0) {
            String featureName;
            for (Integer i : unchangeFeatureIds) {
                featureName = getCache().getIndexNames().get(i);
                if (featureName != null) {
                    preservedFeatureResultList.add(getFeatureResult(featureName));
                }
            }
        }
        return preservedFeatureResultList;
    }

    protected boolean isUserIdChanged(String newUserId) {
        String localUserId = ToggleCommonPreference.getInstance().getLocalUserId();
        // Null-safe inequality. The local id starts null, so before any update a call with "",
        // ToggleSetting's default user id, reports a change.
        boolean result = (localUserId == null ? newUserId == null : localUserId.equals(newUserId)) ? false : true;
        LogUtils.logDebug("isUserIdChange,result = " + result + ",localDataOwner = " + localUserId + ",userId = " + newUserId);
        return result;
    }

    private void applyFeatureResults(List<FeatureResult> featureResults) {
        if (featureResults != null && !featureResults.isEmpty()) {
            // Ids whose stored result was kept rather than replaced; loaded from the store,
            // extended below and saved back at the end.
            Set<Integer> toggleSet = getPreference().getUpdatedFeatureIds();
            List<String> cachedToggleKeyList = getPreference().getFeatureResultKeys();

            FeatureResult cachedFeatureResult;
            for (FeatureResult result : featureResults) {
                if (result == null) {
                    continue;
                }
                // A name already stored is overwritten only when refreshType is 1 or on the first
                // update. Otherwise the stored result, ABT-first flag and time limits are copied
                // onto the incoming object, its id joins the pending set, and the stored entry
                // stays unchanged.
                if (cachedToggleKeyList != null && cachedToggleKeyList.contains(result.name)) {
                    if (result.refreshType == 1) {
                        cacheFeatureResult(result, toggleSet);
                        continue;
                    }
                    if (firstUpdate) {
                        cacheFeatureResult(result, toggleSet);
                        continue;
                    }

                    cachedFeatureResult = getFeatureResult(result.name);
                    if (cachedFeatureResult != null) {
                        result.result = cachedFeatureResult.result;
                        result.isAbtFirst = cachedFeatureResult.isAbtFirst;

                        result.timeLimitType = cachedFeatureResult.timeLimitType;
                        result.timeLimits = cachedFeatureResult.timeLimits;

                        toggleSet.add(result.id);
                    }
                } else {
                    // A new name is always cached. Example: stored names are {X}, the pending set
                    // is empty and firstUpdate is false. Incoming X (id 4, refreshType 0) and Y
                    // (id 9) keep X's entry, cache Y, and save [4].
                    cacheFeatureResult(result, toggleSet);
                }
            }

            LogUtils.logDebug("update needUpdateToggleSet = " + toggleSet);
            getPreference().setUpdatedFeatureIds(toggleSet);
        }
    }

    /**
     * Writes the id-to-name index, the memory cache and the store, then drops the id from the
     * pending set, because its stored value is now current.
     */
    private void cacheFeatureResult(FeatureResult featureResult, Set<Integer> pendingUpdateIds) {
        getCache().getIndexNames().put(featureResult.id, featureResult.name);
        getCache().getFeatureCache().put(featureResult.name, featureResult);
        getPreference().setFeatureResult(featureResult.name, featureResult);
        pendingUpdateIds.remove(featureResult.id);
    }

    public FeatureResult getFeatureResult(String featureName) {
        FeatureResult ret = null;
        if (!TextUtils.isEmpty(featureName)) {
            LruCache<String, FeatureResult> featureCache = getCache().getFeatureCache();
            // The memory lookup is skipped when the cache is null or empty. A hit in the store is
            // not copied back into memory.
            if (featureCache != null && featureCache.size() > 0) {
                ret = featureCache.get(featureName);
            }
            if (ret == null && getPreference().hasFeatureResult(featureName)) {
                ret = getPreference().getFeatureResult(featureName);
            }
        }
        return ret;
    }

    public void resetLocalData() {
        // 1.先备份必要的状态
        getPreference().clearAndRestore();

        // 2.后清除缓存数据
        getCache().clearMemory();
        getCache().clearCache();
    }

    public void clearCache() {
        getCache().clearCache();
    }

    public boolean isConfigValid() {
        boolean configValid;
        // Mode 1 needs a user id in the config and any other mode an app key; config must already
        // be set.
        if (ToggleSetting.getInstance().getMode() == 1) {
            configValid = !TextUtils.isEmpty(getConfig().getUserId());
        } else {
            configValid = !TextUtils.isEmpty(getConfig().getAppKey());
        }
        return configValid;
    }
}
