package com.tencent.radio.auth;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetEncrypTokenReq;
import EVBEBEX.GetEncrypTokenRsp;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 用微信登录票据换取加密票据。
 */
public class GetEncryptTokenRequest extends TransferRequest {

    public GetEncryptTokenRequest(CommonInfo commonInfo, String token) {
        super("GetEncrypToken", Type.READ, new GetEncrypTokenReq(commonInfo, token), GetEncrypTokenRsp.class);
    }
}
