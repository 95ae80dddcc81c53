/*
 * Builds a READ transfer request named GetLiebianConf that carries only the common info and names
 * GetLiebianConfRsp as its expected reply class.
 */
package com.tencent.radio.liebian;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetLiebianConfReq;
import EVBEBEX.GetLiebianConfRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetLiebianConfRequest extends TransferRequest{
    public GetLiebianConfRequest(CommonInfo commonInfo){
        super("GetLiebianConf", Type.READ, new GetLiebianConfReq(commonInfo), GetLiebianConfRsp.class);
    }
}
