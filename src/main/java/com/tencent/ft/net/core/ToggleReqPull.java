/*
 * Pulls toggle data for a profile and applies it. prepare makes sure a set name exists when the
 * config is invalid, and sendRequest encodes the query built by ToggleDataWrapper, returning the
 * decompressed reply or null. handleResponse decodes the reply, stores server state and features,
 * and records the update time. A response carrying a new set name instead updates the owner and
 * fails the attempt so the handler retries with it.
 */
package com.tencent.ft.net.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.net.Urls;
import com.tencent.ft.net.model.QueryFeatureResp;
import com.tencent.ft.utils.JceUtils;
import com.tencent.ft.utils.LogUtils;
import com.tencent.ft.utils.TimeUtils;
import com.tencent.ft.utils.ZipUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleReqPull extends AbsToggleReq {

    @Override
    public int prepare(ToggleProfile profile) {
        int code = 0;
        if (!profile.isConfigValid()) {
            code = refreshSetName(profile);
        }
        // With a valid config no set name is needed, since the URL comes from the config.
        return code == -1 ? -1 : 0;
    }

    @Override
    public byte[] sendRequest(ToggleProfile profile) {
        byte[] data = JceUtils.encode(dataWrapper.buildQueryRequest(profile));
        if (data == null) {
            LogUtils.logError("[TogglePull] request get toggle param is null, productId:" + profile.getConfig().getProductId());
            return null;
        }

        IHttpResponse resp = halleyHelper.doRequest(AbsToggleReq.RequestType.TOGGLE_PULL, Urls.buildUrl(profile), data, profile.getConfig().getProductName(), profile.isConfigValid());
        if (resp == null) {
            LogUtils.logError("[TogglePull] response is null");
            return null;
        }

        LogUtils.logDebug("[TogglePull] url is " + Urls.buildUrl(profile) + ", productId:" + profile.getConfig().getProductId());

        if (resp.a() != 0) {
            LogUtils.logError("[TogglePull] response error code is " + resp.a() + ", productId:" + profile.getConfig().getProductId());
            return null;
        }

        if (resp.b() != 200) {
            LogUtils.logError("[TogglePull] http status is " + resp.b() + ", productId:" + profile.getConfig().getProductId());
            return null;
        }

        return ZipUtils.decompress(resp.c());
    }

    @Override
    public int handleResponse(byte[] response, ToggleProfile profile) {
        QueryFeatureResp resp = JceUtils.decode(response, QueryFeatureResp.class);
        if (resp == null || resp.data == null) {
            LogUtils.logError("[TogglePull] get toggle info is null, productId:" + profile.getConfig().getProductId());
            return -1;
        }

        // Code 100302 carries a new set name; the -1 from applyNewSetName makes ToggleReqHandler
        // roll back and retry, and the retry's prepare skips the fetch because the owner is now
        // set.
        if (resp.code == 100302) {
            return applyNewSetName(resp.setName, profile);
        }

        //从服务端获取下次拉取时间
        if (resp.nextTime > 0) {
            // nextTime is in seconds: 60 becomes an update interval of 60000 ms, while zero or a
            // negative value keeps the current interval.
            ToggleSetting.getInstance().setUpdateInterval(resp.nextTime * 1000);
        }

        profile.saveServerState(resp.timestamp, resp.serverTime, resp.serverContext);

        //处理开关数据
        profile.updateFeatures(resp.data, resp.preservedFeatures, resp.deletedFeatures, resp.increment);
        // The session tag changes only when features arrived, while the update time below is
        // recorded even for an empty result.
        if (resp.data.size() != 0) {
            profile.setSessionTag(TimeUtils.getCurrentTime());
            LogUtils.logDebug("[TogglePull] pull toggle data size: " + resp.data.size() + ", productId:" + profile.getConfig().getProductId());
        }
        updateTimestamp(profile);
        LogUtils.logDebug("[TogglePull] pull toggle info successfully, productId:" + profile.getConfig().getProductId());
        return 0;
    }

    private void updateTimestamp(ToggleProfile profile) {
        // Elapsed realtime is stored, so this time counts from boot and is not comparable with
        // wall-clock values.
        long timestamp = SystemClock.elapsedRealtime();
        profile.setLastUpdateTime(timestamp);
        ToggleInternalSetting.getInstance().setLastUpdateTime(timestamp);
    }

    private int applyNewSetName(String setName, ToggleProfile profile) {
        try {
            // The set name is a JSON object whose TafSet field holds the name; a missing field or
            // bad JSON leaves the owner unchanged, and the owner and stored server name change
            // together.
            String name = new JSONObject(setName).optString("TafSet");
            if (!TextUtils.isEmpty(name)) {
                profile.setDataOwner(name);
                profile.getPreference().setServerName(name);
            }
        } catch (JSONException e) {
            LogUtils.logError("[TogglePull] get new setName failed");
        }
        return -1;
    }
}
