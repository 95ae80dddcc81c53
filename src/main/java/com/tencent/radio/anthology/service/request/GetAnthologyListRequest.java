/*
 * Builds the "GetAnthologyList" transfer request for one category id, with GetAnthologyListRsp as
 * the response class and the common info sent alongside.
 */
package com.tencent.radio.anthology.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAnthologyListReq;
import EVBEBEX.GetAnthologyListRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetAnthologyListRequest extends TransferRequest {
    public GetAnthologyListRequest(CommonInfo commonInfo, String categoryId) {
        super("GetAnthologyList", Type.READ, null, GetAnthologyListRsp.class);
        setData(new GetAnthologyListReq(commonInfo, categoryId));
    }
}
