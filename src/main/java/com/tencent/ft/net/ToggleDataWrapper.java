/*
 * Assembles the query request for a toggle pull from a profile's config, its stored preference
 * state and global settings. Product and module ids come from the config, client and extension
 * details from settings and device helpers, and the timestamp and server context from the
 * preference. When a stored timestamp exists, the ids of cached feature results are sent too. As a
 * side effect, the profile cache's id-to-name map is rebuilt from those results.
 */
package com.tencent.ft.net;

import android.util.SparseArray;

import com.qq.taf.jce.JceStruct;
import com.tencent.ft.ToggleConfig;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.cache.TogglePreference;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.net.model.ClientContext;
import com.tencent.ft.net.model.ExtendInfo;
import com.tencent.ft.net.model.FeatureResult;
import com.tencent.ft.net.model.QueryFeatureReq;
import com.tencent.ft.utils.AppUtils;
import com.tencent.ft.utils.DeviceUtils;
import com.tencent.ft.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ToggleDataWrapper {

    public JceStruct buildQueryRequest(ToggleProfile profile) {
        ToggleConfig config = profile.getConfig();
        TogglePreference preference = profile.getPreference();
        QueryFeatureReq featureReq = new QueryFeatureReq();

        featureReq.setProductId(config.getProductId());
        featureReq.setModuleId(config.getModuleId());
        featureReq.setModuleVersion(config.getModuleVersion());

        featureReq.setClientCtx(this.buildClientContext(config));
        featureReq.setExtendInfo(this.buildExtendInfo(config));

        // The stored timestamp drives both the request field and whether local ids are listed; a
        // value of zero or less sends an empty list and leaves the id-name map untouched.
        long timestamp = preference.getToggleTimestamp();
        featureReq.setTimestamp(timestamp);
        ArrayList<Integer> localToggleIdList = this.buildLocalIdList(timestamp, profile);
        featureReq.setLocalIdList(localToggleIdList);

        String serverCtx = preference.getDataVersion();
        featureReq.setServerContext(serverCtx);
        return featureReq;
    }

    private ClientContext buildClientContext(ToggleConfig config) {
        ClientContext clientContext = new ClientContext();
        clientContext.setUserId(ToggleSetting.getInstance().getUserId());
        // Device id and qimei both take the app key.
        clientContext.setDeviceId(ToggleSetting.getInstance().getAppKey());
        clientContext.setHostname("");
        clientContext.setRemoteAddress(AppUtils.getLocalIp(ToggleSetting.getInstance().getContext()));
        clientContext.setSessionId("");
        clientContext.setProperties(config.getProperties());
        clientContext.setQimei(ToggleSetting.getInstance().getAppKey());
        return clientContext;
    }

    private ExtendInfo buildExtendInfo(ToggleConfig config) {
        ExtendInfo extendInfo = new ExtendInfo();
        extendInfo.setBundleId(AppUtils.getPackageName(ToggleSetting.getInstance().getContext()));
        extendInfo.setChannel(config.getChannel());
        extendInfo.setOs(ToggleInternalSetting.getInstance().getPlatform());
        extendInfo.setQua(config.getQua());
        extendInfo.setOsVersion(DeviceUtils.getOsDescription());
        extendInfo.setSdkVersion(ToggleInternalSetting.getInstance().getSdkVersion());
        // Extension properties always start empty, unlike client properties, which come from the
        // config.
        extendInfo.setProperties(new HashMap<String, String>());
        return extendInfo;
    }

    private ArrayList<Integer> buildLocalIdList(long timestamp, ToggleProfile profile) {
        ArrayList<Integer> localToggleIdList = new ArrayList<>();
        if (timestamp > 0) {
            this.fillLocalIds(localToggleIdList, profile);
        }
        return localToggleIdList;
    }

    /**
     * Rebuilds the id-name map and lists ids the server should treat as already held. For example,
     * keys A (id 5) and B (id 7) with updated ids {7} leave the map as {5: A, 7: B} and the list
     * as [5].
     */
    private void fillLocalIds(ArrayList<Integer> localToggleIdList, ToggleProfile profile) {
        List<String> keys = profile.getPreference().getFeatureResultKeys();
        if ((keys != null) && (!keys.isEmpty())) {
            SparseArray<String> cacheMap = profile.getCache().getIdNameMap();
            // The map is cleared only when keys exist, so an empty key list keeps the previous
            // entries.
            cacheMap.clear();
            Set<Integer> updatedIds = profile.getPreference().getUpdatedFeatureIds();
            for (String key : keys) {
                FeatureResult result = profile.getPreference().getFeatureResult(key);
                if (result != null) {
                    //用于缓存数据
                    if (result.id > 0) {
                        cacheMap.put(result.id, result.name);
                    }
                    if (!updatedIds.contains(result.id)) {
                        localToggleIdList.add(result.id);
                    }
                }
            }
            LogUtils.logDebug("getToggleLocalIds localToggleIdList = " + localToggleIdList);
        }
    }
}
