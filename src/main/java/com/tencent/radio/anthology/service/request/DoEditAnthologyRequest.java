/*
 * Builds the "DoEditAnthology" transfer request with DoEditAnthologyRsp as the response class; its
 * data is a DoEditAnthologyReq holding the common info, the anthology id and the map from integer
 * keys to strings.
 */
package com.tencent.radio.anthology.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoEditAnthologyReq;
import EVBEBEX.DoEditAnthologyRsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.Map;

public class DoEditAnthologyRequest extends TransferRequest {

    public DoEditAnthologyRequest(CommonInfo commonInfo, String anthologyId, Map<Integer, String> items) {
        super("DoEditAnthology", Type.READ, null, DoEditAnthologyRsp.class);
        setData(new DoEditAnthologyReq(commonInfo, anthologyId, items));
    }
}
