/*
 * Sends compressed request bodies through one HTTP client built from the app context and key.
 * doRequest attaches fixed and per-call values, adds a host value for some request types outside
 * mode 1, and turns any exception from the send into a null result, which callers treat as a
 * failed attempt.
 */
package com.tencent.ft.net;

import com.tencent.featuretoggle.hltxkg.HalleyAgent;
import com.tencent.featuretoggle.hltxkg.HalleyInitParam;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpClient;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpRequest;
import com.tencent.featuretoggle.hltxkg.access.http.IHttpResponse;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.net.core.AbsToggleReq;
import com.tencent.ft.utils.CommonUtils;
import com.tencent.ft.utils.LogUtils;
import com.tencent.ft.utils.ZipUtils;

public class HalleyHelper {

    private final IHttpClient client;

    /**
     * Each construction builds a fresh client; the two agent calls run in this order on the same
     * parameter, and the client comes from the second.
     */
    public HalleyHelper() {
        HalleyInitParam param = new HalleyInitParam(
                ToggleSetting.getInstance().getContext(),
                3401,
                ToggleSetting.getInstance().getAppKey(),
                "default");
        HalleyAgent.a(param);
        client = HalleyAgent.b(param);
    }

    public IHttpResponse doRequest(AbsToggleReq.RequestType type, String url, byte[] request, String productName, boolean validConfig) {
        // The body is compressed here, so callers pass raw encoded bytes and decompress what they
        // read back themselves.
        IHttpRequest httpRequest = this.client.a(url, ZipUtils.compress(request));
        httpRequest.a("wupVersion", "3");
        // sn gets a fresh random UUID on every call.
        httpRequest.a("sn", CommonUtils.randomUuid());
        httpRequest.a("productNameEn", productName);
        httpRequest.a("sdkVersion", ToggleInternalSetting.getInstance().getSdkVersion());
        httpRequest.a("sdkType", ToggleInternalSetting.getInstance().getPlatform());
        httpRequest.a("jceVersion", "1.1.0");
        httpRequest.a(20000);
        httpRequest.a(false);
        // Outside mode 1 a Host value is added only for pulls sent with an invalid config and for
        // pushes; pulls with a valid config go to the config's own URL without it.
        if (ToggleSetting.getInstance().getMode() != 1){
            if (AbsToggleReq.RequestType.TOGGLE_PULL == type && !validConfig){
                httpRequest.a("Host", "access.toggle.qq.com");
            }
            if (AbsToggleReq.RequestType.TOGGLE_PUSH == type){
                httpRequest.a("Host", "event.toggle.qq.com");
            }
        }
        IHttpResponse httpResponse = null;
        try {
            httpResponse = this.client.a(httpRequest);
        } catch (Exception e) {
            LogUtils.logError(" doRequest Exception ", e);
        }
        return httpResponse;
    }
}
