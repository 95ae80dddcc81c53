/*
 * Builds a DoDelShow write request that carries the common info and the id of the show to delete.
 */
package com.tencent.radio.ugc.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoDelShowReq;
import EVBEBEX.DoDelShowRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DeleteShowRequest extends TransferRequest {
    public DeleteShowRequest(CommonInfo info, String showId) {
        super("DoDelShow", Type.WRITE, new DoDelShowReq(info, showId), DoDelShowRsp.class);
    }
}
