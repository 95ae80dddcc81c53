/*
 * Wraps a GetAppVersion read call. The constructor packs the caller's common info, update type and
 * last checked and reported versions into the request, and expects a GetAppVersionRsp back.
 */
package com.tencent.radio.setting.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAppVersionReq;
import EVBEBEX.GetAppVersionRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAppVersionRequest extends TransferRequest {
    public GetAppVersionRequest(CommonInfo commonInfo, int updateType, String lastCheckVersion, String lastReportVersionCode) {
        // The fourth request field is always sent as zero.
        super("GetAppVersion", Type.READ, new GetAppVersionReq(commonInfo, updateType, lastCheckVersion, (byte) 0, lastReportVersionCode), GetAppVersionRsp.class);
    }
}
