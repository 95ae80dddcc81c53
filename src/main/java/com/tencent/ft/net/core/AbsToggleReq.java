/*
 * Base for the pull and push requests that ToggleReqHandler runs as prepare, sendRequest, then
 * handleResponse, where -1 marks a failed step. Each instance owns its own HTTP helper and request
 * builder. It also supplies the shared step that fetches and stores the profile's set name, used
 * as the data owner, when none is known yet.
 */
package com.tencent.ft.net.core;

import android.text.TextUtils;

import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;
import com.tencent.ft.ToggleConfig;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.net.HalleyHelper;
import com.tencent.ft.net.ToggleDataWrapper;
import com.tencent.ft.net.Urls;
import com.tencent.ft.net.model.QueryProductSetReq;
import com.tencent.ft.net.model.QueryProductSetResp;
import com.tencent.ft.utils.JceUtils;
import com.tencent.ft.utils.LogUtils;
import com.tencent.ft.utils.ZipUtils;

public abstract class AbsToggleReq {

    protected HalleyHelper halleyHelper;
    protected ToggleDataWrapper dataWrapper;

    public AbsToggleReq() {
        this.halleyHelper = new HalleyHelper();
        this.dataWrapper = new ToggleDataWrapper();
    }

    public abstract int prepare(ToggleProfile profile);

    public abstract int handleResponse(byte[] response, ToggleProfile profile);

    public abstract byte[] sendRequest(ToggleProfile profile);

    /**
     * Asks the product-set endpoint for the set name, returning null when encoding fails, no
     * response comes back, either response check fails or the decompressed body lacks data.
     */
    protected String fetchSetName(String productName, String productId, boolean validConfig) {
        byte[] req = JceUtils.encode(new QueryProductSetReq(productId));
        if (req == null) {
            LogUtils.logError("[ToggleGetSetName] request config param is null");
            return null;
        }

        IHttpResponse resp = halleyHelper.doRequest(RequestType.TOGGLE_PULL, Urls.getProductSetUrl(), req, productName, validConfig);
        if (resp == null) {
            LogUtils.logError("[ToggleGetSetName] response is null");
            return null;
        }

        LogUtils.logDebug("[ToggleGetSetName] url is " + Urls.getProductSetUrl() + ", productId:" + productId);

        if (resp.a() != 0) {
            LogUtils.logError("[ToggleGetSetName] response error code is " + resp.a());
            return null;
        }

        if (resp.b() != 200) {
            LogUtils.logError("[ToggleGetSetName] response status = " + resp.b());
            return null;
        }

        byte[] respData = ZipUtils.decompress(resp.c());
        QueryProductSetResp productSetResp = JceUtils.decode(respData, QueryProductSetResp.class);
        if (productSetResp == null || productSetResp.data == null) {
            LogUtils.logError("[ToggleGetSetName] response is null");
            return null;
        }

        //获取到新的setName
        return productSetResp.data.setName;
    }

    /**
     * Fetches only when the data owner is empty, so a known owner costs no request; returns -1 on
     * a failed fetch, leaving the owner empty for the next attempt, and 0 otherwise.
     */
    protected int refreshSetName(ToggleProfile profile) {
        ToggleConfig config = profile.getConfig();
        if (TextUtils.isEmpty(profile.getDataOwner())) {
            String setName = fetchSetName(config.getProductName(), config.getProductId(), profile.isConfigValid());
            if (setName == null) {
                LogUtils.logDebug("[refreshSetName] failed");
                return -1;
            }
            profile.setDataOwner(setName);
        }
        return 0;
    }

    /**
     * Selects the host value added in HalleyHelper.doRequest.
     */
    public enum RequestType {
        TOGGLE_PULL,
        TOGGLE_PUSH
    }
}
