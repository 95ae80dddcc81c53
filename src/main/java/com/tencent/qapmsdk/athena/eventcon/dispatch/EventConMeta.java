/*
 * Holds the shared metadata that both upload paths send: user and device fields from BaseInfo, a
 * display value, an app-info map filled through EventCon.applyField, and a persisted bucket set.
 * Each bucket edit is saved through EventStorage right away. refresh() reloads the display value
 * and buckets and adds brand and network entries. toJson() serializes all of it into one reused
 * JSONObject, which EventController places under meta.
 */
package com.tencent.qapmsdk.athena.eventcon.dispatch;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.qapmsdk.athena.eventcon.bucket.BucketSet;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.network.NetworkState;
import com.tencent.qapmsdk.common.network.NetworkWatcher;
import com.tencent.qapmsdk.common.util.DisplayUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * EventCon通用数据（主体信息）
 */

public class EventConMeta {
    private static volatile EventConMeta instance;
    private String display = "unknown";
    private String bucket = "unknown";
    private int flag = 0;
    /**
     * Flags, labels, channels and device entries all share this one map and are told apart by key
     * prefixes such as flag_ and label_.
     */
    private Map<String, String> appInfo = new HashMap<String, String>();
    /**
     * Replaced wholesale by refresh(); each edit persists the whole set right after the change.
     */
    private BucketSet buckets = new BucketSet();

    private JSONObject metaJson;


    private EventConMeta() {
    }

    public static EventConMeta getInstance() {
        if (instance == null) {
            synchronized (EventConMeta.class) {
                if (instance == null) {
                    instance = new EventConMeta();
                }
            }
        }
        return instance;
    }

    /**
     * 刷新EventCon信息
     */
    public void refresh() {
        // Replaces the in-memory bucket set with the one in storage. App info is kept and only
        // gains the device entries.
        display = DisplayUtil.getDisplay(BaseInfo.app);
        buckets = EventStorage.loadBuckets();

        fillDeviceInfo();
    }

    BucketSet getBuckets() {
        return buckets;
    }

    void addAppInfo(Map<String, String> data) {
        if (null != appInfo && null != data) {
            appInfo.putAll(data);
        }
    }

    void addFlag(HashMap<?, ?> data) {
        if (null != appInfo && null != data) {
            try {
                // A non-String name or value throws ClassCastException, which is caught and
                // logged, and a missing one is skipped. For example, name apm_plugin with value
                // 110 stores flag_apm_plugin=110.
                String name = (String) data.get("name");
                String value = (String) data.get("value");

                if (null != name && null != value) {
                    appInfo.put("flag_" + name, value);
                }

            } catch (Exception e) {
                Logger.INSTANCE.exception("QAPM_athena_EventConMeta", e);
            }
        }
    }

    void addLabel(HashMap<?, ?> data) {
        if (null != appInfo && null != data) {
            try {
                String name = (String) data.get("name");
                String value = (String) data.get("value");

                if (null != name && null != value) {
                    appInfo.put("label_" + name, value);
                }

            } catch (Exception e) {
                Logger.INSTANCE.exception("QAPM_athena_EventConMeta", e);
            }
        }
    }

    void addBucket(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Null or empty keys are ignored; the stored key gets the prefix that getBucketsJson
            // later shows.
            buckets.addKey("bucket:" + key);
            EventStorage.saveBuckets(buckets);
        }
    }

    void clearBuckets() {
        buckets.clear();
        EventStorage.saveBuckets(buckets);
    }

    void removeBucket(String key) {
        if (!TextUtils.isEmpty(key)) {
            buckets.remove("bucket:" + key);
            EventStorage.saveBuckets(buckets);
        }
    }

    void setChannelInstall(String channelInstall) {
        // Empty values are ignored, but the literal unknown that EventCon passes for non-String
        // data is stored.
        if (null != appInfo && !TextUtils.isEmpty(channelInstall)) {
            appInfo.put("channel_install", channelInstall);
        }
    }

    void setChannelOpen(String channelOpen) {
        if (null != appInfo && !TextUtils.isEmpty(channelOpen)) {
            appInfo.put("channel_open", channelOpen);
        }
    }

    JSONObject toJson() {
        // One JSONObject is created lazily and updated in place on every call, so all callers hold
        // the same instance and each call overwrites its keys.
        if (null == metaJson) {
            metaJson = new JSONObject();
        }

        // A JSONException stops the remaining puts, and the partly updated object is still
        // returned.
        try {
            metaJson.put("app_id", String.valueOf(BaseInfo.userMeta.appId));
            metaJson.put("user_id", BaseInfo.userMeta.userId);
            metaJson.put("version", BaseInfo.userMeta.version);//版本号
            metaJson.put("build_id", BaseInfo.userMeta.buildId);
            metaJson.put("device_id", BaseInfo.userMeta.deviceId);
            metaJson.put("model", BaseInfo.userMeta.model); // 设备型号
            metaJson.put("os", BaseInfo.userMeta.os);     // OS类型&版本号

            metaJson.put("display", display);
            metaJson.put("bucket", bucket);
            metaJson.put("flag", flag);
            metaJson.put("app", mapToJson(appInfo));
            metaJson.put("sdk_version", BaseInfo.userMeta.sdkVersion);
            metaJson.put("buckets", collectionToJson(buckets.keySet()));

        } catch (JSONException e) {
            Logger.INSTANCE.exception("QAPM_athena_EventConMeta", e);
        }

        return metaJson;
    }

    private void fillDeviceInfo() {
        if (appInfo == null) {
            appInfo = new HashMap<String, String>();
        }
        String net_op = NetworkWatcher.INSTANCE.getOperator();
        NetworkState net_type = NetworkWatcher.INSTANCE.getNetworkState();
        String brand = Build.BRAND;

        this.appInfo.put("brand", brand);
        this.appInfo.put("net_type", net_type.getValue());
        // A null operator is replaced by a fixed fallback string.
        this.appInfo.put("net_op", net_op == null ? "其他" : net_op);
    }

    private JSONObject mapToJson(Map jsonMap) {
        JSONObject jsonObj;
        if (jsonMap == null) {
            jsonObj = new JSONObject();
        } else {
            // org.json rejects null keys, so the null key is removed first. This mutates the map
            // passed in, which is appInfo itself.
            jsonMap.remove(null);
            jsonObj = new JSONObject(jsonMap);
        }

        return jsonObj;
    }

    private JSONArray collectionToJson(Collection collection) {
        JSONArray jsonArray;

        if (collection == null) {
            jsonArray = new JSONArray();
        } else {
            // Removes a null element from the given collection before copying it into the array.
            collection.remove(null);
            jsonArray = new JSONArray(collection);
        }

        return jsonArray;
    }
}
