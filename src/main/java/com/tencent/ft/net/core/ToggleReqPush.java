/*
 * Reports stored trigger events for a profile and then removes them locally. prepare requires a
 * set name, and sendRequest reads the events from the database, sends them and remembers them on
 * the profile. handleResponse reads the next interval from the JSON reply, records the check time
 * and deletes the sent events. With no events, the empty response array passes through as a
 * success without any request.
 */
package com.tencent.ft.net.core;

import android.os.SystemClock;

import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.db.DBManager;
import com.tencent.ft.net.Urls;
import com.tencent.ft.net.model.FeatureTriggerEvent;
import com.tencent.ft.net.model.ReportFeatureTriggerEventReq;
import com.tencent.ft.utils.JceUtils;
import com.tencent.ft.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleReqPush extends AbsToggleReq {

    /**
     * Shared zero-length marker; handleResponse treats length 0 as nothing sent and returns 0.
     */
    private byte[] emptyResponse = new byte[0];

    @Override
    public int prepare(ToggleProfile profile) {
        // Unlike pulls, a set name is fetched whenever the owner is empty, even with a valid
        // config.
        int code = refreshSetName(profile);
        return code == -1 ? -1 : 0;
    }

    @Override
    public byte[] sendRequest(ToggleProfile profile) {
        ArrayList<FeatureTriggerEvent> events = DBManager.getInstance().queryTriggerEvents(profile.getConfigKey());
        if (events == null || events.isEmpty()) {
            LogUtils.logDebug("[TogglePush] no local toggle event data, productId:" + profile.getConfig().getProductId());
            return emptyResponse;
        }

        byte[] data = JceUtils.encode(new ReportFeatureTriggerEventReq(events, profile));
        if (data == null) {
            LogUtils.logError("[TogglePush] request param is null, productId:" + profile.getConfig().getProductId());
            return null;
        }

        IHttpResponse resp = this.halleyHelper.doRequest(AbsToggleReq.RequestType.TOGGLE_PUSH, Urls.getReportUrl(), data, profile.getConfig().getProductName(), profile.isConfigValid());
        if (resp == null) {
            LogUtils.logError("[TogglePush] response is null");
            return null;
        }

        LogUtils.logDebug("[TogglePush] url is " + Urls.getReportUrl() + ", productId:" + profile.getConfig().getProductId());

        if (resp.a() != 0) {
            LogUtils.logError("[TogglePush] response error code is " + resp.a() + ", productId:" + profile.getConfig().getProductId());
            return null;
        }

        if (resp.b() != 200) {
            LogUtils.logError("[TogglePush] http status is " + resp.b() + ", productId:" + profile.getConfig().getProductId());
            return null;
        }

        // The events are kept on the profile only after both response checks pass, so
        // handleResponse can then delete them from the database.
        profile.addTriggerEvents(events);
        return resp.c();
    }

    @Override
    public int handleResponse(byte[] response, ToggleProfile profile) {
        int code = 0;
        if (response.length != 0) {
            try {
                // The reply is parsed as JSON text; nextTime 30 sets a 30000 ms refresh interval,
                // while a missing or non-positive value keeps the current one.
                int sec = new JSONObject(new String(response)).optInt("nextTime");
                if (sec > 0) {
                    profile.setRefreshInterval(sec * 1000);
                }
            } catch (JSONException e) {
                LogUtils.logError("[TogglePush] get nexttime from server failed, productId:" + profile.getConfig().getProductId());
                // A parse failure fails the attempt before the timestamp and deletion steps, so
                // the events stay in the database.
                return -1;
            }
            updateTimestamp(profile);

            int count = DBManager.getInstance().deleteTriggerEvents(profile.getTriggerEvents(), profile.getConfigKey());
            // The version drops by the number of deleted rows; deleting 5 events from version 12
            // leaves 7.
            profile.setVersion(profile.getVersion() - count);
            LogUtils.logDebug("[TogglePush] push toggle info successfully, productId:" + profile.getConfig().getProductId());
        }

        return code;
    }

    private void updateTimestamp(ToggleProfile profile) {
        long timestamp = SystemClock.elapsedRealtime();
        profile.setLastCheckTime(timestamp);
        ToggleInternalSetting.getInstance().setLastRequestTime(timestamp);
    }
}
