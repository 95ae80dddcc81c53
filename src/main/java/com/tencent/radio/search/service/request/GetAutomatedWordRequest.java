/*
 * Builds a read-type network request named GetAutomatedWord whose payload, set once in the
 * constructor, carries the common client info and the typed search word; its response is parsed as
 * GetAutomatedWordRsp.
 */
package com.tencent.radio.search.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAutomatedWordReq;
import EVBEBEX.GetAutomatedWordRsp;

import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class GetAutomatedWordRequest extends TransferRequest {
    public GetAutomatedWordRequest(CommonInfo commonInfo, String searchWord) {
        super("GetAutomatedWord", Type.READ, null, GetAutomatedWordRsp.class);
        GetAutomatedWordReq req = new GetAutomatedWordReq();
        req.commonInfo = commonInfo;
        req.searchWord = searchWord;
        setData(req);
        Class<NotDoVerifyClasses> verifyClass = NotDoVerifyClasses.class;
    }
}
