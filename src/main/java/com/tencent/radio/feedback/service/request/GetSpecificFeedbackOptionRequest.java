/*
 * Builds a GetSpecificFeedbackOption call: the constructor fills a GetSpecificFeedbackOptionReq
 * with the common info, show id and feedback type. It passes that to setData and expects
 * GetSpecificFeedbackOptionRsp back.
 */
package com.tencent.radio.feedback.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSpecificFeedbackOptionReq;
import EVBEBEX.GetSpecificFeedbackOptionRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetSpecificFeedbackOptionRequest extends TransferRequest {
    public GetSpecificFeedbackOptionRequest(CommonInfo commonInfo, int type, String showId) {
        super("GetSpecificFeedbackOption", Type.READ, null, GetSpecificFeedbackOptionRsp.class);
        GetSpecificFeedbackOptionReq request = new GetSpecificFeedbackOptionReq();
        request.commonInfo = commonInfo;
        request.showId = showId;
        request.type = type;
        setData(request);
    }
}
