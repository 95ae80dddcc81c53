/*
 * Builds a transfer request that packs the given common info and inviter id into a
 * LiebianAddMyInviterReq and expects a LiebianAddMyInviterRsp in reply.
 */
package com.tencent.radio.liebian;

import EVBEBEX.CommonInfo;
import EVBEBEX.LiebianAddMyInviterReq;
import EVBEBEX.LiebianAddMyInviterRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetLiebianAddMyInviterRequest extends TransferRequest{
    public GetLiebianAddMyInviterRequest(CommonInfo commonInfo,String strInviterId){
        // Hands the name LiebianAddMyInviter and type READ to the base request.
        super("LiebianAddMyInviter", Type.READ, new LiebianAddMyInviterReq(commonInfo,strInviterId), LiebianAddMyInviterRsp.class);
    }
}
