/*
 * Drives one request through up to three attempts of prepare, send and handle. It returns the
 * first code other than -1 from handleResponse, or -1 once the attempts run out. Failed attempts
 * roll back and successes commit the profile's pending state, except for pushes. The method is
 * synchronized, so calls on one handler never overlap.
 */
package com.tencent.ft.net.core;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.utils.DeviceUtils;
import com.tencent.ft.utils.LogUtils;

public class ToggleReqHandler {

    private static final int MAX_ATTEMPTS = 3;

    public synchronized int execute(AbsToggleReq req, ToggleProfile profile) {
        int attempts = 0;
        int code = -1;

        while (attempts < ToggleReqHandler.MAX_ATTEMPTS) {
            attempts++;
            // An attempt without network still counts and moves on at once with no wait, so three
            // offline checks end the run.
            if (!DeviceUtils.isNetworkConnected(ToggleSetting.getInstance().getContext())) {
                LogUtils.logDebug("doToggleRequest net not Connected");
                continue;
            }
            code = req.prepare(profile);
            if (code == -1) {
                LogUtils.logDebug("doToggleRequest prepare failed");
                rollback(req, profile);
                continue;
            }
            byte[] response = req.sendRequest(profile);
            if (response == null) {
                LogUtils.logDebug("doToggleRequest doRequest failed");
                rollback(req, profile);
                continue;
            }
            code = req.handleResponse(response, profile);
            // A push with no stored events returns 0 here and so counts as a success.
            if (code != -1) {
                commit(req, profile);
                return code;
            }
            LogUtils.logDebug("doToggleRequest endUp failed");
            rollback(req, profile);
        }
        return -1;
    }

    private void rollback(AbsToggleReq req, ToggleProfile profile) {
        if (!(req instanceof ToggleReqPush)) {
            profile.getPendingState().rollback();
        }
    }

    private void commit(AbsToggleReq req, ToggleProfile profile) {
        if (!(req instanceof ToggleReqPush)) {
            profile.getPendingState().commit();
        }
    }
}
