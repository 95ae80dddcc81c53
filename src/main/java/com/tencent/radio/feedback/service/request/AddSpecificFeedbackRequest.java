/*
 * Builds an AddSpecificFeedback call, sent as Type.WRITE. The constructor copies the feedback
 * type, selected options, description and extra info into an AddSpecificFeedbackReq and hands it
 * to setData.
 */
package com.tencent.radio.feedback.service.request;

import EVBEBEX.AddSpecificFeedbackReq;
import EVBEBEX.AddSpecificFeedbackRsp;
import EVBEBEX.CommonInfo;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class AddSpecificFeedbackRequest extends TransferRequest {
    public AddSpecificFeedbackRequest(CommonInfo commonInfo, int type, ArrayList<Integer> options, String description, String extraInfo) {
        super("AddSpecificFeedback", Type.WRITE, null, AddSpecificFeedbackRsp.class);
        AddSpecificFeedbackReq request = new AddSpecificFeedbackReq();
        request.commonInfo = commonInfo;
        // The list is assigned, not copied, so the request shares it with the caller.
        request.options = options;
        request.type = type;
        request.description = description;
        request.extraInfo = extraInfo;
        setData(request);
    }
}
