/*
 * Wraps a profile change, given as common info, a user and a list of field numbers to skip, into
 * one request.
 */
package com.tencent.radio.profile.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoModifyProfileReq;
import EVBEBEX.DoModifyProfileRsp;
import EVBEBEX.User;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class DoModifyProfileRequest extends TransferRequest
{
    public DoModifyProfileRequest(CommonInfo common, User user, ArrayList<Integer> ignoreFields)
    {
        // Unlike the read requests alongside it, this one is typed WRITE.
        super("DoModifyProfile", TransferRequest.Type.WRITE, new DoModifyProfileReq(common, user,
                ignoreFields), DoModifyProfileRsp.class);
    }
}
