/*
 * Sends content for an object through DoEditAnthologyContent. The objType and objId arguments
 * identify the target, and content is passed through unchanged into DoEditAnthologyContentReq.
 * DoEditAnthologyContentRsp is the expected reply class.
 */
package com.tencent.radio.anthology.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoEditAnthologyContentReq;
import EVBEBEX.DoEditAnthologyContentRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class DoEditAnthologyContentRequest extends TransferRequest
{
    public DoEditAnthologyContentRequest(CommonInfo commInfo, int objType, String objId, String content)
    {
        super("DoEditAnthologyContent", Type.READ,
                new DoEditAnthologyContentReq(commInfo, objType, objId, content), DoEditAnthologyContentRsp.class);
    }
}
